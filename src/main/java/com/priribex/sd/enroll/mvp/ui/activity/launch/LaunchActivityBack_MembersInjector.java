package com.priribex.sd.enroll.mvp.ui.activity.launch;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.jess.arms.base.d_2;

import d.g_2;

import f.b.c_2;

/**
 * Injects a LoginPresenter into LaunchActivityBack. The provider's get() is called on every
 * injection, so the provider decides whether instances are shared.
 */
public final class LaunchActivityBack_MembersInjector
        implements g_2<LaunchActivityBack> {
    private final c_2<LoginPresenter> loginPresenterProvider;

    public LaunchActivityBack_MembersInjector(c_2<LoginPresenter> loginPresenterProvider) {
        this.loginPresenterProvider = loginPresenterProvider;
    }

    @Override
    public void a(LaunchActivityBack launchActivityBack) {
        d_2.c(launchActivityBack, (LoginPresenter)this.loginPresenterProvider.get());
    }

    /**
     * Factory taking the same provider as the constructor.
     */
    public static g_2<LaunchActivityBack> create(c_2<LoginPresenter> loginPresenterProvider) {
        return new LaunchActivityBack_MembersInjector(loginPresenterProvider);
    }
}
