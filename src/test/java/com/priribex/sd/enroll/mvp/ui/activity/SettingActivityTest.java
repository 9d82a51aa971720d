/*
 * Runs the settings screen against the local server. One test seeds a logged-in session on both
 * the server and the device, confirms logout, and checks that every trace of the session is
 * removed. The other checks the address opened for a password change.
 */
package com.priribex.sd.enroll.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;

import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.ui.activity.login.LoginH5Activity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.CampusServer;

/** Settings with its real login component and presenter against the server. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * One token links the server's session, identity and preference entries, so the test can check
     * that each one was cleared.
     */
    private static final String TOKEN = "9b2d4f6a8c0e41d3a5b7c9e1f3a5b7c9";
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        // Gives pending work a last chance to run before the server is stopped.
        AppTestSupport.idle(100);
        server.stop();
    }

    @Test
    public void confirmingLogoutLogsOutAndOpensTheLoginScreenAlone() {
        Application app = ApplicationProvider.getApplicationContext();
        // Seeds the server side of the login: a session for the token, the current session
        // account, and the token's identity mapping. Logout must remove all three.
        server.store.getAsJsonObject("sessions").addProperty(TOKEN, "13800000001");
        server.store.add("session", JsonParser.parseString("{\"account\":\"m1001\"}"));
        server.store.getAsJsonObject("wiseduTokens").addProperty(TOKEN, "2021000123");
        DataHelper.setStringSF(app, "user_token", TOKEN);
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Lets the screen's start-up requests finish before the version text is read.
        AppTestSupport.idle(300);
        assertEquals("v1.0", ((TextView) settings.findViewById(R.id.tv_as_version)).getText().toString());

        settings.findViewById(R.id.tv_as_exit).performClick();
        // The exit item only opens a confirmation dialog, and logout starts from its positive
        // button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logout completes asynchronously, so the loop idles for 100 at a time, at most 50 times,
        // until the screen finishes. The assertions below fail on their own if it never does.
        for (int i = 0; i < 50 && !settings.isFinishing(); i++) {
            AppTestSupport.idle(100);
        }

        assertFalse(server.store.getAsJsonObject("sessions").has(TOKEN));
        assertFalse(server.store.has("session"));
        assertFalse(server.store.getAsJsonObject("wiseduTokens").has(TOKEN));
        assertNull(DataHelper.getStringSF(app, "user_token"));
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginH5Activity.class.getName(), login.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK means the login screen starts with the earlier screens cleared
        // from the task.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void passwordChangeOpensItsPageOverHttps() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.tv_as_update_password).performClick();
        // No server data is needed here, because the page is a fixed https address passed as
        // web_url.
        assertEquals("https://authserver.example/personalInfo/personalMobile/index.html#/setPassword",
                shadowOf(settings).getNextStartedActivity().getStringExtra("web_url"));
    }
}
