/*
 * Supplies a RegisterFragment with a presenter through Dagger member injection, and the presenter
 * type is LoginPresenter. The stored Provider is queried on every injectMembers call, and the base
 * fragment's injector assigns the result.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.login;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisterFragment_MembersInjector implements MembersInjector<RegisterFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  public RegisterFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterFragment> create(Provider<LoginPresenter> presenterProvider) {
    return new RegisterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterFragment instance) {
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
