/*
 * Lets a DI container supply a HomeFragmentFitOld with its presenter. create wraps a HomePresenter
 * Provider, and injectMembers later applies it to a given fragment instance.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import com.priribex.sd.enroll.mvp.presenter.HomePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeFragmentFitOld_MembersInjector implements MembersInjector<HomeFragmentFitOld> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragmentFitOld_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragmentFitOld> create(Provider<HomePresenter> presenterProvider) {
    return new HomeFragmentFitOld_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragmentFitOld instance) {
    // Calls get on every injection, so each injected fragment receives whatever instance the
    // Provider yields at that moment.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
  }
}
