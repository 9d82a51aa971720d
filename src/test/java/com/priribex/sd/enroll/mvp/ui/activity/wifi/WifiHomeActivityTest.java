package com.priribex.sd.enroll.mvp.ui.activity.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import androidx.appcompat.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class WifiHomeActivityTest {
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        Application app = ApplicationProvider.getApplicationContext();
        // Granted before any activity is built, so the screen's Wi-Fi reads are allowed from its
        // first start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE);
        // on the campus Wi-Fi, with an address in the first campus's range
        WifiManager wifiManager = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("CampusWiFi");
        shadowOf(info).setInetAddress(InetAddress.getByName("10.102.3.4"));
        shadowOf(wifiManager).setConnectionInfo(info);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network must also be Wi-Fi and connected; the WifiInfo above supplies only
        // the name and the address.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // what login stored: the user, the default network account and the campus network service
        DataHelper.setStringSF(app, "member_id", "m1001");
        DataHelper.setStringSF(app, "wifi_account", "13800000001");
        DataHelper.setStringSF(app, "wifi_pwd", "wifi1001");
        DataHelper.setStringSF(app, "wifi_account_operator", "CMCC");
        DataHelper.setStringSF(app, "wifi_is_open_approve", "1");
        DataHelper.setStringSF(app, "wifi_is_open_priribex", "1");
        DataHelper.setStringSF(app, "wifi_url_local", "http://school.campus.example/");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void oneTapLogsTheAccountInAndTheNextLogsItOut() {
        WifiHomeActivity activity = Robolectric.buildActivity(WifiHomeActivity.class).setup().get();
        AppTestSupport.idle(1500);
        TextView state = activity.findViewById(R.id.tv_wifi_result_hint);
        assertEquals("CampusWiFi", ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText().toString());
        // Before any tap, the stored account is shown as logged out.
        assertEquals("未登录", state.getText().toString());

        // The same button logs in here; once the account is online, it logs out after a confirm
        // dialog.
        activity.findViewById(R.id.flChangeAccount).performClick();
        AppTestSupport.idle(2000);
        JsonArray online = server.store.getAsJsonArray("wifi_online");
        // Login must create exactly one online record, carrying the stored account and the faked
        // address.
        assertEquals(1, online.size());
        assertEquals("13800000001", online.get(0).getAsJsonObject().get("account").getAsString());
        assertEquals("10.102.3.4", online.get(0).getAsJsonObject().get("ip").getAsString());
        assertEquals("13800000001", state.getText().toString());
        // setUp in this class never writes school_id, so the value 131 was stored during the login
        // flow.
        assertEquals(131, DataHelper.getIntergerSF(activity, "school_id"));
        // a later connectivity event on the Wi-Fi leaves the online account shown
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A new network info with subtype 1 instead of 0; every registered callback is then told a
        // network is available, as the platform would tell it.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 1, true, NetworkInfo.State.CONNECTED));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(cm.getActiveNetwork());
        }
        AppTestSupport.idle(500);
        assertEquals("13800000001", state.getText().toString());

        // The second tap asks for confirmation; the positive button then logs out, which empties
        // wifi_online on the server.
        activity.findViewById(R.id.flChangeAccount).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(2000);
        assertEquals(0, server.store.getAsJsonArray("wifi_online").size());
        assertEquals("未登录", state.getText().toString());
        assertEquals("该账号已成功下线！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTokenThePortalRejectsIsDroppedAndANewOneFetched() {
        // the portal rejects the token of the first status check, then answers offline
        int[] checks = {0};
        // Replaces the server's status route: the first call answers -401 and every later call
        // answers 0, while checks counts the calls.
        server.route("portal/status", req -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("result", checks[0]++ == 0 ? -401 : 0);
            return answer;
        });
        Robolectric.buildActivity(WifiHomeActivity.class).setup();
        AppTestSupport.idle(1500);
        // Exactly two checks mean that the rejected token led to one retry and no more.
        assertEquals(2, checks[0]);
        // The store holds two tokens, so a second one was fetched after the first was rejected.
        assertEquals(2, server.store.getAsJsonObject("wifi_tokens").size());
    }
}
