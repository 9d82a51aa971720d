/*
 * Dagger members injector for MineFragment: each injectMembers call obtains an
 * InformationPresenter from the stored provider and passes it to the base fragment injector, which
 * sets the fragment's presenter field.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
  private final Provider<InformationPresenter> informationPresenterProvider;

  public MineFragmentMembersInjector(Provider<InformationPresenter> informationPresenterProvider) {
    this.informationPresenterProvider = informationPresenterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<InformationPresenter> informationPresenterProvider) {
    return new MineFragmentMembersInjector(informationPresenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // get() is called per injection; the fragment ends up with whatever instance the provider's
    // scope yields, shared or new.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, informationPresenterProvider.get());
  }
}
