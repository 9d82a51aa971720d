package com.priribex.sd.enroll.mvp.ui.activity.login

import androidx.appcompat.app.AppCompatActivity

/**
 * The H5 login screen that the launch screen opens; the login issue brings in its page.
 */
class LoginH5Activity : AppCompatActivity()
