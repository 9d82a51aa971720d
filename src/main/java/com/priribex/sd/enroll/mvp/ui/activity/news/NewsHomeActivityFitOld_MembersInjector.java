/*
 * Gives a NewsHomeActivityFitOld its NewsPresenter. create or the constructor stores a provider,
 * and injectMembers later asks it for a presenter and passes that to the base activity injector.
 */
package com.priribex.sd.enroll.mvp.ui.activity.news;

import com.priribex.sd.enroll.mvp.presenter.NewsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsHomeActivityFitOld_MembersInjector implements MembersInjector<NewsHomeActivityFitOld> {
    private final Provider<NewsPresenter> presenterProvider;

    public NewsHomeActivityFitOld_MembersInjector(Provider<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NewsHomeActivityFitOld> create(
            Provider<NewsPresenter> presenterProvider) {
        return new NewsHomeActivityFitOld_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsHomeActivityFitOld instance) {
        // A null provider is accepted at construction and only fails here, with a
        // NullPointerException.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
