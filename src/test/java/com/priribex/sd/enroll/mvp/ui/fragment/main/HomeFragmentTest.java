/*
 * Tests the Home tab in both editions of the main screen, against the server store's apps, notices
 * and messages. openHome builds an edition's activity, waits for its requests and returns the
 * first fragment's view. The app helper finds a store entry by id, so a test can edit its modules
 * or read its visit count. Each test changes the store first, then opens Home, then asserts on the
 * app pages, news, notice banner slides, unread badge or started web page.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NoticeBannerDTO;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivity;
import com.priribex.sd.enroll.mvp.ui.activity.MainActivityFitOld;
import com.priribex.sd.enroll.mvp.ui.activity.backup.WapHomeActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.simple.eventbus.EventBus;

import java.util.List;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The Home tab's view, after the main screen of that edition opened and its requests came back. */
    private static View openHome(Class<? extends FragmentActivity> edition) {
        FragmentActivity activity = Robolectric.buildActivity(edition).setup().get();
        AppTestSupport.idle(3000);
        // Relies on Home being the first fragment the edition adds.
        return activity.getSupportFragmentManager().getFragments().get(0).requireView();
    }

    private JsonObject app(String id) {
        for (JsonElement app : server.store.getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("id").getAsString().equals(id)) {
                return app.getAsJsonObject();
            }
        }
        // A missing id fails the test at once, with the id as the message.
        throw new AssertionError(id);
    }

    private static int pages(View home) {
        // Counts the pages of the app pager, not the apps.
        return ((ViewPager2) home.findViewById(R.id.vp_apply)).getAdapter().getItemCount();
    }

    @Test
    public void homeShowsTheServersAppsNewsAndNoticesAndAnOpenedAppCountsAVisit() {
        View home = openHome(MainActivity.class);

        // Nine recommended apps plus the more tile make ten tiles, which fill two pages of eight.
        assertEquals(2, pages(home));
        assertEquals("图书借阅", ((TextView) home.findViewById(R.id.tv_fhe_apply_one_name)).getText().toString());
        assertEquals("公文流转", ((TextView) home.findViewById(R.id.tv_fhe_apply_four_name)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_apply_four).getVisibility());
        assertEquals(10, ((RecyclerView) home.findViewById(R.id.rv_home_news)).getAdapter().getItemCount());
        Banner<?, ?> notices = home.findViewById(R.id.banner_notice);
        // the first page of 10 notices, two to a slide
        assertEquals(5, notices.getRealCount());
        // the looping banner puts its last slide first: the first real slide is at 1
        NoticeBannerDTO first = (NoticeBannerDTO) notices.getAdapter().getRealData(1);
        assertEquals("关于清明节放假安排的通知", first.getTitle1());
        assertEquals("关于开展学生体质健康测试的通知", first.getTitle2());

        home.findViewById(R.id.view_apply_one).performClick();
        AppTestSupport.idle(1500);
        // Opening app 3 records one visit on the server and opens the app's URL in
        // WapHomeActivity.
        assertEquals(1, app("3").get("visits").getAsInt());
        Intent opened = shadowOf((FragmentActivity) home.getContext()).getNextStartedActivity();
        assertEquals(WapHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://portal.campus.example/app/tsjy/index.html", opened.getStringExtra("web_url"));
    }

    @Test
    public void anOddLastNoticeGetsASlideASlideOpensItsNoticeAndThePortalOpensOverHttps() {
        JsonArray notices = server.store.getAsJsonArray("notices");
        // Trims the notices to nine, so the fifth slide holds a single notice.
        while (notices.size() > 9) {
            notices.remove(9);
        }
        // Both editions must behave the same; the trimmed store serves both passes of the loop.
        for (Class<? extends FragmentActivity> edition : List.of(MainActivity.class, MainActivityFitOld.class)) {
            View home = openHome(edition);
            Banner<?, ?> banner = home.findViewById(R.id.banner_notice);
            assertEquals(5, banner.getRealCount());
            // position 0 of the looping banner is its last slide: the ninth notice alone
            NoticeBannerDTO last = (NoticeBannerDTO) banner.getAdapter().getRealData(0);
            assertNotNull(last.getTitle1());
            assertNull(last.getTitle2());

            // The first child of the pager's RecyclerView is a bound slide, and its
            // banner_data_key tag holds the data it shows.
            View slide = ((RecyclerView) banner.getViewPager2().getChildAt(0)).getChildAt(0);
            NoticeBannerDTO shown = (NoticeBannerDTO) slide.getTag(com.youth.banner.R.id.banner_data_key);
            slide.performClick();
            FragmentActivity activity = (FragmentActivity) home.getContext();
            String article = shadowOf(activity).getNextStartedActivity().getStringExtra("web_url");
            // The article link must end with the id of the shown slide's first notice.
            assertTrue(article, article.endsWith("/h5/article/" + shown.getId1()));
            home.findViewById(R.id.oneNetDoPanel).performClick();
            // ButterKnife takes clicks again once the main looper has run
            AppTestSupport.idle(100);
            String portal = shadowOf(activity).getNextStartedActivity().getStringExtra("web_url");
            // Both the portal link and its service parameter must use https.
            assertTrue(portal, portal.startsWith("https://") && portal.contains("service=https://"));
        }
    }

    @Test
    public void unreadBadgeShowsTheCountUpToNineAndNinePlusFromTen() {
        // Signs m1001 in, so the unread count is this member's.
        AppTestSupport.signIn(server, "m1001");
        JsonArray messages = new JsonArray();
        for (int i = 0; i < 10; i++) {
            JsonObject message = new JsonObject();
            // one of them is another account's
            message.addProperty("memberId", i == 0 ? "m2002" : "m1001");
            message.addProperty("read", "false");
            messages.add(message);
        }
        server.store.add("messages", messages);
        View home = openHome(MainActivity.class);
        TextView badge = home.findViewById(R.id.tv_message_unread);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Nine of the ten unread messages belong to m1001, so the badge shows the exact count.
        assertEquals("9", badge.getText().toString());

        // Adds a tenth unread message for m1001 to the array the store already holds, so no
        // re-adding is needed.
        messages.add(messages.get(1).deepCopy());
        Message refresh = new Message();
        // Posting what 22 under tag_event_flag is what makes Home fetch the count again in this
        // test.
        refresh.what = 22;
        EventBus.getDefault().post(refresh, "tag_event_flag");
        AppTestSupport.idle(1500);
        assertEquals("9+", badge.getText().toString());
        // From ten on, the badge shows 9+, while the preference keeps the real count.
        assertEquals(10, DataHelper.getIntergerSF(home.getContext(), "message_unread_count"));
    }

    @Test
    public void appsPageByEightOnHomeAndByFourOnTheElderlyEdition() {
        // 7 recommended apps and the "更多" tile fill one page of 8
        app("10").getAsJsonArray("modules").remove(0);
        app("11").getAsJsonArray("modules").remove(0);
        View home = openHome(MainActivity.class);
        assertEquals(1, pages(home));

        // one more makes 9 tiles: a second page, after a pull to refresh
        app("11").getAsJsonArray("modules").add("app_recommend");
        // Calls onRefresh directly with the refresh layout, as a pull to refresh would.
        Fragment fragment = ((FragmentActivity) home.getContext()).getSupportFragmentManager().getFragments().get(0);
        ((HomeFragment) fragment).onRefresh(home.findViewById(R.id.sm_refresh_view));
        AppTestSupport.idle(1500);
        assertEquals(2, pages(home));

        // the elderly edition: 9 tiles, 4 to a page
        assertEquals(3, pages(openHome(MainActivityFitOld.class)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
