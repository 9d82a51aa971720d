/*
 * Drives the Wi-Fi account screens end to end in Robolectric against a CampusServer started for
 * each test, and checks both the views and the server's JSON store. setUp writes a member id and a
 * school id into shared preferences before any activity is built. tearDown stops the server, so
 * every test starts from a fresh store. The first test goes from the account grid to the add
 * screen, is refused with a wrong code, then adds an account with the issued code and makes it the
 * default. The second test changes the held account's password and reads the used time afterwards.
 */
package com.priribex.sd.enroll.mvp.ui.activity.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountMultipleEntity;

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
public class WifiAccountActivityTest {
    /**
     * Started fresh for each test; its store holds the accounts, issued codes and other state that
     * the assertions read.
     */
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        Application app = ApplicationProvider.getApplicationContext();
        DataHelper.setStringSF(app, "member_id", "m1001");
        DataHelper.setIntergerSF(app, "school_id", 131);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Taps a row of a list the way the user does: through the adapter's click listener. */
    private static void tap(RecyclerView list, int position) {
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Calls the listener directly rather than clicking a view, so the row does not have to be
        // laid out; this throws NullPointerException if the adapter has no item click listener.
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
    }

    @Test
    public void anAccountAddedWithTheRightCodeShowsInTheGridAndBecomesTheDefaultWhenTapped() {
        WifiAccountActivity accounts = Robolectric.buildActivity(WifiAccountActivity.class).setup().get();
        AppTestSupport.idle(1500);
        RecyclerView grid = accounts.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount()); // two accounts and the add tile

        // Position 2 is the add tile after the two seeded accounts, so this tap must start
        // WifiAccountAddActivity rather than set a default.
        tap(grid, 2);
        Intent next = shadowOf(accounts).getNextStartedActivity();
        assertEquals(WifiAccountAddActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records the started intent but does not launch it, so the add screen is
        // built here from that intent.
        WifiAccountAddActivity add = Robolectric.buildActivity(WifiAccountAddActivity.class, next).setup().get();
        AppTestSupport.idle(1500);
        // Opens the operator picker dialog; row 1 is chosen, and the later assertion expects it to
        // be stored as CUCC.
        add.findViewById(R.id.tv_operator).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewSelect), 1); // 中国联通
        ((EditText) add.findViewById(R.id.et_phone)).setText("13900000009");
        ((EditText) add.findViewById(R.id.et_password)).setText("net9");
        // Asking for a code makes the server record one under the phone number in wifi_codes, and
        // the test reads it there in place of an SMS.
        add.findViewById(R.id.btn_code).performClick();
        AppTestSupport.idle(1500);
        JsonElement code = server.store.getAsJsonObject("wifi_codes").get("13900000009");
        assertNotNull(code);
        ((EditText) add.findViewById(R.id.et_code)).setText("x");
        // A wrong code must be refused: the toast shows the server's message and the server still
        // holds only its two accounts.
        add.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.idle(1500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store.getAsJsonArray("wifi_accounts").size());
        ((EditText) add.findViewById(R.id.et_code)).setText(code.getAsString());
        // With the issued code the account is added, and the grid, still open underneath,
        // refreshes to four items.
        add.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.idle(2000);

        // The new account lands at position 2, pushing the add tile to 3, and it starts out not
        // being the default.
        assertEquals(4, grid.getAdapter().getItemCount());
        WifiAccountMultipleEntity added = (WifiAccountMultipleEntity) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getItem(2);
        assertEquals("13900000009", added.getName());
        assertEquals("CUCC", added.getOperator());
        assertEquals(0, added.isDefault());

        // Tapping the account itself, not the add tile, makes it the default both in preferences
        // and on the server.
        tap(grid, 2);
        AppTestSupport.idle(1500);
        assertEquals(1, added.isDefault());
        assertEquals("13900000009", DataHelper.getStringSF(accounts, "wifi_account"));
        assertEquals("net9", DataHelper.getStringSF(accounts, "wifi_pwd"));
        assertEquals("CUCC", DataHelper.getStringSF(accounts, "wifi_account_operator"));
        // Only one server account may be the default: the new one must have npno_isdef 1 and every
        // other account 0.
        for (JsonElement e : server.store.getAsJsonArray("wifi_accounts")) {
            JsonObject a = e.getAsJsonObject();
            assertEquals(a.get("npno_netaccount").getAsString().equals("13900000009") ? 1 : 0, a.get("npno_isdef").getAsInt());
        }
    }

    @Test
    public void changingTheHeldAccountsPasswordKeepsTheNewOneForTheUsedTime() {
        DataHelper.setStringSF(ApplicationProvider.getApplicationContext(), "wifi_account", "13800000001");
        DataHelper.setStringSF(ApplicationProvider.getApplicationContext(), "wifi_account_operator", "CMCC");
        DataHelper.setStringSF(ApplicationProvider.getApplicationContext(), "wifi_pwd", "wifi1001");
        WifiAccountActivity accounts = Robolectric.buildActivity(WifiAccountActivity.class).setup().get();
        AppTestSupport.idle(1500);
        accounts.findViewById(R.id.tvUpdatePwd).performClick();
        Intent next = shadowOf(accounts).getNextStartedActivity();
        WifiUpdatePwdActivity update = Robolectric.buildActivity(WifiUpdatePwdActivity.class, next).setup().get();
        AppTestSupport.idle(1500);
        update.findViewById(R.id.tv_operator).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerViewSelect), 0); // 中国移动
        ((EditText) update.findViewById(R.id.et_phone)).setText("13800000001");
        update.findViewById(R.id.btn_code).performClick();
        AppTestSupport.idle(1500);
        ((EditText) update.findViewById(R.id.et_code)).setText(server.store.getAsJsonObject("wifi_codes").get("13800000001").getAsString());
        ((EditText) update.findViewById(R.id.et_password)).setText("new1001");
        update.findViewById(R.id.btn_submit).performClick();
        AppTestSupport.idle(2000);

        assertEquals("new1001", DataHelper.getStringSF(accounts, "wifi_pwd"));
        RecyclerView grid = accounts.findViewById(R.id.recyclerView);
        assertEquals("new1001", ((WifiAccountMultipleEntity) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getItem(0)).getPassword());
        WifiTimeActivity time = Robolectric.buildActivity(WifiTimeActivity.class).setup().get();
        AppTestSupport.idle(1500);
        assertEquals("12小时45分钟", ((TextView) time.findViewById(R.id.tv_wifi_name)).getText().toString());
    }
}
