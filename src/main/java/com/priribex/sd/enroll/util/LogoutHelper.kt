/*
 * Ends the session: it clears the preferences, starts the login screen as the root of a new task
 * and then closes the app's other screens.
 */
package com.priribex.sd.enroll.util

import android.app.Activity
import android.content.Intent
import com.jess.arms.utils.ArmsUtils
import com.jess.arms.utils.DataHelper
import com.priribex.sd.enroll.mvp.ui.activity.login.LoginH5Activity

/**
 * Ends the session: clears the session's preferences, closes every screen and opens the login
 * screen alone.
 */
object LogoutHelper {

    @JvmStatic
    fun logout(activity: Activity) {
        // The preferences are cleared before the login screen starts, so the login screen cannot
        // read the old session.
        DataHelper.clearShareprefrence(activity)
        val intent = Intent(activity, LoginH5Activity::class.java)
        // NEW_TASK together with CLEAR_TASK removes the task's existing activities and puts login
        // at its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
        // killAll runs after the login start has been requested.
        ArmsUtils.killAll()
    }
}
