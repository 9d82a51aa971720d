/*
 * Drives WapLocationActivity under Robolectric from launch to destruction. Permissions are granted
 * and a GPS fix is simulated on the LocationManager before setup(), so both are in place while the
 * activity is created and resumed. The test then checks that the WebView loaded the address from
 * the WEB_URL extra and that the JavaScript bridge reports the simulated coordinates. It also
 * checks that page alerts are confirmed and that closing and destroying the activity detaches the
 * WebView from its parent.
 */
package com.priribex.sd.enroll.mvp.ui.activity.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.JsResult;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.amap.api.location.AMapLocationClient;
import com.priribex.sd.enroll.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WapLocationActivityTest {

    @Test
    public void loadsThePageAnswersItsGeolocationAndCloses() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Shadow-granted permissions make permission checks report granted for each of these, so
        // no runtime request interrupts the flow.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        // The bridge's answer must carry exactly these two values, matched below as JSON text such
        // as "latitude":36.67.
        Location position = new Location(LocationManager.GPS_PROVIDER);
        position.setLatitude(36.67);
        position.setLongitude(117.02);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(position);
        Intent intent = new Intent(app, WapLocationActivity.class)
                .putExtra(WapLocationActivity.WEB_URL, "http://portal.campus.example/qljfwapp/sys/lwElectronicPass/");
        ActivityController<WapLocationActivity> controller = Robolectric.buildActivity(WapLocationActivity.class, intent).setup();
        WapLocationActivity activity = controller.get();

        WebView webView = activity.findViewById(R.id.wv_container_location);
        assertEquals("http://portal.campus.example/qljfwapp/sys/lwElectronicPass/", shadowOf(webView).getLastLoadedUrl());
        // Fetches the object the activity registered with the WebView under
        // AMapLocationClient.JS_INTERFACE and calls getLocation() the way page script would; the
        // result is a JSON string.
        String answer = ((AMapLocationClient) shadowOf(webView).getJavascriptInterface(AMapLocationClient.JS_INTERFACE)).getLocation();
        // The answer doubles as the failure message, so a mismatch prints the whole JSON.
        assertTrue(answer, answer.contains("\"latitude\":36.67") && answer.contains("\"longitude\":117.02"));
        // the page's alert is answered, so its script goes on
        boolean[] confirmed = {false};
        // JsResult calls back once confirm() or cancel() is invoked; the one-element array lets
        // the lambda record which.
        JsResult alert = new JsResult(result -> confirmed[0] = result.getResult());
        // Returning true means the chrome client handles the alert itself instead of the default
        // dialog.
        assertTrue(shadowOf(webView).getWebChromeClient().onJsAlert(webView, webView.getUrl(), "定位成功", alert));
        // true here proves the client called confirm(), not cancel().
        assertTrue(confirmed[0]);

        activity.findViewById(R.id.iv_wap_close).performClick();
        controller.pause().stop().destroy();
        // A null parent shows the activity removed the WebView from its layout while being torn
        // down.
        assertNull(webView.getParent());
    }
}
