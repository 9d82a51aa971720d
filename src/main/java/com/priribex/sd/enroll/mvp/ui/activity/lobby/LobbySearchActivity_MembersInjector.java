package com.priribex.sd.enroll.mvp.ui.activity.lobby;

import com.priribex.sd.enroll.mvp.presenter.LobbyPresenter;
import com.jess.arms.base.d_2;

import d.g_2;

import f.b.c_2;

/**
 * Injects a LobbyPresenter into LobbySearchActivity. The provider's get() is called on every
 * injection, so the provider decides whether instances are shared.
 */
public final class LobbySearchActivity_MembersInjector
        implements g_2<LobbySearchActivity> {
    private final c_2<LobbyPresenter> lobbyPresenterProvider;

    public LobbySearchActivity_MembersInjector(c_2<LobbyPresenter> lobbyPresenterProvider) {
        this.lobbyPresenterProvider = lobbyPresenterProvider;
    }

    /**
     * Factory taking the same provider as the constructor.
     */
    public static g_2<LobbySearchActivity> create(c_2<LobbyPresenter> lobbyPresenterProvider) {
        return new LobbySearchActivity_MembersInjector(lobbyPresenterProvider);
    }

    @Override
    public void a(LobbySearchActivity lobbySearchActivity) {
        d_2.c(lobbySearchActivity, (LobbyPresenter)this.lobbyPresenterProvider.get());
    }
}
