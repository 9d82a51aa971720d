/*
 * Checks the WebView login of WapLoginActivity. The first test starts a CampusServer and gives the
 * first account a no-Wi-Fi message. It feeds the client the redirect that the campus login on the
 * loaded auth page would send, and expects MainActivity to open with that message saved to
 * preferences. The server is stopped in finally because this class has no @After. The second test
 * runs without a server and checks which URLs the WebViewClient leaves to the page and which it
 * takes over.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jess.arms.utils.DataHelper;

import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class WapLoginActivityTest {

    @Test
    public void pageRedirectWithMobileCodeOpensMainScreen() throws Exception {
        CampusServer server = AppTestSupport.startServer();
        try {
            // The server returns this field with the account, and the login stores it under
            // "wifi_no_open_priribex_message".
            server.store.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("noopenautewifiMsg", "学校未开通上网服务");
            WapLoginActivity activity = Robolectric.buildActivity(WapLoginActivity.class).setup().get();
            WebView page = activity.findViewById(R.id.wv_awl_login);
            String loaded = shadowOf(page).getLastLoadedUrl();
            assertEquals("https://login.example/authserver/mobile/auth?appId=YOUR_WISEDU_APP_ID", loaded);
            // the campus user signs in on the page the form loads (the stand-in server speaks plain http)
            String redirect = AppTestSupport.campusLoginRedirect(loaded.replace("https:", "http:"), "2021000123", "campus123");
            // true shows the client consumed the redirect instead of loading it.
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));
            AppTestSupport.idle(2000);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
            assertEquals("学校未开通上网服务", DataHelper.getStringSF(activity, "wifi_no_open_priribex_message"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void secureLinksLoadInThePageAndAnUnhandledSchemeDoesNotCrash() {
        WapLoginActivity activity = Robolectric.buildActivity(WapLoginActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.wv_awl_login);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // An https link returns false, so the WebView loads it in place and no activity is
        // started.
        assertFalse(client.shouldOverrideUrlLoading(page, "https://login.example/authserver/index.do"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // With checkActivities(true), startActivity throws when no activity resolves the intent,
        // so this line fails unless the client copes with an unhandled scheme while still
        // reporting the URL as taken.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(page, "weixin://dl/business"));
    }
}
