/*
 * Dagger members injector for LobbyFragment: each injectMembers call takes a LobbyPresenter from
 * the stored provider and passes it to the base fragment injector, which sets the presenter field.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import com.priribex.sd.enroll.mvp.presenter.LobbyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LobbyFragmentMembersInjector implements MembersInjector<LobbyFragment> {
  private final Provider<LobbyPresenter> lobbyPresenterProvider;

  public LobbyFragmentMembersInjector(Provider<LobbyPresenter> lobbyPresenterProvider) {
    this.lobbyPresenterProvider = lobbyPresenterProvider;
  }

  public static MembersInjector<LobbyFragment> create(Provider<LobbyPresenter> lobbyPresenterProvider) {
    return new LobbyFragmentMembersInjector(lobbyPresenterProvider);
  }

  @Override
  public void injectMembers(LobbyFragment instance) {
    // The provider is queried anew on every call, so injecting the same fragment twice replaces
    // its presenter reference.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, lobbyPresenterProvider.get());
  }
}
