package com.priribex.sd.enroll.mvp.ui.fragment.login;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;

import d.g_2;
import f.b.c_2;

/**
 * Injects LoginPresenter into LoginFragment; every call to a fetches from the provider again.
 */
public final class LoginFragment_MembersInjector implements g_2<LoginFragment> {
  private final c_2<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(c_2<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<LoginFragment> create(c_2<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(LoginFragment instance) {
    com.jess.arms.base.g_2.c(instance, presenterProvider.get());
  }
}
