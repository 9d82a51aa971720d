/*
 * Gives an UpdatePwdActivity its LoginPresenter. The constructor, or create, keeps the provider,
 * and injectMembers later reads it and passes the result to the base activity's mPresenter
 * injector.
 */
package com.priribex.sd.enroll.mvp.ui.activity.login;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class UpdatePwdActivity_MembersInjector implements MembersInjector<UpdatePwdActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public UpdatePwdActivity_MembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<UpdatePwdActivity> create(Provider<LoginPresenter> loginPresenterProvider) {
    return new UpdatePwdActivity_MembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(UpdatePwdActivity instance) {
    // The provider is read anew on each call, so injecting the same activity twice replaces its
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
  }
}
