/*
 * Binds has no body: Dagger hands out LobbyModel wherever LobbyContract.Model is requested, and
 * builds LobbyModel itself.
 */
package com.priribex.sd.enroll.di.module;

import com.priribex.sd.enroll.api.LobbyContract;
import com.priribex.sd.enroll.mvp.model.LobbyModel;

import dagger.Binds;
import dagger.Module;

/**
 * The lobby's model binding, named by LobbyComponent: LobbyModel serves as LobbyContract.Model.
 */
@Module
public abstract class LobbyModule {

    @Binds
    abstract LobbyContract.Model bindLobbyModel(LobbyModel model);
}
