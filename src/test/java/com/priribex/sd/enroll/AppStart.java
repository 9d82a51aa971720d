/*
 * Drives the app's start in Robolectric. It brings the local server up, gives the package a test
 * signature and runs the manifest's launcher activity. It then follows the chain of started
 * screens from LoginH5Activity, screenshots each one and, on the login screen, agrees to the
 * privacy sheet and passes the server's sign-in redirect to the page's web view client. Screens
 * run in virtual time, so every step idles the main looper before anything is read.
 */
package com.priribex.sd.enroll;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.priribex.sd.enroll.mvp.ui.activity.login.LoginH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.CampusServer;

/**
 * The app's start (README): the server from stubs/ comes up, the manifest's launcher opens, and
 * each screen that opens is written to target/screens/. The signing-certificate check stays in
 * force, so the start then opens LoginH5Activity, as the check's success path would; there the
 * seeded campus account signs in on the login page, and the main screen follows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The server must be up before any activity starts, because the screens' requests go to it
        // through the proxy.
        CampusServer server = AppTestSupport.startServer();
        // The signature has to be in place before the launcher runs, because its check reads it
        // during setup.
        AppTestSupport.signWithTestCertificate();
        Application app = ApplicationProvider.getApplicationContext();
        // The launcher comes from the manifest rather than a fixed class, so a change of launcher
        // is picked up.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launch = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName())
                .asSubclass(Activity.class), launcher).setup().get();
        AppTestSupport.screenshot(launch, "01-launch");
        AppTestSupport.idle(1500);
        // This line only prints whether the launcher finished. The run carries on either way.
        System.out.println("launch screen finished by the signature check: " + launch.isFinishing());
        Intent next = new Intent(app, LoginH5Activity.class);
        int step = 2;
        // Steps number the screenshots from 02, so at most eight screens, 02 to 09, are followed.
        while (next != null && step < 10) {
            Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            AppTestSupport.idle(1500);
            System.out.println("screen: " + AppTestSupport.screenshot(activity,
                    String.format("%02d-%s", step++, activity.getClass().getSimpleName())));
            if (activity instanceof LoginH5Activity) {
                // the privacy sheet is agreed to, the seeded campus account signs in on the login
                // page, and its redirect with the mobile code goes to the web view's client
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_agreement_agree).performClick();
                WebView page = activity.findViewById(R.id.wv_login_h5);
                // The redirect from the server is handed to the client as though the web view were
                // loading it. If the page has no redirect, the URL passed is null.
                shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                        AppTestSupport.campusLoginRedirect(LoginH5Activity.LOGIN_URL, "2021000123", "campus123"));
                AppTestSupport.idle(2000);
            }
            // The value is null when the screen started nothing, and that ends the loop.
            next = shadowOf(activity).getNextStartedActivity();
        }
        // The server is stopped only when the loop finishes without an exception.
        server.stop();
    }
}
