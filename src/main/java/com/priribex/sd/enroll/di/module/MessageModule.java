/*
 * An abstract Binds method: any request for MessageContract.Model gets MessageModel, which Dagger
 * must be able to build.
 */
package com.priribex.sd.enroll.di.module;

import com.priribex.sd.enroll.api.MessageContract;
import com.priribex.sd.enroll.mvp.model.MessageModel;

import dagger.Binds;
import dagger.Module;

/**
 * The message screens' model: MessageModel serves as MessageContract.Model.
 */
@Module
public abstract class MessageModule {

    @Binds
    abstract MessageContract.Model bindMessageModel(MessageModel model);
}
