/*
 * Checks that the used-time screen shows the default account, its operator label and the used time
 * the server keeps for that account. setUp writes the member id and the default account's number,
 * operator and password into preferences before the screen is built, and tearDown stops the server
 * that was started for the test.
 */
package com.priribex.sd.enroll.mvp.ui.activity.wifi;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class WifiTimeActivityTest {
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        Application app = ApplicationProvider.getApplicationContext();
        DataHelper.setStringSF(app, "member_id", "m1001");
        DataHelper.setStringSF(app, "wifi_account", "13800000001");
        DataHelper.setStringSF(app, "wifi_account_operator", "CMCC");
        DataHelper.setStringSF(app, "wifi_pwd", "wifi1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheUsedTimeTheServerKeepsForTheDefaultAccount() {
        WifiTimeActivity activity = Robolectric.buildActivity(WifiTimeActivity.class).setup().get();
        AppTestSupport.idle(1500);
        assertEquals("13800000001", ((TextView) activity.findViewById(R.id.tvAccount)).getText().toString());
        // The operator is stored as the code CMCC but is shown by its label.
        assertEquals("移动用户", ((TextView) activity.findViewById(R.id.tv_operator)).getText().toString());
        // The time text comes from the server's record for this account; WifiAccountActivityTest
        // expects the same text after a password change.
        assertEquals("12小时45分钟", ((TextView) activity.findViewById(R.id.tv_wifi_name)).getText().toString());
    }
}
