/*
 * Gives SettingActivity its presenter. Each injectMembers call takes a LoginPresenter from the
 * provider and passes it to the shared base-activity injector, which assigns it to the activity's
 * presenter field.
 */
package com.priribex.sd.enroll.mvp.ui.activity;

import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<LoginPresenter> loginPresenterProvider;

  public SettingActivityMembersInjector(Provider<LoginPresenter> loginPresenterProvider) {
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<LoginPresenter> loginPresenterProvider) {
    return new SettingActivityMembersInjector(loginPresenterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
      // The provider is asked on every injection, so whether instances are shared depends on the
      // provider's scope, not on this class.
      BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenterProvider.get());
  }
}
