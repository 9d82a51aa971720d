/*
 * Declares one injection method per news screen, each named after its target, including the Home
 * news tab and the notice screen. NewsPageFragment builds the component through
 * DaggerNewsComponent, with the app-wide component and itself as the NewsView, then injects
 * itself.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.NewsContract;
import com.priribex.sd.enroll.feature.ui.fragment.news.NewsListFragment;
import com.priribex.sd.enroll.feature.ui.fragment.news.NewsPageFragment;
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsActivity;
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsHomeActivityFitOld;
import com.priribex.sd.enroll.mvp.ui.activity.news.NewsSearchActivity;
import com.priribex.sd.enroll.mvp.ui.activity.notice.NoticeNewActivity;
import com.priribex.sd.enroll.mvp.ui.fragment.main.NewsHomeFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * The news screens' component: each screen gets a NewsPresenter bound to the view given to
 * Builder.module.
 */
public interface NewsComponent {
    void injectNewsSearchActivityMembers(NewsSearchActivity activity);

    /**
     * NewsListFragment extends NewsPageFragment but has its own method. Its inject override calls
     * this one, so its fields are filled through the subclass type.
     */
    void injectNewsListFragmentMembers(NewsListFragment fragment);

    void injectNoticeNewActivityMembers(NoticeNewActivity activity);

    void injectNewsActivityMembers(NewsActivity activity);

    void injectNewsPageFragmentMembers(NewsPageFragment fragment);

    void injectNewsHomeFragmentMembers(NewsHomeFragment fragment);

    void injectNewsHomeActivityFitOldMembers(NewsHomeActivityFitOld activity);

    /**
     * module takes the NewsView instance that the presenter reports to, despite the parameter
     * name.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(NewsContract.NewsView module);

        NewsComponent build();
    }
}
