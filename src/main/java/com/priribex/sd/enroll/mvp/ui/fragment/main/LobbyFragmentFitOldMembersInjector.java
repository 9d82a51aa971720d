/*
 * Dagger members injector for LobbyFragmentFitOld: injectMembers pulls a LobbyPresenter from the
 * stored provider and passes it to the base fragment injector, which sets the fragment's presenter
 * field.
 */
package com.priribex.sd.enroll.mvp.ui.fragment.main;

import com.priribex.sd.enroll.mvp.presenter.LobbyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LobbyFragmentFitOldMembersInjector implements MembersInjector<LobbyFragmentFitOld> {
  private final Provider<LobbyPresenter> lobbyPresenterProvider;

  public LobbyFragmentFitOldMembersInjector(Provider<LobbyPresenter> lobbyPresenterProvider) {
    this.lobbyPresenterProvider = lobbyPresenterProvider;
  }

  public static MembersInjector<LobbyFragmentFitOld> create(
      Provider<LobbyPresenter> lobbyPresenterProvider) {
    return new LobbyFragmentFitOldMembersInjector(lobbyPresenterProvider);
  }

  @Override
  public void injectMembers(LobbyFragmentFitOld instance) {
    // get() runs once per injection, so each fragment instance receives whatever the provider
    // returns at that moment, shared or fresh as its scope decides.
    com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, lobbyPresenterProvider.get());
  }
}
