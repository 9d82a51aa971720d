/*
 * Exercises LoginH5Activity against a CampusServer started before and stopped after every test.
 * The first test follows a full H5 login: the privacy sheet is agreed and the page's redirect with
 * a mobile code is intercepted. The ids and token then saved to preferences drive the main, task,
 * message and Wi-Fi screens, whose counts come from the server's seeded store. The second test
 * shows that a stored agreement suppresses the sheet, and that a mobile code the server no longer
 * holds ends in the server's message as a toast with no navigation.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonObject;
import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageGroupDTO;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity;
import com.priribex.sd.enroll.mvp.ui.activity.message.MessageHomeActivity;
import com.priribex.sd.enroll.mvp.ui.activity.task.TaskHomeActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiAccountActivity;
import com.priribex.sd.enroll.mvp.ui.adapter.message.MessageGroupAdapter;
import com.priribex.sd.enroll.task.di.TaskListFragment;
import com.priribex.sd.enroll.util.LogoutHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class LoginH5ActivityTest {
    /**
     * Exposes the server's JSON store, which tests edit directly to set up accounts and codes and
     * read back to check results.
     */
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
        // another app account signed in by password before and logged out
        JsonObject other = server.store.getAsJsonArray("accounts").get(0).getAsJsonObject().deepCopy();
        other.addProperty("Mobile", "13800000002");
        other.addProperty("memberId", "m1002");
        other.addProperty("nickName", "王芳");
        server.store.getAsJsonArray("accounts").add(other);
        // Logging that account in by password and out again means the H5 login below starts on a
        // device that has already held another account.
        LogoutHelper.logout(AppTestSupport.passwordLogin("13800000002", "123456"));

        LoginH5Activity activity = Robolectric.buildActivity(LoginH5Activity.class).setup().get();
        // With no agreement stored, setup shows a BottomSheetDialog, picked up here as the latest
        // dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        // Agreeing dismisses the sheet; the second test shows the agreement is remembered under
        // "privacy_agreement_agreed".
        sheet.findViewById(R.id.tv_agreement_agree).performClick();
        assertFalse(sheet.isShowing());

        WebView page = activity.findViewById(R.id.wv_login_h5);
        assertEquals(LoginH5Activity.LOGIN_URL, shadowOf(page).getLastLoadedUrl());
        // Builds the URL the campus login page sends after signing in with these campus
        // credentials; it carries a mobile_code query value.
        String redirect = AppTestSupport.campusLoginRedirect(LoginH5Activity.LOGIN_URL, "2021000123", "campus123");
        // true means the client consumed the redirect itself rather than letting the WebView load
        // it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, redirect));
        // Lets the requests started by the redirect finish before their results are checked.
        AppTestSupport.idle(2000);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The login stores the campus user id, the Wi-Fi password and a token under these keys;
        // the token must be one the server issued in its wiseduTokens object.
        assertEquals("2021000123", DataHelper.getStringSF(activity, "wisedu_user_id"));
        assertEquals("wifi123456", DataHelper.getStringSF(activity, "wifi_pwd"));
        assertTrue(server.store.getAsJsonObject("wiseduTokens").has(DataHelper.getStringSF(activity, "user_token")));

        // the app serves the campus user's own account: profile, favourites, tasks, messages, Wi-Fi accounts
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The mine tab must show the campus user's name and number, not the earlier account's.
        main.findViewById(R.id.fl_bottom_mine).performClick();
        AppTestSupport.idle(1500);
        assertEquals("李明", ((TextView) main.findViewById(R.id.tv_fm_real_name)).getText().toString());
        assertEquals("2021000123", ((TextView) main.findViewById(R.id.tv_fm_user_number)).getText().toString());
        main.findViewById(R.id.fl_bottom_lobby).performClick();
        // These screens are built directly rather than reached by clicks, and all load during the
        // single idle that follows.
        TaskHomeActivity tasks = Robolectric.buildActivity(TaskHomeActivity.class).setup().get();
        MessageHomeActivity messages = Robolectric.buildActivity(MessageHomeActivity.class).setup().get();
        WifiAccountActivity wifi = Robolectric.buildActivity(WifiAccountActivity.class).setup().get();
        AppTestSupport.idle(2000);
        // Expected counts are the seeded data for this user: 3 favourites, a first page of 10
        // tasks in the fragment tagged "f0", and 3 message groups with 5 unread in the first.
        assertEquals(3, count(main, R.id.rv_lobby_favorite));
        assertEquals(10, ((TaskListFragment<?>) tasks.getSupportFragmentManager().findFragmentByTag("f0")).adapter.getData().size());
        List<MessageGroupDTO> groups = ((MessageGroupAdapter) ((RecyclerView) messages.findViewById(R.id.rv_message_group)).getAdapter()).getData();
        assertEquals(3, groups.size());
        assertEquals(5, groups.get(0).getUnreadCount());
        assertEquals(3, count(wifi, R.id.recyclerView)); // two accounts and the add tile
    }

    /**
     * Returns the item count of the RecyclerView with id list, including any extra tile its
     * adapter adds.
     */
    private static int count(Activity activity, int list) {
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    @Test
    public void agreedSheetStaysAwayAndAUsedCodeShowsTheServersMessage() throws Exception {
        // 12 is the length of "mobile_code=", so the substring keeps everything after it; this
        // assumes the code is the URL's last parameter.
        String redirect = AppTestSupport.campusLoginRedirect(LoginH5Activity.LOGIN_URL, "2021000123", "campus123");
        String code = redirect.substring(redirect.indexOf("mobile_code=") + 12);
        // With the code gone from mobileCodes, the server treats it as invalid or already used.
        server.store.getAsJsonObject("mobileCodes").remove(code);
        // Storing "1" under this key marks the privacy agreement as given, so setup opens no
        // sheet.
        DataHelper.setStringSF(androidx.test.core.app.ApplicationProvider.getApplicationContext(), "privacy_agreement_agreed", "1");

        LoginH5Activity activity = Robolectric.buildActivity(LoginH5Activity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        WebView page = activity.findViewById(R.id.wv_login_h5);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // The login page itself is left to the WebView; only the redirect is taken over.
        assertFalse(client.shouldOverrideUrlLoading(page, LoginH5Activity.LOGIN_URL));
        assertTrue(client.shouldOverrideUrlLoading(page, redirect));
        AppTestSupport.idle(1500);

        assertEquals("登录码无效或已使用", ShadowToast.getTextOfLatestToast());
        // The rejection toast comes from the server's reply, and no screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
