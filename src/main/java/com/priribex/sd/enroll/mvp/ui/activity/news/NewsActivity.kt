package com.priribex.sd.enroll.mvp.ui.activity.news

import androidx.appcompat.app.AppCompatActivity

/**
 * The news list; its issue brings in the screen.
 */
class NewsActivity : AppCompatActivity()
