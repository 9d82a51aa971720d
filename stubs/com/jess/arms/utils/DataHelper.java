/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: reads and writes the "config" SharedPreferences.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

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

    /** The app's cache directory: the external one when there is one, else the internal one. */
    public static File getCacheFile(Context context) {
        File file = context.getExternalCacheDir();
        return file != null ? file : context.getCacheDir();
    }

    /** The size in bytes of every file under the directory. */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (!dir.isDirectory()) {
            return dir.length();
        }
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /** Deletes the directory with everything under it. */
    public static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                deleteDir(file);
            }
        }
        return dir.delete();
    }

    public static void clearShareprefrence(Context context) {
        sp(context).edit().clear().apply();
    }
}
