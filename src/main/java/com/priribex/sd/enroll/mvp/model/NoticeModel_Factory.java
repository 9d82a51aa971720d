/*
 * Supplies NoticeModel objects: get() builds one through newInstance with the repository manager,
 * then writes mGson and mApplication using NoticeModel_MembersInjector's static setters. The
 * providers are only stored until get() runs, and each call builds a new model.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a NoticeModel from the IRepositoryManager instance, then fills its mGson and mApplication
 * fields.
 */
public final class NoticeModel_Factory implements Factory<NoticeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NoticeModel get() {
    // Because the fields are set after the constructor returns, the NoticeModel constructor sees
    // them as null.
    NoticeModel instance = newInstance(repositoryManagerProvider.get());
    NoticeModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    NoticeModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static NoticeModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new NoticeModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Bypasses all providers; the returned model has no Gson or Application set.
   */
  public static NoticeModel newInstance(IRepositoryManager repositoryManager) {
    return new NoticeModel(repositoryManager);
  }
}
