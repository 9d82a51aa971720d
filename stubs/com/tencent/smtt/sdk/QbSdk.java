/*
 * Plain stand-in for the Tencent X5 web view SDK (com.tencent.smtt.sdk), which cannot be had: the
 * app's web pages run on android.webkit, so there is no X5 core to set up.
 * Written from this project's callers, with only the members they use.
 */
package com.tencent.smtt.sdk;

public final class QbSdk {
    private QbSdk() {
    }

    /** The X5 core's privacy switch; android.webkit has no such core, so nothing is to be done. */
    public static void disableSensitiveApi() {
    }
}
