/*
 * Tests MessageDetailsActivity against a CampusServer, opening it through open() with a group tag.
 * Paging is checked on the "system" group: a full first page of 12 leaves load-more open, and a
 * second page of 2 ends it. The "academic" group checks item clicks: a non-http or empty link
 * shows a toast and starts nothing, while an http link opens a web page with that link in the
 * "web_url" extra.
 */
package com.priribex.sd.enroll.mvp.ui.activity.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.ui.adapter.message.MessageDetailAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class MessageDetailsActivityTest {
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // Stored before any screen is built; the counts asserted below are those seeded for member
        // m1001.
        DataHelper.setStringSF(ApplicationProvider.getApplicationContext(), "member_id", "m1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MessageDetailsActivity open(String groupTag) {
        // The tag is passed both as the group tag and as its display name.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), MessageDetailsActivity.class)
                .putExtra("message_group_tag", groupTag).putExtra("message_group_tag_name", groupTag);
        // setup() runs the full lifecycle, and the idle lets the first page arrive before the
        // caller asserts.
        MessageDetailsActivity activity = Robolectric.buildActivity(MessageDetailsActivity.class, intent).setup().get();
        AppTestSupport.idle(1500);
        return activity;
    }

    @Test
    public void aFullPageLoadsMoreAndAPageOfFewerThanTwelveEndsLoadMore() {
        MessageDetailsActivity activity = open("system");
        MessageDetailAdapter adapter = (MessageDetailAdapter) ((RecyclerView) activity.findViewById(R.id.rv_message_detail)).getAdapter();
        // 12 is a full page, so the module reports Complete and more may follow.
        assertEquals(12, adapter.getData().size());
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());

        // Triggers the load-more callback as reaching the list end would. The 2 items returned
        // make a short page, so 12 + 2 = 14 and the status becomes End.
        adapter.getLoadMoreModule().loadMoreToLoading();
        AppTestSupport.idle(1500);
        assertEquals(14, adapter.getData().size());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }

    @Test
    public void aMessageWithoutAnHttpLinkShowsAToastAndOpensNothing() {
        MessageDetailsActivity activity = open("academic");
        RecyclerView list = activity.findViewById(R.id.rv_message_detail);

        // newest first: a "jwxt://" link, an empty link, an http link
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals("无效的链接地址，无法查看详情", ShadowToast.getTextOfLatestToast());
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("空的数据地址，无法查看详情", ShadowToast.getTextOfLatestToast());
        // Neither of the first two clicks started an activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Only the third, http link starts an activity, and its extra holds the message's link
        // unchanged.
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://api.campus.example/api/Message/Page?id=15", web.getStringExtra("web_url"));
    }
}
