package com.priribex.sd.enroll.mvp.ui.activity.login;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.jess.arms.base.d_2;

import d.g_2;

/**
 * Injects the same LoginPresenter type that the LoginH5Activity injector uses.
 */
public final class UpdatePwdActivity_MembersInjector implements g_2<UpdatePwdActivity> {
  private final f.b.c_2<LoginPresenter> loginPresenterProvider;

  public UpdatePwdActivity_MembersInjector(f.b.c_2<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static g_2<UpdatePwdActivity> create(f.b.c_2<LoginPresenter> loginPresenterProvider) {
    return new UpdatePwdActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void a(UpdatePwdActivity instance) {
    // Each call takes a fresh value from loginPresenterProvider rather than caching one.
    d_2.c(instance, loginPresenterProvider.get());
  }
}
