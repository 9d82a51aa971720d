package com.priribex.sd.enroll.mvp.ui.activity.message

import androidx.appcompat.app.AppCompatActivity

/**
 * The message centre; its issue brings in the screen.
 */
class MessageHomeActivity : AppCompatActivity()
