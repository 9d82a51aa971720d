/*
 * Supplies a LoginFragment with its presenter through Dagger member injection. The constructor or
 * create stores a Provider. Each injectMembers call takes one LoginPresenter from that Provider
 * and hands it to the base fragment's injector.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.login;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<LoginPresenter> presenterProvider;

  public LoginFragment_MembersInjector(Provider<LoginPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<LoginPresenter> presenterProvider) {
    return new LoginFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The base-class helper assigns the presenter field, so this class sets no LoginFragment field
    // itself.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
