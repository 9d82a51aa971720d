/*
 * Gives a MessageHomeActivity its MessagePresenter: injectMembers pulls one from the stored
 * provider and hands it, with the activity, to the base activity injector.
 */
package com.priribex.sd.enroll.mvp.ui.activity.message;

import com.priribex.sd.enroll.mvp.presenter.MessagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageHomeActivity_MembersInjector implements MembersInjector<MessageHomeActivity> {
    private final Provider<MessagePresenter> presenterProvider;

    public MessageHomeActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageHomeActivity> create(
            Provider<MessagePresenter> presenterProvider) {
        return new MessageHomeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageHomeActivity instance) {
        // The provider is asked on every call, so calling injectMembers twice on one activity
        // requests a presenter twice.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
