/*
 * Follows one message group from the home list into its details and through clearing it, against a
 * CampusServer seeded for member m1001. The home screen lists three groups with unread counts, and
 * clicking the second opens MessageDetailsActivity for tag "academic". Confirming that screen's
 * clear dialog makes the server mark the group's messages read. The test then checks the server
 * store, the unread dots in the details list, and the home adapter, which updates without being
 * rebuilt.
 */
package com.priribex.sd.enroll.mvp.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageGroupDTO;
import com.priribex.sd.enroll.mvp.ui.adapter.message.MessageDetailAdapter;
import com.priribex.sd.enroll.mvp.ui.adapter.message.MessageGroupAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class MessageHomeActivityTest {
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        DataHelper.setStringSF(ApplicationProvider.getApplicationContext(), "member_id", "m1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsGroupsAndClearingAGroupMarksItReadOnTheServer() {
        MessageHomeActivity home = Robolectric.buildActivity(MessageHomeActivity.class).setup().get();
        // Waits for the group list request to return.
        AppTestSupport.idle(1500);
        RecyclerView groups = home.findViewById(R.id.rv_message_group);
        MessageGroupAdapter groupAdapter = (MessageGroupAdapter) groups.getAdapter();
        // describe reduces the adapter data to one string, so order, names and unread counts are
        // checked in a single assertion.
        assertEquals("[系统 5, 教务处 3, 图书馆 0]", describe(groupAdapter.getData()));
        // The badge on the second row shows that group's unread count as text.
        TextView badge = groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_group_unread_img);
        assertEquals("3", badge.getText().toString());

        groups.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The extra carries the group's tag, not its display name.
        assertEquals("academic", intent.getStringExtra("message_group_tag"));

        // The details screen is built from the captured intent, as the system would start it.
        MessageDetailsActivity details = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
        AppTestSupport.idle(1500);
        // The toolbar shows the group's display name followed by a fixed suffix.
        assertEquals("教务处消息", ((TextView) details.findViewById(R.id.toolbar_title)).getText().toString());
        RecyclerView messages = details.findViewById(R.id.rv_message_detail);
        assertEquals(3, ((MessageDetailAdapter) messages.getAdapter()).getData().size());
        // The newest message in this group is unread, so its dot is visible.
        View unreadDot = messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_circle_imd);
        assertEquals(View.VISIBLE, unreadDot.getVisibility());

        details.findViewById(R.id.btn_tm_clear).performClick();
        // The clear button shows an AlertDialog; the request is sent from its positive button.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.idle(1500);

        // Every stored message tagged "academic" must now have read "true"; other groups are not
        // checked.
        for (JsonElement element : server.store.getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if ("academic".equals(message.get("groupTag").getAsString())) {
                assertEquals("true", message.get("read").getAsString());
            }
        }
        // the details reload with read marks, and the home list (event 22) follows
        assertEquals(View.GONE, messages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_circle_imd).getVisibility());
        assertEquals("[系统 5, 教务处 0, 图书馆 0]", describe(groupAdapter.getData()));
        // At zero unread, the badge is hidden rather than showing "0".
        assertTrue(groups.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_group_unread_img).getVisibility() == View.GONE);
    }

    /**
     * For groups A with 5 and B with 3 this yields "[A 5, B 3]". The separator is added only once
     * the builder holds more than the opening bracket.
     */
    private static String describe(List<MessageGroupDTO> groups) {
        StringBuilder sb = new StringBuilder("[");
        for (MessageGroupDTO group : groups) {
            sb.append(sb.length() > 1 ? ", " : "").append(group.getGroupTagName()).append(' ').append(group.getUnreadCount());
        }
        return sb.append(']').toString();
    }
}
