/*
 * Gives MainActivity its presenter. Each injectMembers call takes a HomePresenter from the
 * provider and passes it to the shared base-activity injector, which stores it in the activity's
 * presenter field.
 */
package com.priribex.sd.enroll.mvp.ui.activity;

import com.priribex.sd.enroll.mvp.presenter.HomePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<HomePresenter> homePresenterProvider;

  public MainActivityMembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<HomePresenter> homePresenterProvider) {
    return new MainActivityMembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
      // The provider is asked on every call, so whether activities share one presenter depends on
      // how that provider is scoped.
      BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
  }
}
