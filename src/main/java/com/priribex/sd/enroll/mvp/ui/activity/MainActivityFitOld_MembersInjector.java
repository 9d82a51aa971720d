package com.priribex.sd.enroll.mvp.ui.activity;

import com.priribex.sd.enroll.mvp.presenter.HomePresenter;
import com.jess.arms.base.d_2;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Takes a HomePresenter from the provider on every injectMembers call and hands it to d_2.c
 * together with the activity.
 */
public final class MainActivityFitOld_MembersInjector implements MembersInjector<MainActivityFitOld> {
  private final Provider<HomePresenter> homePresenterProvider;

  public MainActivityFitOld_MembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<MainActivityFitOld> create(
      Provider<HomePresenter> homePresenterProvider) {
    return new MainActivityFitOld_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(MainActivityFitOld instance) {
    d_2.c(instance, homePresenterProvider.get());
  }
}
