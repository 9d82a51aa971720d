/*
 * Gives a NoticeNewActivity a NewsPresenter: injectMembers requests one from the stored provider
 * and hands it, with the activity, to the base activity injector.
 */
package com.priribex.sd.enroll.mvp.ui.activity.notice;

import com.priribex.sd.enroll.mvp.presenter.NewsPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeNewActivity_MembersInjector implements MembersInjector<NoticeNewActivity> {
    /**
     * Final and set once, so every injection by this object draws from the same provider.
     */
    private final Provider<NewsPresenter> presenterProvider;

    public NoticeNewActivity_MembersInjector(Provider<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NoticeNewActivity> create(
            Provider<NewsPresenter> presenterProvider) {
        return new NoticeNewActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NoticeNewActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
