package com.priribex.sd.enroll.util;

import timber.log.Timber;

/**
 * Plainest form (its owner brings the full one): records a tracked user event in the log.
 */
public class SensorsTracker {

    public static void trackEvent(String event) {
        Timber.i("track %s", event);
    }
}
