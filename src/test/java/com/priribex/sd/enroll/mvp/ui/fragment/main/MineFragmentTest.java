package com.priribex.sd.enroll.mvp.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Base64;
import java.util.function.Supplier;

import server.CampusServer;

/** The Mine tab hosted in a plain activity, with its real component, presenter, model and Retrofit, against the server. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private CampusServer server;
    private Application app;

    /** A plain activity that shows one fragment, as MainActivity shows its tabs. */
    public static class Host extends AppCompatActivity {
        static Supplier<Fragment> fragment;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment.get()).commitNow();
        }
    }

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        app = ApplicationProvider.getApplicationContext();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Host open(Supplier<Fragment> fragment) {
        Host.fragment = fragment;
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        AppTestSupport.idle(1500);
        return host;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private JsonObject user(String uid) {
        return server.store.getAsJsonObject("information").getAsJsonObject("users").getAsJsonObject(uid);
    }

    @Test
    public void showsTheServersProfileAndOpensTheInformationScreen() {
        Host host = open(MineFragment::new);
        assertEquals("林晓雨", text(host, R.id.tv_fm_real_name));
        assertEquals("计算机科学与技术学院", text(host, R.id.tv_fm_organization));
        assertEquals("2019110001", text(host, R.id.tv_fm_user_number));
        ImageView photo = host.findViewById(R.id.civ_fm_photo);
        assertEquals(R.drawable.default_female_icon, shadowOf(photo.getDrawable()).getCreatedFromResId());

        host.findViewById(R.id.tv_fm_information).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(UserInformationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("林晓雨", ((InformationDTO) next.getSerializableExtra("information_param")).getRealName());
    }

    @Test
    public void aPickedImageIsCroppedCompressedUploadedAndBecomesTheAvatar() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE);
        Host host = open(MineFragment::new);
        host.findViewById(R.id.civ_fm_photo).performClick();
        AppTestSupport.idle(300);
        Intent picker = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());

        File picked = new File(app.getCacheDir(), "picked.png");
        Bitmap landscape = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        landscape.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            landscape.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<Uri> selection = new ArrayList<>();
        selection.add(Uri.fromFile(picked));
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION, selection));

        Intent cropRequest = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(UCropActivity.class.getName(), cropRequest.getComponent().getClassName());
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropRequest).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadowOf(host).receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        AppTestSupport.idle(4000);

        String avatar = user("2019110001").get("avatar").getAsString();
        assertTrue(avatar, avatar.startsWith("http://api.campus.example/information/avatar?id="));
        String stored = server.store.getAsJsonObject("information").getAsJsonObject("avatars").get("1").getAsString();
        byte[] upload = Base64.getDecoder().decode(stored);
        Bitmap uploaded = BitmapFactory.decodeByteArray(upload, 0, upload.length);
        assertEquals(500, uploaded.getWidth());
        assertEquals(500, uploaded.getHeight());
        ImageView photo = host.findViewById(R.id.civ_fm_photo);
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
    }
}
