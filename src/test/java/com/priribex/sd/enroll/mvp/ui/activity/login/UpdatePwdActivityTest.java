/*
 * Tests the password reset screen UpdatePwdActivity against a per-test CampusServer by filling its
 * phone, code and password fields and clicking its two buttons. A code request stores the code in
 * the server's smsCodes under "forget:" plus the phone. The first test reads that code back,
 * resets the password, and proves through password logins that only the new password works. The
 * other tests show that a wrong code leaves the password unchanged, and that empty or short input
 * is rejected before any request reaches the server.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;
import android.widget.EditText;

import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class UpdatePwdActivityTest {
    /**
     * The seeded account whose original password, "123456", still opens MainActivity in the
     * wrong-code test.
     */
    private static final String PHONE = "13800000001";
    private CampusServer server;
    private UpdatePwdActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Built after the server starts, so every test begins with empty fields on a fresh screen.
        activity = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sets all three fields at once; an empty string leaves that field blank for validation.
     */
    private void fill(String phone, String code, String password) {
        ((EditText) activity.findViewById(R.id.et_fl_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_fr_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_fl_password)).setText(password);
    }

    /**
     * Waits 1200 ms after the click so any request it started completes before the caller asserts.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        AppTestSupport.idle(1200);
    }

    @Test
    public void resetWithTheSentCodeMakesTheNewPasswordWorkAndTheOldOneFail() {
        fill(PHONE, "", "");
        click(R.id.btn_fr_code);
        Button code = activity.findViewById(R.id.btn_fr_code);
        // Once a code is sent, the button is disabled and its label switches to the prefix checked
        // next.
        assertFalse(code.isEnabled());
        assertTrue(code.getText().toString().startsWith("\u518d\u6b21\u83b7\u53d6"));
        // Reads the code straight from the server's store, the same value the SMS would carry.
        fill(PHONE, server.store.getAsJsonObject("smsCodes").get("forget:" + PHONE).getAsString(), "newpass1");
        click(R.id.btn_fr_login);
        assertEquals("\u60a8\u7684\u5bc6\u7801\u5df2\u4fee\u6539\uff01", ShadowToast.getTextOfLatestToast());

        // The old password must now be refused with the server's error toast and no navigation.
        LoginActivity old = AppTestSupport.passwordLogin(PHONE, "123456");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(old).getNextStartedActivity());
        LoginActivity renewed = AppTestSupport.passwordLogin(PHONE, "newpass1");
        assertEquals(MainActivity.class.getName(), shadowOf(renewed).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCodeShowsTheServersMessageAndKeepsThePassword() {
        fill(PHONE, "", "");
        click(R.id.btn_fr_code);
        // "x" is not the stored code, so the server rejects the reset and keeps the old password.
        fill(PHONE, "x", "newpass1");
        click(R.id.btn_fr_login);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        LoginActivity login = AppTestSupport.passwordLogin(PHONE, "123456");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void fieldsAreCheckedBeforeAnyRequest() {
        // Validation runs in order: phone, then code, then password length. The five-character
        // "12345" is refused locally, while the eight-character "newpass1" passes in the other
        // tests.
        click(R.id.btn_fr_code);
        assertEquals(activity.getString(R.string.wifi_phone_empty), ShadowToast.getTextOfLatestToast());
        fill(PHONE, "", "newpass1");
        click(R.id.btn_fr_login);
        assertEquals(activity.getString(R.string.wifi_phone_code_empty), ShadowToast.getTextOfLatestToast());
        fill(PHONE, "123456", "12345");
        click(R.id.btn_fr_login);
        assertEquals("\u5bc6\u7801\u957f\u5ea6\u8981\u5927\u4e8e\u7b49\u4e8e6\u4f4d", ShadowToast.getTextOfLatestToast());
        // smsCodes stays empty, proving that none of these clicks reached the server.
        assertEquals(0, server.store.getAsJsonObject("smsCodes").size());
    }
}
