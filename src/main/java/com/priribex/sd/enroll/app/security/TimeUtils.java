/*
 * Parses and formats times in one fixed pattern. Each call creates a new SimpleDateFormat, so no
 * formatter is shared between threads.
 */
package com.priribex.sd.enroll.app.security;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the server and the stored tokens write them: "yyyy-MM-dd HH:mm:ss".
 */
public final class TimeUtils {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    /** A send time for a list: the time of day for today, month and day this year, else the date. */
    public static CharSequence formatTime(String time) {
        Date date;
        try {
            date = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            // A string that does not fit the pattern is shown exactly as it came.
            return time;
        }
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        Calendar now = Calendar.getInstance();
        String pattern;
        // The year is checked first, so a time on the same day of an earlier year still shows its
        // full date.
        if (then.get(Calendar.YEAR) != now.get(Calendar.YEAR)) {
            pattern = "yyyy-MM-dd";
        } else if (then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)) {
            pattern = "MM-dd HH:mm";
        } else {
            pattern = "HH:mm";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Now, in the stored form. */
    public static String getCurrentTime() {
        return new SimpleDateFormat(PATTERN, Locale.CHINA).format(new Date());
    }

    /** Whether a time saved by getCurrentTime is less than expiresIn seconds ago. */
    public static boolean isWithinValidity(String savedTime, int expiresIn) {
        try {
            Date saved = new SimpleDateFormat(PATTERN, Locale.CHINA).parse(savedTime);
            // 1000L makes the product a long, so a large expiresIn cannot overflow an int; for
            // example, 7200 allows 7,200,000 ms after the saved time.
            return System.currentTimeMillis() < saved.getTime() + expiresIn * 1000L;
        } catch (ParseException e) {
            // A saved time that cannot be parsed counts as expired.
            return false;
        }
    }
}
