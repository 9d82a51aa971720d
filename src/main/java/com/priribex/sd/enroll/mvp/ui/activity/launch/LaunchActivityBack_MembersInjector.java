/*
 * Dagger members injector for LaunchActivityBack. create wraps a LoginPresenter provider.
 * injectMembers takes one presenter from that provider and passes it to
 * BaseActivity_MembersInjector.injectMPresenter, which sets the activity's presenter.
 */
package com.priribex.sd.enroll.mvp.ui.activity.launch;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivityBack_MembersInjector
        implements MembersInjector<LaunchActivityBack> {
    private final Provider<LoginPresenter> loginPresenterProvider;

    public LaunchActivityBack_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
    }

    @Override
    public void injectMembers(LaunchActivityBack launchActivityBack) {
        // Calls get() once per injection, so the provider's scope decides whether activities share
        // a presenter.
        BaseActivity_MembersInjector.injectMPresenter(launchActivityBack, this.loginPresenterProvider.get());
    }

    public static MembersInjector<LaunchActivityBack> create(Provider<LoginPresenter> loginPresenterProvider) {
        return new LaunchActivityBack_MembersInjector(loginPresenterProvider);
    }
}
