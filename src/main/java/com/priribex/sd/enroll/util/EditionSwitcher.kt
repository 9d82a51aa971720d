/*
 * The saved edition is stored as the string "true" or "false" under one preference key. The
 * two-argument switchEdition only saves a choice and the one-argument switchEdition only reads it,
 * so a switch needs both calls in that order.
 */
package com.priribex.sd.enroll.util

import android.app.Activity
import android.content.Intent
import com.jess.arms.utils.DataHelper
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity
import com.priribex.sd.enroll.mvp.ui.activity.MainActivityFitOld

/**
 * The two editions of the main screen: the normal one and the "elderly edition" (FitOld). The
 * choice is kept in the preferences.
 */
object EditionSwitcher {
    private const val EDITION_FIT_OLD = "edition_fit_old"

    /** Opens the main screen of the saved edition. */
    @JvmStatic
    fun switchEdition(activity: Activity) {
        // Any stored value other than "true", including a key that was never written, opens the
        // normal edition.
        val fitOld = DataHelper.getStringSF(activity, EDITION_FIT_OLD) == "true"
        // The calling activity is not finished here and stays below the new main screen.
        activity.startActivity(Intent(activity, if (fitOld) MainActivityFitOld::class.java else MainActivity::class.java))
    }

    /** Saves the edition the user switched to. */
    @JvmStatic
    fun switchEdition(activity: Activity, fitOld: Boolean) {
        // This call only saves the choice. Nothing is opened until the one-argument switchEdition
        // is called.
        DataHelper.setStringSF(activity, EDITION_FIT_OLD, fitOld.toString())
    }
}
