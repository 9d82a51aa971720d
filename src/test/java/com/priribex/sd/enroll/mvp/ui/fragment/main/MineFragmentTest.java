/*
 * Drives the Mine tab, in both MineFragment and MineFragmentFitOld, inside Host against a
 * CampusServer started for each test. Each test clicks the tab's entries and checks what the
 * screen shows, which activity or dialog starts, and what changed in server.store. setUp seeds a
 * signed-in session and saves its token as user_token before any fragment exists, so the
 * fragment's first requests are already signed in. open() sets Host's static supplier, builds the
 * activity, then waits until the profile's real name is shown. tearDown idles the main looper
 * before stopping the server.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.liulishuo.okdownload.OkDownloadProvider;
import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.app.versionUpdateFresh.VersionFresh;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationDTO;
import com.priribex.sd.enroll.mvp.ui.activity.information.UserInformationActivity;
import com.priribex.sd.enroll.mvp.ui.activity.login.LoginH5Activity;
import com.yalantis.ucrop.UCropActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import server.CampusServer;

/** The Mine tab hosted in a plain activity, with its real component, presenter, model and Retrofit, against the server. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * The same value keys the sessions and wiseduTokens entries and is saved as user_token, so all
     * three describe one login.
     */
    private static final String TOKEN = "3f6c0a9e51d24b7d8c2e4a1b9f0d7e65";
    private CampusServer server;
    private Application app;

    /** A plain activity that shows one fragment, as MainActivity shows its tabs. */
    public static class Host extends AppCompatActivity {
        /**
         * Static because Robolectric creates Host itself and no constructor arguments can reach
         * it; open() must set it before every build, and the value stays set between tests.
         */
        static Supplier<Fragment> fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be in place before super.onCreate so AppCompat and the fragment's
            // views inflate with the app's AppCompat theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            // A generated id lets the transaction below name the container; a FrameLayout has no
            // id of its own.
            container.setId(View.generateViewId());
            setContentView(container);
            // commitNow adds the fragment synchronously, so its views exist by the time setup()
            // returns.
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment.get()).commitNow();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        app = ApplicationProvider.getApplicationContext();
        // signed in on the campus login: a session and an identity token for the seeded account
        server.store.getAsJsonObject("sessions").addProperty(TOKEN, "13800000001");
        server.store.add("session", JsonParser.parseString("{\"account\":\"m1001\"}"));
        // Maps the token to the number the first test expects in tv_fm_user_number.
        server.store.getAsJsonObject("wiseduTokens").addProperty(TOKEN, "2021000123");
        DataHelper.setStringSF(app, "user_token", TOKEN);
    }

    @After
    public void tearDown() {
        // ButterKnife re-enables clicks from the main looper after each click, for all views at once
        AppTestSupport.idle(100);
        server.stop();
    }

    private Host open(Supplier<Fragment> fragment) {
        Host.fragment = fragment;
        // setup() runs create, start and resume, so by now the fragment has already sent its
        // profile request.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // The real name stays empty until the profile response is shown; if it never arrives, open
        // still returns and the test's assertions fail instead.
        waitFor(() -> !text(host, R.id.tv_fm_real_name).isEmpty());
        return host;
    }

    /** Runs the main looper until the condition holds, for up to five seconds. */
    private static void waitFor(BooleanSupplier condition) {
        // Stops early once the condition holds; after 50 rounds of 100 ms it returns silently and
        // leaves the failure to the caller's assertions.
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            AppTestSupport.idle(100);
        }
    }

    private static String text(Activity activity, int id) {
        // Assumes the id belongs to a TextView in the activity; otherwise the cast or the null
        // view throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject profile() {
        // The seeded profile of the account put in the session by setUp; tests read it to see what
        // the app wrote back.
        return server.store.getAsJsonObject("information").getAsJsonObject("profiles").getAsJsonObject("13800000001");
    }

    @Test
    public void showsTheServersProfileAndOpensTheInformationScreen() {
        Host host = open(MineFragment::new);
        assertEquals("李明", text(host, R.id.tv_fm_real_name));
        assertEquals("计算机科学与技术学院", text(host, R.id.tv_fm_organization));
        assertEquals("2021000123", text(host, R.id.tv_fm_user_number));
        ImageView photo = host.findViewById(R.id.civ_fm_photo);
        // The default resource drawable shows that no avatar image has been loaded for this
        // profile.
        assertEquals(R.drawable.default_male_icon, shadowOf(photo.getDrawable()).getCreatedFromResId());

        host.findViewById(R.id.tv_fm_information).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(UserInformationActivity.class.getName(), next.getComponent().getClassName());
        // The information screen receives the whole profile as a serialized InformationDTO, not
        // just an id.
        assertEquals("李明", ((InformationDTO) next.getSerializableExtra("information_param")).getRealName());
    }

    @Test
    public void theElderlyEditionShowsTheSameProfileAndItsNumberedEntryOpensTheInformationScreen() {
        Host host = open(MineFragmentFitOld::new);
        assertEquals("李明", text(host, R.id.tv_fm_real_name));
        host.findViewById(0x7f09039a).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(UserInformationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void thePasswordChangeAndRecoveryPagesOpenOverHttpsInBothEditions() {
        // Each edition gets its own Host; open() swaps the static supplier before building it.
        for (Supplier<Fragment> edition : List.<Supplier<Fragment>>of(MineFragment::new, MineFragmentFitOld::new)) {
            Host host = open(edition);
            host.findViewById(R.id.tv_fm_update_password).performClick();
            assertEquals("https://authserver.campus.example/personalInfo/personalMobile/index.html#/setPassword",
                    shadowOf(host).getNextStartedActivity().getStringExtra("web_url"));
            for (int entry : new int[]{R.id.tv_dbfp_phone, R.id.tv_dbfp_email}) {
                // Idles before each click so the ButterKnife click guard from the previous click
                // has re-enabled the views; without it the second click would be dropped.
                AppTestSupport.idle(100);
                host.findViewById(R.id.tv_fm_forget_password).performClick();
                // The latest dialog is the one the forget-password click just opened; entry picks
                // its phone or email choice.
                ShadowDialog.getLatestDialog().findViewById(entry).performClick();
                String page = shadowOf(host).getNextStartedActivity().getStringExtra("web_url");
                // The page must be on the auth server and must not carry an encoded "http:"
                // anywhere, for example as a return address; the URL is the failure message.
                assertTrue(page, page.startsWith("https://authserver.campus.example/") && !page.contains("http%3A"));
            }
        }
    }

    @Test
    public void aPickedImageIsCroppedCompressedUploadedAndBecomesTheAvatar() throws Exception {
        // Granted before the click, so the picker is expected to start directly rather than after
        // a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        Host host = open(MineFragment::new);
        host.findViewById(R.id.civ_fm_photo).performClick();
        AppTestSupport.idle(300);
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());

        File picked = new File(app.getCacheDir(), "picked.png");
        // A 900×600 landscape image, so the square 500×500 upload checked below can only come from
        // cropping and scaling.
        Bitmap landscape = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        landscape.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            landscape.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> selection = new ArrayList<>();
        selection.add(Uri.fromFile(picked));
        // Delivered through the host, as the system would, so the fragment handles the selection
        // and starts the crop.
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, selection));

        Intent cropRequest = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), cropRequest.getComponent().getClassName());
        // Only create() is run; the test relies on UCropActivity having finished with RESULT_OK by
        // then and hands its result intent back to the host.
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(host).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        ImageView photo = host.findViewById(R.id.civ_fm_photo);
        // Waits for both effects: the server storing an avatar URL and the view swapping the
        // default resource for a downloaded bitmap.
        waitFor(() -> !profile().get("avatar").getAsString().isEmpty() && photo.getDrawable() instanceof BitmapDrawable);

        String avatar = profile().get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith("http://api.campus.example/information/avatar?id="));
        // The upload is stored base64-encoded under "1"; decoding it gives the image bytes the app
        // sent.
        String stored = server.store.getAsJsonObject("information").getAsJsonObject("avatars").get("1").getAsString();
        byte[] upload = Base64.getDecoder().decode(stored);
        Bitmap uploaded = BitmapFactory.decodeByteArray(upload, 0, upload.length);
        assertEquals(500, uploaded.getWidth());
        assertEquals(500, uploaded.getHeight());
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theVersionCheckSaysLatestOrDownloadsTheNewerApkAndOffersToInstallIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        Host host = open(MineFragment::new);
        // The server's version is not newer at this point, so the check only shows a toast and no
        // dialog.
        host.findViewById(R.id.tv_fm_version).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您已安装最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Raising the server's versionName is what makes the second click find an update.
        server.store.getAsJsonObject("appVersion").addProperty("versionName", "2.1");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected LTE mobile network makes the update dialog open with the mobile-data warning
        // checked below.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        // okdownload learns the context from its provider, which Robolectric does not start by itself
        Robolectric.setupContentProvider(OkDownloadProvider.class, "com.priribex.sd.enroll.com.liulishuo.okdownload");
        host.findViewById(R.id.tv_fm_version).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        android.app.Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("您当前使用的是移动数据", ((TextView) offer.findViewById(R.id.tvContent1)).getText().toString());
        offer.findViewById(R.id.btnAffirm).performClick();

        Intent install = null;
        // Polls up to 40 × 250 ms = 10 s, longer than waitFor's five seconds, because the APK is
        // downloaded before the install intent starts.
        for (int i = 0; i < 40 && install == null; i++) {
            AppTestSupport.idle(250);
            install = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download lands in the external cache dir under VersionFresh.APK_NAME; a non-empty
        // file shows bytes were written.
        File apk = new File(app.getExternalCacheDir(), VersionFresh.APK_NAME);
        assertTrue(apk.length() > 0);
    }

    @Test
    public void clearingTheCacheShowsTheSmallerSize() throws Exception {
        File cache = DataHelper.getCacheFile(app);
        cache.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(cache, "page.bin"))) {
            // 2 × 1024 × 1024 = 2,097,152 zero bytes in the app's cache directory before the tab
            // opens and measures it.
            out.write(new byte[2 * 1024 * 1024]);
        }
        Host host = open(MineFragment::new);
        assertEquals("2.05M", text(host, R.id.tv_fm_cache_value));
        host.findViewById(R.id.tv_fm_cache).performClick();
        // Clearing and re-measuring finish on the main looper within this idle; the label then
        // shows the empty size.
        AppTestSupport.idle(500);
        assertEquals("0.00M", text(host, R.id.tv_fm_cache_value));
        assertFalse(new File(cache, "page.bin").exists());
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheLoginScreenAlone() {
        Host host = open(MineFragment::new);
        host.findViewById(R.id.tv_fm_exit).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button of the confirmation runs the logout.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The host finishing marks the end of the logout, after the server and the stored token
        // have been updated.
        waitFor(host::isFinishing);

        assertFalse(server.store.getAsJsonObject("sessions").has(TOKEN));
        assertFalse(server.store.has("session"));
        // The token is removed from shared preferences, so later requests are not signed in.
        assertNull(DataHelper.getStringSF(app, "user_token"));
        Intent login = shadowOf(host).getNextStartedActivity();
        assertEquals(LoginH5Activity.class.getName(), login.getComponent().getClassName());
        // CLEAR_TASK removes every other activity, so the login screen is the only one left.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(host.isFinishing());
    }
}
