/*
 * Gives a NewsSearchActivity its NewsPresenter: the stored provider is asked for a presenter on
 * each injectMembers call, and the result goes to the base activity injector.
 */
package com.priribex.sd.enroll.mvp.ui.activity.news;

import com.priribex.sd.enroll.mvp.presenter.NewsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsSearchActivity_MembersInjector implements MembersInjector<NewsSearchActivity> {
    private final Provider<NewsPresenter> presenterProvider;

    public NewsSearchActivity_MembersInjector(Provider<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory that does the same as the constructor but returns the MembersInjector
     * interface type.
     */
    public static MembersInjector<NewsSearchActivity> create(
            Provider<NewsPresenter> presenterProvider) {
        return new NewsSearchActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NewsSearchActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
