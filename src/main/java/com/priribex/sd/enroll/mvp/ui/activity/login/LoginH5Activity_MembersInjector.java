/*
 * Gives a LoginH5Activity its LoginPresenter. It takes the presenter from the provider kept at
 * construction and hands it to the base activity's mPresenter injector.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginH5Activity_MembersInjector implements MembersInjector<LoginH5Activity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public LoginH5Activity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<LoginH5Activity> create(Provider<LoginPresenter> loginPresenterProvider) {
    return new LoginH5Activity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(LoginH5Activity instance) {
    // The provider is read again on every call, so each injected activity gets whatever the
    // provider yields at that moment.
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
  }
}
