/*
 * Dagger members injector for MineFragmentFitOld: injectMembers fetches an InformationPresenter
 * from the stored provider and passes it to the base fragment injector, which sets the fragment's
 * presenter field.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragmentFitOldMembersInjector implements MembersInjector<MineFragmentFitOld> {
  private final Provider<InformationPresenter> informationPresenterProvider;

  public MineFragmentFitOldMembersInjector(
      Provider<InformationPresenter> informationPresenterProvider) {
    this.informationPresenterProvider = informationPresenterProvider;
  }

  public static MembersInjector<MineFragmentFitOld> create(
      Provider<InformationPresenter> informationPresenterProvider) {
    return new MineFragmentFitOldMembersInjector(informationPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragmentFitOld instance) {
    // The presenter comes from a fresh get() call on each injection, so whether it is shared with
    // other fragments depends on how the provider is scoped.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, informationPresenterProvider.get());
  }
}
