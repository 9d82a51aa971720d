/*
 * Gives a MessageHomeActivityFitOld its MessagePresenter by holding a provider and passing a newly
 * requested presenter to the base activity injector on each injectMembers call.
 */
package com.priribex.sd.enroll.mvp.ui.activity.message;

import com.priribex.sd.enroll.mvp.presenter.MessagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageHomeActivityFitOld_MembersInjector implements MembersInjector<MessageHomeActivityFitOld> {
    private final Provider<MessagePresenter> presenterProvider;

    public MessageHomeActivityFitOld_MembersInjector(Provider<MessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Static factory equal to the constructor; it returns the interface type so callers need not
     * name this class.
     */
    public static MembersInjector<MessageHomeActivityFitOld> create(
            Provider<MessagePresenter> presenterProvider) {
        return new MessageHomeActivityFitOld_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageHomeActivityFitOld instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
