/*
 * Steps the signed-in main screen through its bottom tabs and through the switch between
 * MainActivity and MainActivityFitOld, with a local test server started for each test. A token in
 * preferences makes EditionSwitcher open the main screen. A panel on each home fragment finishes
 * the current activity and opens the other edition. The choice is saved, so a later switchEdition
 * call opens the edition last switched to.
 */
package com.priribex.sd.enroll.mvp.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jess.arms.utils.DataHelper;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.ui.fragment.main.HomeFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.HomeFragmentFitOld;
import com.priribex.sd.enroll.mvp.ui.fragment.main.LobbyFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.LobbyFragmentFitOld;
import com.priribex.sd.enroll.mvp.ui.fragment.main.MineFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.MineFragmentFitOld;
import com.priribex.sd.enroll.mvp.ui.fragment.main.NewsHomeFragment;
import com.priribex.sd.enroll.util.EditionSwitcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts its own server and stops it in tearDown.
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The one fragment of this class that the activity shows. */
    private static Fragment shown(FragmentActivity activity, Class<? extends Fragment> type) {
        // Hidden fragments are skipped because a fragment of the same class may still be added
        // while another tab is in front. The method returns null when no visible fragment of that
        // class exists, and the assertions use that to check that the previous tab went away.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment) && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Taps the view and lets the main looper run what the tap posted (the click debouncer's re-enabling). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bottomTabsShowTheirFragmentsAndTheEditionSwitchesBothWays() {
        // A plain activity is the starting point. With a token stored, switchEdition is expected
        // to start MainActivity, which openNext then builds with a limit of 1000.
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        DataHelper.setStringSF(login, "user_token", "token-of-a-logged-in-user");
        EditionSwitcher.switchEdition(login);
        MainActivity main = AppTestSupport.openNext(login, MainActivity.class, 1000);

        assertTrue(shown(main, HomeFragment.class) != null);
        // Each tab tap should show its own fragment and stop showing the one before it.
        click(main.findViewById(R.id.fl_bottom_lobby));
        assertTrue(shown(main, LobbyFragment.class) != null);
        assertTrue(shown(main, HomeFragment.class) == null);
        click(main.findViewById(R.id.fl_bottom_message));
        assertTrue(shown(main, NewsHomeFragment.class) != null);
        click(main.findViewById(R.id.fl_bottom_mine));
        assertTrue(shown(main, MineFragment.class) != null);
        // The tab view's selected state follows the tab that is shown.
        assertTrue(main.findViewById(R.id.fl_bottom_mine).isSelected());
        click(main.findViewById(R.id.fl_bottom_home));
        HomeFragment home = (HomeFragment) shown(main, HomeFragment.class);
        // "more" beside the news is tab 3
        click(home.requireView().findViewById(R.id.iv_home_message_more));
        assertTrue(shown(main, NewsHomeFragment.class) != null);

        // Back on the home tab, the edition panel finishes MainActivity and opens
        // MainActivityFitOld in its place.
        click(main.findViewById(R.id.fl_bottom_home));
        click(home.requireView().findViewById(R.id.fitOldPanel));
        assertTrue(main.isFinishing());
        MainActivityFitOld fitOld = AppTestSupport.openNext(main, MainActivityFitOld.class, 1000);
        assertTrue(shown(fitOld, HomeFragmentFitOld.class) != null);
        click(fitOld.findViewById(R.id.fl_bottom_lobby));
        assertTrue(shown(fitOld, LobbyFragmentFitOld.class) != null);
        click(fitOld.findViewById(R.id.fl_bottom_mine));
        assertTrue(shown(fitOld, MineFragmentFitOld.class) != null);

        // the saved edition is the one the next start opens
        Activity again = Robolectric.buildActivity(Activity.class).setup().get();
        EditionSwitcher.switchEdition(again);
        assertEquals(MainActivityFitOld.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());

        // Switching back from MainActivityFitOld works the same way. The switchEdition call that
        // follows opens MainActivity again, which shows the saved choice follows the last switch.
        click(fitOld.findViewById(R.id.fl_bottom_home));
        click(shown(fitOld, HomeFragmentFitOld.class).requireView().findViewById(R.id.normalPanel));
        assertTrue(fitOld.isFinishing());
        AppTestSupport.openNext(fitOld, MainActivity.class, 1000);
        EditionSwitcher.switchEdition(again);
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        // The mine tab on the first main screen is no longer selected, because home was the last
        // tab tapped there.
        assertFalse(main.findViewById(R.id.fl_bottom_mine).isSelected());
    }
}
