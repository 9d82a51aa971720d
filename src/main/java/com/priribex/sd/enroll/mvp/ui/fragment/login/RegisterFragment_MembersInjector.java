package com.priribex.sd.enroll.mvp.ui.fragment.login;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;

import d.g_2;
import f.b.c_2;

/**
 * Injects LoginPresenter, the same presenter type LoginFragment uses; fetched from the provider
 * per call.
 */
public final class RegisterFragment_MembersInjector implements g_2<RegisterFragment> {
  private final c_2<LoginPresenter> presenterProvider;

  public RegisterFragment_MembersInjector(c_2<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static g_2<RegisterFragment> create(c_2<LoginPresenter> presenterProvider) {
    return new RegisterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void a(RegisterFragment instance) {
    com.jess.arms.base.g_2.c(instance, presenterProvider.get());
  }
}
