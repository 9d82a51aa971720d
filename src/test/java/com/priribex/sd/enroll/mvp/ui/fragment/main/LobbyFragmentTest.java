/*
 * Tests the app lobby fragment and its elderly edition, each hosted in a bare FragmentActivity,
 * with m1001 signed in on the server by setUp. The tests use waitFor until the adapters hold the
 * expected rows, and tap rows through their laid-out views. They compare the lists with the
 * server's favourites entry for m1001 and with the apps' visit counts. names reads the app names
 * of the favourites list, while titles and appCount read the header rows and app rows of the
 * sectioned list.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.LobbyEntity;
import com.priribex.sd.enroll.mvp.ui.activity.backup.WapHomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.CampusServer;

/** The lobby tab, hosted in a plain activity, with its real component against the server. */
@RunWith(RobolectricTestRunner.class)
public class LobbyFragmentTest {
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        // as login leaves it: the account that logged in
        AppTestSupport.signIn(server, "m1001");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsCategoriesAndFavouritesEditsThemInEditModeAndOpensAnApp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LobbyFragment fragment = host(activity, new LobbyFragment());
        RecyclerView favoriteView = fragment.requireView().findViewById(R.id.rv_lobby_favorite);
        RecyclerView applyView = fragment.requireView().findViewById(R.id.rv_lobby_apply);
        // Both lists load asynchronously; waiting on their sizes keeps the test from asserting on
        // half-loaded data.
        waitFor(() -> names(favoriteView).size() == 3 && titles(applyView).size() == 4);

        assertEquals(List.of("课表查询", "校园卡", "请假申请"), names(favoriteView));
        assertEquals(List.of("推荐应用", "学习", "生活", "办公"), titles(applyView));
        // the nine recommended apps, then the twelve apps of the three categories
        assertEquals(21, appCount(applyView));

        // in edit mode a tap on a favourite removes it on the server and from the list
        fragment.requireView().findViewById(R.id.btn_lobby_edit).performClick();
        assertEquals(View.VISIBLE, fragment.requireView().findViewById(R.id.btn_lobby_finish).getVisibility());
        // Position 1 is the second favourite; in edit mode a tap removes it.
        tapItem(favoriteView, 1);
        waitFor(() -> names(favoriteView).size() == 2);
        assertEquals(List.of("课表查询", "请假申请"), names(favoriteView));
        // Favourites are stored on the server as app ids in order, so removing the middle one of
        // 1, 5 and 9 leaves 1 and 9.
        assertEquals("[\"1\",\"9\"]", server.store.getAsJsonObject("favourites").get("m1001").toString());
        // and a tap on another app adds it
        tapItem(applyView, 2);
        waitFor(() -> names(favoriteView).size() == 3);
        assertEquals(List.of("课表查询", "请假申请", "成绩查询"), names(favoriteView));
        assertEquals("[\"1\",\"9\",\"2\"]", server.store.getAsJsonObject("favourites").get("m1001").toString());

        // out of edit mode a tap records the visit and opens the app's page
        fragment.requireView().findViewById(R.id.btn_lobby_finish).performClick();
        // Favourite 0 is app id 1, so its visit count must reach 1.
        tapItem(favoriteView, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WapHomeActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("http://portal.campus.example/app/kbcx/index.html", opened.getStringExtra("web_url"));
        waitFor(() -> visits("1") == 1);
    }

    @Test
    public void elderlyEditionShowsCategoriesAndFavouritesAndAddsOneInEditMode() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LobbyFragmentFitOld fragment = host(activity, new LobbyFragmentFitOld());
        RecyclerView favoriteView = fragment.requireView().findViewById(R.id.rv_lobby_favorite);
        RecyclerView applyView = fragment.requireView().findViewById(R.id.rv_lobby_apply);
        waitFor(() -> names(favoriteView).size() == 3 && titles(applyView).size() == 4);
        assertEquals(List.of("课表查询", "校园卡", "请假申请"), names(favoriteView));
        assertEquals(List.of("推荐应用", "学习", "生活", "办公"), titles(applyView));
        fragment.requireView().findViewById(R.id.btn_lobby_edit).performClick();
        tapItem(applyView, 2);
        waitFor(() -> names(favoriteView).size() == 4);
        assertEquals("成绩查询", names(favoriteView).get(3));
        // The seeded favourites are ids 1, 5 and 9, and the added id is appended after them.
        assertEquals("[\"1\",\"5\",\"9\",\"2\"]", server.store.getAsJsonObject("favourites").get("m1001").toString());
    }

    @Test
    public void withNoAccountLoggedInTheFavouritesAreRefusedWithTheServersMessage() {
        // Without the session entry the favourites request is refused, while the category lists
        // still load.
        server.store.remove("session");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LobbyFragment fragment = host(activity, new LobbyFragment());
        RecyclerView applyView = fragment.requireView().findViewById(R.id.rv_lobby_apply);
        waitFor(() -> titles(applyView).size() == 4);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), names(fragment.requireView().findViewById(R.id.rv_lobby_favorite)));
    }

    private static <F extends Fragment> F host(FragmentActivity activity, F fragment) {
        // commitNow runs the transaction at once, so requireView works as soon as this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    private static List<String> names(RecyclerView view) {
        List<String> names = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData()) {
            names.add(((ApplyInfoDTO) item).getAppName());
        }
        return names;
    }

    private static List<String> titles(RecyclerView view) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData()) {
            LobbyEntity entity = (LobbyEntity) item;
            // In this list, types 2 and 3 are header rows whose object is the title, and type 4 is
            // an app row.
            if (entity.getItemType() == 2 || entity.getItemType() == 3) {
                titles.add(entity.getMObject().toString());
            }
        }
        return titles;
    }

    private static int appCount(RecyclerView view) {
        int count = 0;
        for (Object item : ((BaseQuickAdapter<?, ?>) view.getAdapter()).getData()) {
            count += ((LobbyEntity) item).getItemType() == 4 ? 1 : 0;
        }
        return count;
    }

    private int visits(String id) {
        for (var app : server.store.getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("id").getAsString().equals(id)) {
                return app.getAsJsonObject().get("visits").getAsInt();
            }
        }
        // -1 for an unknown id keeps a waitFor condition false instead of throwing.
        return -1;
    }

    /** Taps the row as the user would: on its view in the laid-out list. */
    private static void tapItem(RecyclerView view, int position) {
        // The list must be laid out first, or findViewHolderForAdapterPosition returns null.
        AppTestSupport.idle(100);
        view.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void waitFor(BooleanSupplier condition) {
        // Polls up to 100 times with 100 idle each, then checks once more, so a timeout fails with
        // a message.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            AppTestSupport.idle(100);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
