/*
 * Gives a NoticeActivity its NoticePresenter by asking the stored provider for one on each
 * injectMembers call and passing it to the base activity injector.
 */
package com.priribex.sd.enroll.mvp.ui.activity.notice;

import com.priribex.sd.enroll.mvp.presenter.NoticePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticeActivity_MembersInjector implements MembersInjector<NoticeActivity> {
    private final Provider<NoticePresenter> presenterProvider;

    public NoticeActivity_MembersInjector(Provider<NoticePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NoticeActivity> create(
            Provider<NoticePresenter> presenterProvider) {
        return new NoticeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NoticeActivity instance) {
        // A null provider is not caught at construction; the NullPointerException surfaces here
        // instead.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
