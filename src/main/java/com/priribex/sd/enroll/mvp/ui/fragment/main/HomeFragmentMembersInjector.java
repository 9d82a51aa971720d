/*
 * Dagger members injector for HomeFragment: each call to injectMembers takes a HomePresenter from
 * the stored provider and hands it, with the fragment, to the base fragment injector, which sets
 * the fragment's presenter field.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import com.priribex.sd.enroll.mvp.presenter.HomePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> homePresenterProvider;

  public HomeFragmentMembersInjector(Provider<HomePresenter> homePresenterProvider) {
    this.homePresenterProvider = homePresenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> homePresenterProvider) {
    return new HomeFragmentMembersInjector(homePresenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider's get() runs on every injection, so whether fragments share a presenter depends
    // on the provider's scope.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, homePresenterProvider.get());
  }
}
