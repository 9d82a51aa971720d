/*
 * Gives a NewsActivity its NewsPresenter by requesting one from the stored provider whenever
 * injectMembers runs and passing it to the base activity injector.
 */
package com.priribex.sd.enroll.mvp.ui.activity.news;

import com.priribex.sd.enroll.mvp.presenter.NewsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsActivity_MembersInjector implements MembersInjector<NewsActivity> {
    /**
     * Final and set once in the constructor; every later injection reads presenters from this same
     * provider.
     */
    private final Provider<NewsPresenter> presenterProvider;

    public NewsActivity_MembersInjector(Provider<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsActivity> create(
            Provider<NewsPresenter> presenterProvider) {
        return new NewsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
