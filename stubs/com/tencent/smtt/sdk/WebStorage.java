/*
 * Plain stand-in for the Tencent X5 web view SDK (com.tencent.smtt.sdk), which cannot be had: the
 * web pages' storage, handed on to android.webkit.
 * Written from this project's callers, with only the members they use.
 */
package com.tencent.smtt.sdk;

public class WebStorage {
    private static final WebStorage INSTANCE = new WebStorage();

    public static WebStorage getInstance() {
        return INSTANCE;
    }

    public void deleteAllData() {
        android.webkit.WebStorage.getInstance().deleteAllData();
    }
}
