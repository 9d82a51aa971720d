/*
 * Runs the user information screens against the local server after signing in as the seeded
 * account. The summary screen is built from a profile extra. Its detail and edit screens save a
 * change to the server's member record. The class member list is loaded and searched by keyword.
 * Results are read both from the views and from server.store, the server's JSON data.
 */
package com.priribex.sd.enroll.mvp.ui.activity.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.information.ClassMemberInfo;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CampusServer;

/** The user information screens with the real component, presenter, model and Retrofit against the server. */
@RunWith(RobolectricTestRunner.class)
public class UserInformationActivityTest {
    private CampusServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        app = ApplicationProvider.getApplicationContext();
        // signed in: the seeded account logged in last
        AppTestSupport.signIn(server, "m1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Reads a TextView's text as a string. Labels include their prefix, so the assertions compare
     * the whole displayed text.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first member record on the server, which the save below is expected to change.
     */
    private JsonObject member() {
        return server.store.getAsJsonArray("members").get(0).getAsJsonObject();
    }

    @Test
    public void showsTheServersInformationAndSavesAChange() {
        // the profile as the Mine tab gets it from information/user_info
        JsonObject user = server.store.getAsJsonObject("information").getAsJsonObject("profiles").getAsJsonObject("13800000001").deepCopy();
        // The name and uid of the first identity account are added to a deep copy, so the server's
        // stored profile stays unchanged. Gson then maps the merged object onto InformationDTO,
        // the extra the screen reads.
        JsonObject ids = server.store.getAsJsonArray("idsAccounts").get(0).getAsJsonObject();
        user.add("realName", ids.get("name"));
        user.add("idsUid", ids.get("uid"));
        Intent intent = new Intent(app, UserInformationActivity.class)
                .putExtra("information_param", new Gson().fromJson(user, InformationDTO.class));
        UserInformationActivity information = Robolectric.buildActivity(UserInformationActivity.class, intent).setup().get();
        assertEquals("姓名：李明", text(information, R.id.tv_aui_name));
        assertEquals("学工号：2021000123", text(information, R.id.tv_aui_number));
        assertEquals("性别：男", text(information, R.id.tv_aui_gender));

        // Each tap starts the next screen, which openNext builds with a limit of 1500.
        information.findViewById(R.id.tv_aui_detail).performClick();
        InformationActivity detail = AppTestSupport.openNext(information, InformationActivity.class, 1500);
        assertEquals("昵称：小明", text(detail, R.id.tv_ai_nickname));
        assertEquals("班级：计科1901班", text(detail, R.id.tv_ai_class));

        detail.findViewById(R.id.btn_ai_edit).performClick();
        InformationUpdateActivity update = AppTestSupport.openNext(detail, InformationUpdateActivity.class, 1500);
        assertEquals("小明", text(update, R.id.et_aiu_nickname));
        Spinner classes = update.findViewById(R.id.sp_aiu_class);
        // The class spinner holds the two classes, with the member's current class selected.
        assertEquals(2, classes.getCount());
        assertEquals("计科1901班", classes.getSelectedItem());
        ((EditText) update.findViewById(R.id.et_aiu_nickname)).setText("明明");
        // Choosing the second entry should save that class's code and name together with the new
        // nickname, then finish the edit screen.
        classes.setSelection(1);
        update.findViewById(R.id.btn_aiu_save).performClick();
        AppTestSupport.idle(1500);
        assertEquals("明明", member().get("memb_nickname").getAsString());
        assertEquals("K010102", member().get("memb_classes").getAsString());
        assertEquals("计科1902班", member().get("class_name").getAsString());
        assertTrue(update.isFinishing());
    }

    @Test
    public void listsTheClassAndSearchesIt() {
        // The member list loads asynchronously, so after idling it should hold three entries.
        ClassMemberActivity members = Robolectric.buildActivity(ClassMemberActivity.class).setup().get();
        AppTestSupport.idle(1500);
        ListView list = members.findViewById(R.id.lv_acm_members);
        assertEquals(3, list.getAdapter().getCount());

        members.findViewById(R.id.tv_acm_search).performClick();
        ClassMemberSearchActivity search = AppTestSupport.openNext(members, ClassMemberSearchActivity.class, 1500);
        ((EditText) search.findViewById(R.id.et_acms_keyword)).setText("思远");
        search.findViewById(R.id.btn_acms_search).performClick();
        AppTestSupport.idle(1500);
        ListView found = search.findViewById(R.id.lv_acms_members);
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("2021000125", ((ClassMemberInfo) found.getAdapter().getItem(0)).getMemb_memberid());
    }
}
