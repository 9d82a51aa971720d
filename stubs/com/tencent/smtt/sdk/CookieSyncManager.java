/*
 * Plain stand-in for the Tencent X5 web view SDK (com.tencent.smtt.sdk), which cannot be had:
 * android.webkit keeps cookies in step by itself, so syncing hands on to its CookieManager.flush.
 * Written from this project's callers, with only the members they use.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class CookieSyncManager {
    private static CookieSyncManager instance;

    public static synchronized CookieSyncManager createInstance(Context context) {
        if (instance == null) {
            instance = new CookieSyncManager();
        }
        return instance;
    }

    public static synchronized CookieSyncManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("CookieSyncManager::createInstance() needs to be called before CookieSyncManager::getInstance()");
        }
        return instance;
    }

    public void startSync() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
