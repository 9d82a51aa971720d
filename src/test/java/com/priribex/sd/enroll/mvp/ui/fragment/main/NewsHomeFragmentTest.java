/*
 * Checks the news tab end to end against a CampusServer started for each test. NewsHomeFragment is
 * added to a plain AppCompatActivity, builds its tabs from the server's news types, and shows the
 * first type's articles in a child page fragment. The test then pages the list with load-more and
 * runs a title search in NewsSearchActivity. Each step waits on the main looper until the expected
 * data appears.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.feature.ui.fragment.news.NewsPageFragment;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsDTO;
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class NewsHomeFragmentTest {
    private CampusServer server;

    @Before
    public void startServer() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 100 rounds of 100 ms, ten seconds in all; it returns silently when time runs out
        // and the assertions report the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            AppTestSupport.idle(100);
        }
    }

    @Test
    public void newsTabShowsTheTypesAndPagesOfTheServerAndSearchFindsMatchingTitles() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NewsHomeFragment fragment = new NewsHomeFragment();
        // android.R.id.content is the activity's own content frame, so no layout is needed;
        // commitNow makes the fragment's view available right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TabLayout tabs = fragment.requireView().findViewById(R.id.tab_news_home);
        // The child tagged "f0" is the first page's fragment; it exists only after the news types
        // have arrived and the tabs were built.
        waitFor(() -> fragment.getChildFragmentManager().findFragmentByTag("f0") != null);
        assertEquals(3, tabs.getTabCount());
        assertEquals("\u5b66\u672f\u52a8\u6001", String.valueOf(tabs.getTabAt(1).getText()));

        NewsPageFragment page = (NewsPageFragment) fragment.getChildFragmentManager().findFragmentByTag("f0");
        waitFor(() -> page.newsAdapter.getData().size() > 0);
        assertEquals(12, page.newsAdapter.getData().size());
        assertEquals("1001", page.newsAdapter.getData().get(0).getId());
        // Complete means the first page loaded and the list can still load more, which the next
        // step triggers.
        assertEquals(LoadMoreStatus.Complete, page.newsAdapter.getLoadMoreModule().getLoadMoreStatus());

        // Starts a load-more as a scroll to the end would; the server's next page adds 3 items, 12
        // → 15.
        page.newsAdapter.getLoadMoreModule().loadMoreToLoading();
        waitFor(() -> page.newsAdapter.getData().size() > 12);
        assertEquals(15, page.newsAdapter.getData().size());

        NewsSearchActivity search = Robolectric.buildActivity(NewsSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_news_search)).setText("\u56fe\u4e66\u9986");
        // The header entry runs the search for the text typed above; every result title must
        // contain that text.
        search.findViewById(R.id.tvHeaderEntry).performClick();
        waitFor(() -> search.newsAdapter.getData().size() > 0);
        assertEquals(3, search.newsAdapter.getData().size());
        for (NewsDTO news : search.newsAdapter.getData()) {
            assertTrue(news.getArticleTitle().contains("\u56fe\u4e66\u9986"));
        }
    }
}
