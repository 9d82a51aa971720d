/*
 * Gives a MessageDetailsActivity its MessagePresenter. The provider is stored at construction, and
 * injectMembers asks it for a presenter and passes that to the base activity injector.
 */
package com.priribex.sd.enroll.mvp.ui.activity.message;

import com.priribex.sd.enroll.mvp.presenter.MessagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageDetailsActivity_MembersInjector implements MembersInjector<MessageDetailsActivity> {
    private final Provider<MessagePresenter> presenterProvider;

    public MessageDetailsActivity_MembersInjector(Provider<MessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageDetailsActivity> create(
            Provider<MessagePresenter> presenterProvider) {
        return new MessageDetailsActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageDetailsActivity instance) {
        // The provider is not checked when it is stored, so a null one only fails here, with a
        // NullPointerException.
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
