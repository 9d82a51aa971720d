package com.priribex.sd.enroll.app.security;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times stored as text ("yyyy-MM-dd HH:mm:ss"), e.g. when a token was obtained.
 */
public final class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERN, Locale.US).format(new Date());
    }

    /** Whether a time saved by getCurrentTime is less than the given seconds ago. */
    public static boolean isWithinValidity(String savedTime, int expiresIn) {
        try {
            Date saved = new SimpleDateFormat(PATTERN, Locale.US).parse(savedTime);
            return System.currentTimeMillis() < saved.getTime() + expiresIn * 1000L;
        } catch (ParseException e) {
            return false;
        }
    }
}
