/*
 * Plain stand-in for the Tencent X5 web view SDK (com.tencent.smtt.sdk), which cannot be had: its
 * WebView hands on to android.webkit.WebView.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Here an android.webkit.WebView, while X5's extends FrameLayout.
 */
public class WebView extends android.webkit.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
