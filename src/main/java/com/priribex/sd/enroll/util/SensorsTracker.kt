/*
 * Writes each event to the Android log at info level under one tag and sends nothing anywhere
 * else.
 */
package com.priribex.sd.enroll.util

import android.util.Log

/**
 * Stand-in for the analytics SDK the app reports clicks to (not to be had here): it logs each
 * event under the tag "SensorsTracker".
 */
object SensorsTracker {
    private const val TAG = "SensorsTracker"

    @JvmStatic
    fun trackEvent(event: String) {
        Log.i(TAG, "event $event")
    }

    @JvmStatic
    fun trackAppClick(appId: String?) {
        // A null appId is written as "null".
        Log.i(TAG, "app click $appId")
    }
}
