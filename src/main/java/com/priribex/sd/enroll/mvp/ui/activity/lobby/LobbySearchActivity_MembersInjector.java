/*
 * Dagger members injector for LobbySearchActivity. create wraps a LobbyPresenter provider.
 * injectMembers gets a presenter from it and sets it as the activity's presenter through
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.priribex.sd.enroll.mvp.ui.activity.lobby;

import com.priribex.sd.enroll.mvp.presenter.LobbyPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LobbySearchActivity_MembersInjector
        implements MembersInjector<LobbySearchActivity> {
    private final Provider<LobbyPresenter> lobbyPresenterProvider;

    public LobbySearchActivity_MembersInjector(Provider<LobbyPresenter> lobbyPresenterProvider) {
        this.lobbyPresenterProvider = lobbyPresenterProvider;
    }

    public static MembersInjector<LobbySearchActivity> create(Provider<LobbyPresenter> lobbyPresenterProvider) {
        return new LobbySearchActivity_MembersInjector(lobbyPresenterProvider);
    }

    @Override
    public void injectMembers(LobbySearchActivity lobbySearchActivity) {
        // Calls the provider anew on each injection, so each activity instance receives whatever
        // presenter that provider's scope yields.
        BaseActivity_MembersInjector.injectMPresenter(lobbySearchActivity, (LobbyPresenter)this.lobbyPresenterProvider.get());
    }
}
