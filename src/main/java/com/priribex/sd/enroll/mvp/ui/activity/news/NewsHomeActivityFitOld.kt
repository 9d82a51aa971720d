package com.priribex.sd.enroll.mvp.ui.activity.news

import androidx.appcompat.app.AppCompatActivity

/**
 * The elderly edition's news screen; its issue brings in the screen.
 */
class NewsHomeActivityFitOld : AppCompatActivity()
