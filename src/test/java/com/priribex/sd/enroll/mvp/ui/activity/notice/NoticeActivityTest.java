/*
 * Tests two notice lists against a CampusServer: NoticeActivity with its NoticeAdapter, and
 * NoticeNewActivity with its NewsPageAdapter. Each list loads a first page of 12 and, after
 * loadMoreToLoading, a second page of 2, waited for by polling in waitFor rather than a fixed
 * idle. The first test also checks item clicks: the started page gets a "web_url" taken from the
 * notice's own link or, when it has none, built from a base address and the notice id. The second
 * test checks that the short page sets load-more to End.
 */
package com.priribex.sd.enroll.mvp.ui.activity.notice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.core.ui.adapter.notice.NoticeAdapter;
import com.priribex.sd.enroll.feature.ui.adapter.news.NewsPageAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    private CampusServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls up to 100 times with a 100 ms idle each, about 10 s at most. It returns as soon as
     * done holds and returns quietly on timeout, so the next assertion reports the failure.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppTestSupport.idle(100);
        }
    }

    @Test
    public void noticesShowWhenTheScreenOpensAndTheNextPageOnLoadMore() {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        NoticeAdapter adapter = (NoticeAdapter) ((RecyclerView) activity.findViewById(R.id.rv_an)).getAdapter();
        waitFor(() -> adapter.getData().size() > 0);
        assertEquals(12, adapter.getData().size());
        // Notices arrive in server order: id 201 first, then 202.
        assertEquals("201", adapter.getData().get(0).getNoti_id());

        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() > 12);
        assertEquals(14, adapter.getData().size());

        // a notice opens its own link, or the notice page when it has none
        adapter.getOnItemClickListener().onItemClick(adapter, activity.getWindow().getDecorView(), 0);
        assertEquals("http://portal.campus.example/notice/201", shadowOf(activity).getNextStartedActivity().getStringExtra("web_url"));
        adapter.getOnItemClickListener().onItemClick(adapter, activity.getWindow().getDecorView(), 1);
        Intent fallback = shadowOf(activity).getNextStartedActivity();
        // Notice 202 has no link of its own, so the address is the fixed base with its id
        // appended.
        assertEquals("http://203.0.113.10:8012//AppInfo/NoticeInfo?id=202", fallback.getStringExtra("web_url"));
    }

    @Test
    public void aPageShorterThanThePageSizeEndsLoadMore() {
        NoticeNewActivity activity = Robolectric.buildActivity(NoticeNewActivity.class).setup().get();
        // Reads the adapter from the activity's noticeAdapter field rather than from a view.
        NewsPageAdapter adapter = activity.noticeAdapter;
        waitFor(() -> adapter.getData().size() > 0);
        assertEquals(12, adapter.getData().size());
        // After the full first page the status is Complete, so loading more is still allowed.
        assertEquals(LoadMoreStatus.Complete, adapter.getLoadMoreModule().getLoadMoreStatus());

        adapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> adapter.getData().size() > 12);
        assertEquals(14, adapter.getData().size());
        assertEquals(LoadMoreStatus.End, adapter.getLoadMoreModule().getLoadMoreStatus());
    }
}
