/*
 * Tests the lobby search. Once the screen has loaded its app list from the local server, typing a
 * keyword and tapping the search entry should leave only the apps whose names contain it, in the
 * adapter's order.
 */
package com.priribex.sd.enroll.mvp.ui.activity.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.lobby.adapter.LobbyEntryAdapter;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class LobbySearchActivityTest {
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
    public void aNameFragmentShowsTheMatchingAppsOnlyAndNoMatchShowsNone() {
        LobbySearchActivity activity = Robolectric.buildActivity(LobbySearchActivity.class).setup().get();
        // Idling lets the app list load before the first search.
        AppTestSupport.idle(1500);

        // A fragment found in two names returns both apps, and a single character also matches
        // two. A word found in no name gives an empty list, not the full list.
        assertEquals(List.of("课表查询", "成绩查询"), search(activity, "查询"));
        assertEquals(List.of("校园卡", "校车时刻"), search(activity, "校"));
        assertEquals(List.of(), search(activity, "食堂"));

        // The toolbar back button finishes the screen.
        activity.findViewById(R.id.toolbar_back).performClick();
        AppTestSupport.idle(100);
        assertTrue(activity.isFinishing());
    }

    /**
     * Sets the keyword, taps the search entry and idles so the adapter updates. The names are then
     * read from the adapter's data rather than from views, so items that have no view laid out
     * still count.
     */
    private static List<String> search(LobbySearchActivity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_lobby_search)).setText(keyword);
        activity.findViewById(R.id.tvHeaderEntry).performClick();
        AppTestSupport.idle(100);
        RecyclerView results = activity.findViewById(R.id.rv_lobby_search);
        List<String> names = new ArrayList<>();
        for (ApplyInfoDTO apply : ((LobbyEntryAdapter) results.getAdapter()).getData()) {
            names.add(apply.getAppName());
        }
        return names;
    }
}
