package com.priribex.sd.enroll.mvp.ui.activity.lobby

import androidx.appcompat.app.AppCompatActivity

/**
 * The app search; its issue brings in the screen.
 */
class LobbySearchActivity : AppCompatActivity()
