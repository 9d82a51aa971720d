/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: reads and writes the "config" SharedPreferences.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class DataHelper {
    public static final String SP_NAME = "config";

    private DataHelper() {
    }

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringSF(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getStringSF(Context context, String key) {
        return sp(context).getString(key, null);
    }

    public static void setIntergerSF(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getIntergerSF(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static void removeSF(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clearShareprefrence(Context context) {
        sp(context).edit().clear().apply();
    }
}
