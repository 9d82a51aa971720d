/*
 * Tests the task screens TaskHomeActivity and TaskHomeActivityFitOld against a per-test
 * CampusServer. Each screen is a TabLayout over a ViewPager2 holding three TaskListFragment pages.
 * AppTestSupport.signIn chooses whose tasks the server returns: m1001 for the main screen and
 * m1002 for the fit-old one. page() finds a page's fragment by tag, and tab() selects the tab
 * first so that page exists and has loaded. Tests cover the three lists, paging of the in-progress
 * list, tab fonts, opening a task, the fit-old screen's own fragment and adapter classes, and the
 * refusal toast when nobody is signed in.
 */
package com.priribex.sd.enroll.mvp.ui.activity.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.google.android.material.tabs.TabLayout;
import com.priribex.sd.enroll.AppTestSupport;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskDoneDTO;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskMineDTO;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskTodoDTO;
import com.priribex.sd.enroll.mvp.ui.activity.backup.WapHomeActivity;
import com.priribex.sd.enroll.task.di.CompletedTaskFragment;
import com.priribex.sd.enroll.task.di.CompletedTaskFragment2;
import com.priribex.sd.enroll.task.di.InProgressTaskFragment;
import com.priribex.sd.enroll.task.di.InProgressTaskFragment2;
import com.priribex.sd.enroll.task.di.InitiatedTaskFragment;
import com.priribex.sd.enroll.task.di.MyInitiatedTaskFragment;
import com.priribex.sd.enroll.task.di.TaskListFragment;
import com.priribex.sd.enroll.ui.task.adapter.TaskDoneFitOldAdapter;
import com.priribex.sd.enroll.ui.task.adapter.TaskMineFitOldAdapter;
import com.priribex.sd.enroll.ui.task.adapter.TaskTodoFitOldAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.CampusServer;

@RunWith(RobolectricTestRunner.class)
public class TaskHomeActivityTest {
    private CampusServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Selects the tab at position and returns its list fragment (FragmentStateAdapter tags them "f" + id). */
    private static TaskListFragment<?> tab(AppCompatActivity activity, int position) {
        ((TabLayout) activity.findViewById(R.id.tab_layout_ath)).getTabAt(position).select();
        // Selecting the tab moves the pager; the idle lets the page's fragment be created and its
        // list request complete before the lookup.
        AppTestSupport.idle(1000);
        return page(activity, position);
    }

    /** The list fragment on page position of the screen's ViewPager2 (FragmentStateAdapter tags them "f" + id). */
    private static TaskListFragment<?> page(AppCompatActivity activity, int position) {
        // findFragmentByTag returns null for a page not yet created, and the cast passes that null
        // through.
        return (TaskListFragment<?>) activity.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    @Test
    public void showsTheAccountsTasksInThreeTabsAndLoadsTheNextPage() {
        // Signing in as m1001 makes the server return that member's tasks.
        AppTestSupport.signIn(server, "m1001");
        TaskHomeActivity activity = Robolectric.buildActivity(TaskHomeActivity.class).setup().get();
        AppTestSupport.idle(1500);

        // Page 0 exists after setup without any tab selection, being the pager's starting page.
        TaskListFragment<?> inProgress = page(activity, 0);
        assertTrue(inProgress instanceof InProgressTaskFragment);
        // page 1 holds 10 of the 12 tasks waiting on the account; load-more brings the other 2
        assertEquals(10, inProgress.adapter.getData().size());
        // Fires the load-more listener as reaching the list end would; the 2 remaining tasks
        // arrive, and the short page ends load-more.
        inProgress.adapter.getLoadMoreModule().loadMoreToLoading();
        AppTestSupport.idle(1000);
        List<TaskTodoDTO> todo = ((InProgressTaskFragment) inProgress).adapter.getData();
        assertEquals(12, todo.size());
        // Indexes 0 and 11 pin the first and last of the 12 tasks across both pages, in the
        // server's order.
        assertEquals("请假申请", todo.get(0).getSubject());
        assertEquals("社团活动审批", todo.get(11).getSubject());
        assertEquals(LoadMoreStatus.End, inProgress.adapter.getLoadMoreModule().getLoadMoreStatus());

        // Tab 1 holds completed tasks; all 3 fit in one page.
        List<TaskDoneDTO> done = ((CompletedTaskFragment) tab(activity, 1)).adapter.getData();
        assertEquals(3, done.size());
        assertEquals("助学金申请", done.get(0).getPROCESS_NAME());
        assertEquals("流程结束", done.get(0).getNODE_NAME());

        List<TaskMineDTO> mine = ((MyInitiatedTaskFragment) tab(activity, 2)).adapter.getData();
        assertEquals(4, mine.size());
        assertEquals("学院审批", mine.get(1).getOriginName());
        // the selected tab's title is in poppins_medium, the others in poppins_regular
        TabLayout tabs = activity.findViewById(R.id.tab_layout_ath);
        // assertSame needs the exact Typeface instance ResourcesCompat returns for each font
        // resource. Tab 2 is selected last, so it alone carries the medium font.
        assertSame(ResourcesCompat.getFont(activity, R.font.poppins_medium), ((TextView) tabs.getTabAt(2).getCustomView()).getTypeface());
        assertSame(ResourcesCompat.getFont(activity, R.font.poppins_regular), ((TextView) tabs.getTabAt(0).getCustomView()).getTypeface());

        // a task opens its link in the app's web page
        RecyclerView list = inProgress.requireView().findViewById(R.id.rv_task);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WapHomeActivity.class.getName(), opened.getComponent().getClassName());
        // The web_url extra carries the first task's link as the server gave it.
        assertEquals("http://portal.campus.example/task/detail?id=1", opened.getStringExtra("web_url"));
    }

    @Test
    public void fitOldScreenShowsTheSameListsInItsOwnFragments() {
        AppTestSupport.signIn(server, "m1002");
        TaskHomeActivityFitOld activity = Robolectric.buildActivity(TaskHomeActivityFitOld.class).setup().get();
        AppTestSupport.idle(1500);

        // The fit-old screen uses the numbered fragment classes with the FitOld adapters; 3, 2 and
        // 10 are the counts seeded for m1002.
        InProgressTaskFragment2 inProgress = (InProgressTaskFragment2) page(activity, 0);
        assertTrue(inProgress.adapter instanceof TaskTodoFitOldAdapter);
        assertEquals(3, inProgress.adapter.getData().size());
        CompletedTaskFragment2 completed = (CompletedTaskFragment2) tab(activity, 1);
        assertTrue(completed.adapter instanceof TaskDoneFitOldAdapter);
        assertEquals(2, completed.adapter.getData().size());
        InitiatedTaskFragment initiated = (InitiatedTaskFragment) tab(activity, 2);
        assertTrue(initiated.adapter instanceof TaskMineFitOldAdapter);
        assertEquals(10, initiated.adapter.getData().size());
    }

    @Test
    public void withNoAccountSignedInTheServerRefusesAndTheListStaysEmpty() {
        // Without signIn, the screen's request carries no account and the server refuses it.
        TaskHomeActivity activity = Robolectric.buildActivity(TaskHomeActivity.class).setup().get();
        AppTestSupport.idle(1500);

        // The refused request leaves the list empty, shows the server's message as a toast, and
        // starts nothing.
        assertEquals(0, page(activity, 0).adapter.getData().size());
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
