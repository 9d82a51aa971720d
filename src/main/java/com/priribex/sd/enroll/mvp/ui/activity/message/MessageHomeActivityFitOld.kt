package com.priribex.sd.enroll.mvp.ui.activity.message

import androidx.appcompat.app.AppCompatActivity

/**
 * The elderly edition's message centre; its issue brings in the screen.
 */
class MessageHomeActivityFitOld : AppCompatActivity()
