/*
 * Starts WapHomeActivity with the link and the title as extras, using whichever of the three
 * callers it is given.
 */
package com.priribex.sd.enroll.app.security

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.priribex.sd.enroll.mvp.ui.activity.backup.WapHomeActivity

/**
 * Opens a link with its title in the app's web page, from the fragment or activity that asks.
 */
object WebLauncher {

    @JvmStatic
    fun openUrl(url: String?, title: String?, context: Context?, fragment: Fragment?, activity: Activity?) {
        // Prefers the context, then the fragment's activity, then the activity; if none of them is
        // given, nothing happens.
        val from = context ?: fragment?.activity ?: activity ?: return
        val intent = Intent(from, WapHomeActivity::class.java)
        intent.putExtra("web_url", url)
        intent.putExtra(WapHomeActivity.WEB_TITLE, title)
        // A fragment or an activity starts the page itself. Only a bare context adds
        // FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from outside an
        // activity.
        when {
            fragment != null -> fragment.startActivity(intent)
            activity != null -> activity.startActivity(intent)
            else -> from.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
