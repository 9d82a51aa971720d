/*
 * Tests password login, the choice of edition, the input checks and the links on the login screen,
 * against a fresh CampusServer for each test. Most tests go through AppTestSupport.passwordLogin,
 * which returns the LoginActivity after a login attempt. They then look at the next started
 * activity, the latest toast, the stored preferences and the server's sessions.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivityFitOld;
import com.priribex.sd.enroll.mvp.ui.activity.login.LoginActivity;
import com.priribex.sd.enroll.mvp.ui.activity.login.UpdatePwdActivity;
import com.priribex.sd.enroll.util.EditionSwitcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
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
    public void rightPasswordOpensMainScreenAndStoresTheAccount() {
        // Gives the first seeded account a message for schools without the network service, so the
        // test can check that login copies it into wifi_no_open_priribex_message.
        server.store.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("noopenautewifiMsg", "学校未开通上网服务");
        LoginActivity activity = AppTestSupport.passwordLogin("13800000001", "123456");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A successful login finishes the login screen as it starts the main one.
        assertTrue(activity.isFinishing());
        assertEquals("13800000001", DataHelper.getStringSF(activity, "app_account_name"));
        assertEquals("m1001", DataHelper.getStringSF(activity, "member_id"));
        assertEquals(131, DataHelper.getIntergerSF(activity, "school_id"));
        assertEquals("学校未开通上网服务", DataHelper.getStringSF(activity, "wifi_no_open_priribex_message"));
        // The stored user token must be a session key on the server that maps to this account.
        assertEquals("13800000001", server.store.getAsJsonObject("sessions")
                .get(DataHelper.getStringSF(activity, "user_token")).getAsString());
    }

    @Test
    public void savedEditionDecidesTheMainScreen() {
        // The edition is saved before login; with true, the screen started is MainActivityFitOld
        // instead of MainActivity.
        EditionSwitcher.switchEdition(Robolectric.buildActivity(LoginActivity.class).get(), true);
        LoginActivity activity = AppTestSupport.passwordLogin("13800000001", "123456");
        assertEquals(MainActivityFitOld.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity activity = AppTestSupport.passwordLogin("13800000001", "654321");
        // The toast carries the server's text, and no screen is started.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void emptyFieldsAskForAccountAndPassword() {
        // An empty password alone gets the same prompt as an empty account, and no screen is
        // started.
        LoginActivity activity = AppTestSupport.passwordLogin("13800000001", "");
        assertEquals("请输入账号或密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void linksOpenRegistrationAndPasswordReset() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.idle(100);
        // Forgot-password starts a separate activity, while register swaps the fragment inside the
        // same container.
        activity.findViewById(R.id.tv_fl_forget).performClick();
        assertEquals(UpdatePwdActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.idle(100);
        activity.findViewById(R.id.tv_fl_register).performClick();
        AppTestSupport.idle(100);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_login_container) instanceof RegisterFragment);
    }
}
