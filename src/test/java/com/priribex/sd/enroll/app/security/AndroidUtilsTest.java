/*
 * Tests the static helpers in AndroidUtils. The network gate checks its shared-preference
 * conditions in a fixed order and shows a toast for the first one that fails. A failed image
 * download returns null. An IPv4 address maps to a campus number by range.
 */
package com.priribex.sd.enroll.app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.jess.arms.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The campus network gate and the campus a phone's address belongs to, which the Wi-Fi screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class AndroidUtilsTest {

    @Test
    public void theCampusGateRefusesUntilTheServiceIsOpenTheLocalUrlKnownAndAnAccountStored() {
        Context context = ApplicationProvider.getApplicationContext();
        // Preferences persist between the steps of this method, so each block adds one more value
        // on top of the earlier ones. With approval closed, the toast repeats the stored approval
        // message word for word.
        DataHelper.setStringSF(context, "wifi_is_open_approve", "0");
        DataHelper.setStringSF(context, "wifi_no_open_approve_message", "学校未开通校园网认证");
        assertFalse(AndroidUtils.checkNetworkAccess(context));
        assertEquals("学校未开通校园网认证", ShadowToast.getTextOfLatestToast());

        // Approval is open but the service flag is unset, so the toast shows the stored service
        // message instead.
        DataHelper.setStringSF(context, "wifi_is_open_approve", "1");
        DataHelper.setStringSF(context, "wifi_no_open_priribex_message", "学校未开通上网服务");
        assertFalse(AndroidUtils.checkNetworkAccess(context));
        assertEquals("学校未开通上网服务", ShadowToast.getTextOfLatestToast());

        // The service is open but the local url and account are missing, so the toast shows a
        // fixed message rather than a stored one.
        DataHelper.setStringSF(context, "wifi_is_open_priribex", "1");
        assertFalse(AndroidUtils.checkNetworkAccess(context));
        assertEquals("您尚未开通上网服务", ShadowToast.getTextOfLatestToast());

        // Resetting the toasts lets the null check below show that a missing password fails the
        // gate without any toast.
        ShadowToast.reset();
        DataHelper.setStringSF(context, "wifi_url_local", "http://school.campus.example/");
        DataHelper.setStringSF(context, "wifi_account", "13800000001");
        assertFalse(AndroidUtils.checkNetworkAccess(context));
        assertNull(ShadowToast.getTextOfLatestToast());

        // The gate passes only once the password is stored as well.
        DataHelper.setStringSF(context, "wifi_pwd", "wifi1001");
        assertTrue(AndroidUtils.checkNetworkAccess(context));
    }

    @Test
    public void aFailedImageDownloadGivesNoPath() {
        // A download that fails returns null, not a file path.
        assertNull(AndroidUtils.downloadImage("http://api.campus.example/none.png"));
    }

    @Test
    public void theCampusComesFromTheAddressRange() {
        assertEquals(0, AndroidUtils.getCampusIdByIp("10.102.0.0"));
        assertEquals(131, AndroidUtils.getCampusIdByIp("10.102.0.1"));
        assertEquals(131, AndroidUtils.getCampusIdByIp("10.103.255.254"));
        assertEquals(0, AndroidUtils.getCampusIdByIp("10.103.255.255"));
        assertEquals(125, AndroidUtils.getCampusIdByIp("10.104.0.1"));
        assertEquals(125, AndroidUtils.getCampusIdByIp("10.105.255.254"));
        assertEquals(0, AndroidUtils.getCampusIdByIp("192.168.1.10"));
    }
}
