package com.priribex.sd.enroll.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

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
            WapLoginActivity activity = Robolectric.buildActivity(WapLoginActivity.class).setup().get();
            WebView page = activity.findViewById(R.id.wv_awl_login);
            // the campus user signs in on the page the form loads
            String redirect = AppTestSupport.campusLoginRedirect(shadowOf(page).getLastLoadedUrl(), "2021000123", "campus123");
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));
            AppTestSupport.idle(2000);
            assertEquals(MainActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.stop();
        }
    }
}
