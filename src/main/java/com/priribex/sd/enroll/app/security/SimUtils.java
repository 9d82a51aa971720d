/*
 * Reads the subscriber id from the TelephonyManager and never returns null.
 */
package com.priribex.sd.enroll.app.security;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * The SIM card's subscriber id (IMSI), which the password login sends.
 */
public final class SimUtils {
    private SimUtils() {
    }

    /** The IMSI, or "" where there is no SIM or the system gives none to this app. */
    public static String getSimIMSI(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String imsi = manager.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            // getSubscriberId throws a SecurityException when the app lacks the permission, and
            // that case also becomes "".
            return "";
        }
    }
}
