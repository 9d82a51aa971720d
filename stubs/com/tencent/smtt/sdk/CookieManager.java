/*
 * Plain stand-in for the Tencent X5 web view SDK (com.tencent.smtt.sdk), which cannot be had: the
 * web pages' cookies, handed on to android.webkit.
 * Written from this project's callers, with only the members they use.
 */
package com.tencent.smtt.sdk;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    public void removeSessionCookie() {
        android.webkit.CookieManager.getInstance().removeSessionCookies(null);
    }

    public void removeAllCookie() {
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
    }

    public void flush() {
        android.webkit.CookieManager.getInstance().flush();
    }
}
