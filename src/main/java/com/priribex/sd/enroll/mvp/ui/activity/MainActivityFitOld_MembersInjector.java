/*
 * Supplies the single dependency MainActivityFitOld receives here, its HomePresenter. It writes
 * the presenter into the slot declared by BaseActivity rather than into a field of the activity
 * itself.
 */
package com.priribex.sd.enroll.mvp.ui.activity;

import com.priribex.sd.enroll.mvp.presenter.HomePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Takes a HomePresenter from the provider on every injectMembers call and hands it to BaseActivity_MembersInjector.injectMPresenter
 * together with the activity.
 */
public final class MainActivityFitOld_MembersInjector implements MembersInjector<MainActivityFitOld> {
  private final Provider<HomePresenter> homePresenterProvider;

  public MainActivityFitOld_MembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  /**
   * Holds the provider unresolved; a HomePresenter is requested only when injectMembers runs.
   */
  public static MembersInjector<MainActivityFitOld> create(
      Provider<HomePresenter> homePresenterProvider) {
    return new MainActivityFitOld_MembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(MainActivityFitOld instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
  }
}
