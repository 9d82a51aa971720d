package com.priribex.sd.enroll.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class LoginH5ActivityTest {
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pageRedirectWithMobileCodeOpensMainScreen() throws Exception {
        LoginH5Activity activity = Robolectric.buildActivity(LoginH5Activity.class).setup().get();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        sheet.findViewById(R.id.tv_agreement_agree).performClick();
        assertFalse(sheet.isShowing());

        WebView page = activity.findViewById(R.id.wv_login_h5);
        assertEquals(LoginH5Activity.LOGIN_URL, shadowOf(page).getLastLoadedUrl());
        String redirect = AppTestSupport.campusLoginRedirect("2021000123", "campus123");
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));
        AppTestSupport.idle(2000);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("2021000123", DataHelper.getStringSF(activity, "wisedu_user_id"));
        assertEquals("wifi123456", DataHelper.getStringSF(activity, "wifi_pwd"));
        assertTrue(server.store.getAsJsonObject("wiseduTokens").has(DataHelper.getStringSF(activity, "user_token")));
    }

    @Test
    public void agreedSheetStaysAwayAndAUsedCodeShowsTheServersMessage() throws Exception {
        String redirect = AppTestSupport.campusLoginRedirect("2021000123", "campus123");
        String code = redirect.substring(redirect.indexOf("mobile_code=") + 12);
        server.store.getAsJsonObject("mobileCodes").remove(code);
        DataHelper.setStringSF(androidx.test.core.app.ApplicationProvider.getApplicationContext(), "privacy_agreement_agreed", "1");

        LoginH5Activity activity = Robolectric.buildActivity(LoginH5Activity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        WebView page = activity.findViewById(R.id.wv_login_h5);
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertFalse(client.shouldOverrideUrlLoading(page, LoginH5Activity.LOGIN_URL));
        assertTrue(client.shouldOverrideUrlLoading(page, redirect));
        AppTestSupport.idle(1500);

        assertEquals("登录码无效或已使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
