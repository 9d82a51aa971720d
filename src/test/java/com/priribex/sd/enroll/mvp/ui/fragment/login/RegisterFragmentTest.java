/*
 * Tests the registration form on LoginActivity. setUp builds the activity and switches it to
 * fragment 1, which shows the form. The tests then type into the fields, request an SMS code, pick
 * a school and submit. The click and fill helpers work on the shared activity field, and click
 * idles after every tap. The server's smsCodes and accounts show what reached the server.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity;
import com.priribex.sd.enroll.mvp.ui.activity.login.LoginActivity;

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
public class RegisterFragmentTest {
    /**
     * A number other than the one seeded account's, so a successful registration adds a second
     * account.
     */
    private static final String PHONE = "13900000002";
    private CampusServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Index 1 is the registration form; the wait lets it attach before its views are looked
        // up.
        activity.switchFragment(1);
        AppTestSupport.idle(1000);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        AppTestSupport.idle(1000);
    }

    private void fill(String phone, String code, String password) {
        ((EditText) activity.findViewById(R.id.et_fr_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_fr_code)).setText(code);
        ((EditText) activity.findViewById(R.id.et_fr_password)).setText(password);
    }

    /**
     * Opens the school list and picks item 1, whose name must then show in the field; the stored
     * account later carries school id 125.
     */
    private void chooseSchool() {
        click(R.id.tv_fr_select_level);
        AlertDialog schools = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(schools.getListView()).performItemClick(1);
        AppTestSupport.idle(100);
        assertEquals("新校区", ((TextView) activity.findViewById(R.id.tv_fr_select_level)).getText().toString());
    }

    @Test
    public void registrationWithTheSentCodeLetsTheNewPhoneLogIn() {
        fill(PHONE, "", "");
        // Here btn_fr_login sends the SMS code, which the server keeps in smsCodes under
        // "register:" plus the phone.
        click(R.id.btn_fr_login);
        String code = server.store.getAsJsonObject("smsCodes").get("register:" + PHONE).getAsString();
        fill(PHONE, code, "secret1");
        chooseSchool();
        click(R.id.tv_fr_register);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
        // After success, the container switches back to LoginFragment.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_login_container) instanceof LoginFragment);

        LoginActivity login = AppTestSupport.passwordLogin(PHONE, "secret1");
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // The new account is second in the store and carries the chosen school's id, 125.
        assertEquals(125, server.store.getAsJsonArray("accounts").get(1).getAsJsonObject().get("schoolid").getAsInt());
    }

    @Test
    public void wrongCodeShowsTheServersMessage() {
        fill(PHONE, "", "");
        click(R.id.btn_fr_login);
        // A code that cannot match the issued one, so the server refuses it and the account count
        // stays at 1.
        fill(PHONE, "000000x", "secret1");
        chooseSchool();
        click(R.id.tv_fr_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.store.getAsJsonArray("accounts").size());
    }

    @Test
    public void emptyFieldsAreCheckedBeforeAnyRequest() {
        click(R.id.btn_fr_login);
        assertEquals(activity.getString(R.string.wifi_phone_empty), ShadowToast.getTextOfLatestToast());
        fill(PHONE, "", "secret1");
        click(R.id.tv_fr_register);
        assertEquals(activity.getString(R.string.wifi_phone_code_empty), ShadowToast.getTextOfLatestToast());
        // A five-character password is refused as too short, while the seven-character one below
        // moves on to the school check.
        fill(PHONE, "123456", "12345");
        click(R.id.tv_fr_register);
        assertEquals(activity.getString(R.string.register_password_short), ShadowToast.getTextOfLatestToast());
        fill(PHONE, "123456", "secret1");
        click(R.id.tv_fr_register);
        assertEquals(activity.getString(R.string.register_school_empty), ShadowToast.getTextOfLatestToast());
        // No code request reached the server, since the first click stopped at the empty phone.
        assertTrue(server.store.getAsJsonObject("smsCodes").entrySet().isEmpty());
    }
}
