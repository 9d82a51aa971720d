/*
 * A Binds method with no body: Dagger supplies NoticeModel, which it builds itself, wherever
 * NoticeContract.Model is needed.
 */
package com.priribex.sd.enroll.di.module;

import com.priribex.sd.enroll.api.NoticeContract;
import com.priribex.sd.enroll.mvp.model.NoticeModel;

import dagger.Binds;
import dagger.Module;

/**
 * NoticeComponent's module: the notice list's model is NoticeModel.
 */
@Module
public abstract class NoticeModule {
    @Binds
    abstract NoticeContract.Model bindNoticeModel(NoticeModel model);
}
