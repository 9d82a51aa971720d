/*
 * Keeps one fragment slot per tab and the shown tab in currentTab, where 0 means none yet.
 * switchTab is the only path that changes either, and initData and the click handler only choose
 * an index for it.
 */
package com.priribex.sd.enroll.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.api.HomeContract;
import com.priribex.sd.enroll.component.HomeComponentImpl;
import com.priribex.sd.enroll.mvp.presenter.HomePresenter;
import com.priribex.sd.enroll.mvp.ui.fragment.main.HomeFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.LobbyFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.MineFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.main.NewsHomeFragment;

/**
 * The main screen: the bottom bar's tabs (1 Home, 2 app lobby, 3 news, 4 Mine) over one content
 * area; each tab's fragment is made when the tab is first shown and kept while others show.
 */
public class MainActivity extends BaseActivity<HomePresenter> implements HomeContract.HomeView {
    /**
     * The slot index is the tab number minus one, so tab 4 lives in tabFragments[3].
     */
    private final Fragment[] tabFragments = new Fragment[4];
    private int currentTab;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        HomeComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Since currentTab starts at 0, this first call skips the hide step and adds HomeFragment.
        switchTab(1);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // Any other view id changes nothing.
        if (id == R.id.fl_bottom_home) {
            switchTab(1);
        } else if (id == R.id.fl_bottom_lobby) {
            switchTab(2);
        } else if (id == R.id.fl_bottom_message) {
            switchTab(3);
        } else if (id == R.id.fl_bottom_mine) {
            switchTab(4);
        }
    }

    /** Shows tab index (1 to 4, in the bottom bar's order). */
    public void switchTab(int index) {
        // Reselecting the shown tab returns early, so nothing is hidden, shown or committed again.
        if (index == currentTab) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab != 0) {
            // Hiding rather than removing keeps the fragment and its views for the next visit.
            transaction.hide(tabFragments[currentTab - 1]);
        }
        Fragment fragment = tabFragments[index - 1];
        if (fragment == null) {
            // Any index other than 1, 2 or 3 builds MineFragment, yet the index must stay within 1
            // to 4 because it indexes the array.
            fragment = index == 1 ? new HomeFragment() : index == 2 ? new LobbyFragment() : index == 3 ? new NewsHomeFragment() : new MineFragment();
            tabFragments[index - 1] = fragment;
            transaction.add(R.id.fl_main_content, fragment);
        } else {
            transaction.show(fragment);
        }
        // commitNow applies the change before currentTab is updated and the bar is redrawn.
        transaction.commitNow();
        currentTab = index;
        // Exactly one item ends up selected: index 3 selects only fl_bottom_message.
        findViewById(R.id.fl_bottom_home).setSelected(index == 1);
        findViewById(R.id.fl_bottom_lobby).setSelected(index == 2);
        findViewById(R.id.fl_bottom_message).setSelected(index == 3);
        findViewById(R.id.fl_bottom_mine).setSelected(index == 4);
    }

    /**
     * Events sent to this view are not acted on here.
     */
    @Override
    public void dispatchEvent(@NonNull String flags, @Nullable Object data) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }
}
