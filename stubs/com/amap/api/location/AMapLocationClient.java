/*
 * Plain stand-in for AMap location (com.amap.api.location), which cannot be had: a location client that reads the position from Android's LocationManager (the last known\n * position of the GPS, then the network provider). startAssistantLocation lets a web page ask for\n * it: the page's script calls AMapAssistantLocation.getLocation(), which answers a JSON position\n * and hands the result to the listener.
 */
package com.amap.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

public class AMapLocationClient {
    public static final String JS_INTERFACE = "AMapAssistantLocation";
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private WebView assistantWebView;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Stored but never read in this stub; AMap's client uses it for mode, interval and address
     * lookup.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    @SuppressLint("MissingPermission")
    public AMapLocation getLastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            location = null;
        }
        return new AMapLocation(location);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void startAssistantLocation(WebView webView) {
        assistantWebView = webView;
        webView.addJavascriptInterface(this, JS_INTERFACE);
    }

    /** Called by the page's script: the position as JSON, also handed to the listener. */
    @JavascriptInterface
    public String getLocation() {
        AMapLocation location = getLastKnownLocation();
        if (listener != null) {
            listener.onLocationChanged(location);
        }
        if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
            return "{\"errorCode\":" + location.getErrorCode() + "}";
        }
        return "{\"errorCode\":0,\"latitude\":" + location.getLatitude() + ",\"longitude\":" + location.getLongitude()
                + ",\"accuracy\":" + location.getAccuracy() + "}";
    }

    public void stopAssistantLocation() {
        if (assistantWebView != null) {
            assistantWebView.removeJavascriptInterface(JS_INTERFACE);
            assistantWebView = null;
        }
    }

    public void onDestroy() {
        stopAssistantLocation();
        listener = null;
    }
}
