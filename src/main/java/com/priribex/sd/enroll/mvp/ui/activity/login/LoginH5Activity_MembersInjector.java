package com.priribex.sd.enroll.mvp.ui.activity.login;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.jess.arms.base.d_2;

import d.g_2;

public final class LoginH5Activity_MembersInjector implements g_2<LoginH5Activity> {
  private final f.b.c_2<LoginPresenter> loginPresenterProvider;

  public LoginH5Activity_MembersInjector(f.b.c_2<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static g_2<LoginH5Activity> create(f.b.c_2<LoginPresenter> loginPresenterProvider) {
    // Same result as calling the constructor directly.
    return new LoginH5Activity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void a(LoginH5Activity instance) {
    // Takes a new value from the provider on every injection; whether instances are shared depends
    // on the provider.
    d_2.c(instance, loginPresenterProvider.get());
  }
}
