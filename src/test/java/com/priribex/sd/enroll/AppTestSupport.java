/*
 * Helpers shared by the Robolectric tests and the start run. startServer brings up the local
 * server, and signWithTestCertificate rewrites the package's signing data in the shadow package
 * manager. idle advances the main looper while background requests complete, and openNext and
 * passwordLogin build activities and idle them. screenshot renders a window to a PNG.
 * campusLoginRedirect posts the login form over HTTP and pulls the redirect address out of the
 * page. All helpers work on the single application context that ApplicationProvider gives.
 */
package com.priribex.sd.enroll;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;

import com.priribex.sd.enroll.mvp.ui.activity.login.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSigningInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.time.Duration;

import server.CampusServer;

/** What the tests and the start share: the server, the host's package signature, the main looper, screenshots. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The server from stubs/ on a free loopback port, reached through the proxy setting. */
    public static CampusServer startServer() throws IOException {
        // Port 0 lets the system choose a free port, and asProxy routes the app's requests to it.
        return CampusServer.start(0).asProxy();
    }

    /** The host installs the package signed with a test certificate, not the one LaunchActivity expects. */
    public static void signWithTestCertificate() {
        Context context = ApplicationProvider.getApplicationContext();
        // This is the package manager's own record, so a change here is seen by every later lookup
        // of the package.
        PackageInfo info = shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName());
        // A fixed certificate value that is not the one the launch check expects.
        Signature signature = new Signature("30820122300d06092a864886f70d01010105000382010f00");
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        ((ShadowSigningInfo) Shadow.extract(signingInfo)).setSignatures(new Signature[]{signature});
        // Both the newer signingInfo and the older signatures field are set, so either read path
        // sees the same certificate.
        info.signingInfo = signingInfo;
        info.signatures = new Signature[]{signature};
    }

    /** The server's session as a login leaves it: the account signed in. */
    public static void signIn(CampusServer server, String account) {
        JsonObject session = new JsonObject();
        session.addProperty("account", account);
        // The entry is stored under "session" in the server's store, where a login would put it.
        server.store.add("session", session);
    }

    /** Opens the screen that the last start from the activity asked for, checks its type and lets it load. */
    public static <T extends Activity> T openNext(Activity from, Class<T> type, long millis) {
        // If the activity started nothing, next is null and the class name lookup throws.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup runs the activity through create, start, resume and visible before it is idled.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle(millis);
        return activity;
    }

    /** Runs the main looper while background requests come back, for up to the given time. */
    public static void idle(long millis) {
        // For example, a call with 1500 runs about 75 rounds. Each round advances the looper by 50
        // virtual milliseconds and sleeps 20 real milliseconds, which gives background threads
        // time to post their results.
        long end = System.currentTimeMillis() + millis;
        // do-while runs at least one round, even for 0 or a negative time.
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and waiting stops early.
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /**
     * Signs in on the campus login page at the address (the server's form, as the web view would
     * post it) and returns the address the page then redirects to, with its mobile_code.
     */
    public static String campusLoginRedirect(String address, String username, String password) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            // The username and password are written as they are, with no URL encoding.
            out.write(("username=" + username + "&password=" + password).getBytes(StandardCharsets.UTF_8));
        }
        String page;
        try (InputStream in = connection.getInputStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The pattern captures the single-quoted argument of the first location.replace(...) in
        // the page. The method returns null when there is none.
        Matcher redirect = Pattern.compile("location\\.replace\\('([^']+)'\\)").matcher(page);
        return redirect.find() ? redirect.group(1) : null;
    }

    /** Opens the password login, enters the phone and password, taps login and waits for the answer. */
    public static LoginActivity passwordLogin(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A short idle lets the screen finish creating before its fields are filled.
        idle(100);
        ((EditText) activity.findViewById(R.id.et_fl_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_fl_password)).setText(password);
        activity.findViewById(R.id.btn_fl_login).performClick();
        // The wait allows the login request to complete and its result to be posted.
        idle(1500);
        return activity;
    }

    /** Writes what the activity shows to target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        // A window that has not been laid out yet is drawn at 480 by 800.
        int width = view.getWidth() > 0 ? view.getWidth() : 480;
        int height = view.getHeight() > 0 ? view.getHeight() : 800;
        if (view.getWidth() == 0) {
            // The window is measured and laid out at that size first, since drawing a view that
            // has never been laid out gives an empty image.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and an existing file with the same name
        // is overwritten.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
