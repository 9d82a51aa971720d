/*
 * Supplies LobbyModel objects: get() builds one through newInstance with the repository manager,
 * then sets mGson and mApplication through LobbyModel_MembersInjector's static setters. Nothing is
 * fetched from the providers until get() runs. Every call returns a fresh model.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LobbyModel from the IRepositoryManager instance and then fills its mGson and
 * mApplication fields.
 */
public final class LobbyModel_Factory implements Factory<LobbyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LobbyModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LobbyModel get() {
    // The two fields are written only after the constructor returns, so the LobbyModel constructor
    // sees them unset.
    LobbyModel instance = newInstance(repositoryManagerProvider.get());
    LobbyModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    LobbyModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor; it only stores the providers and fetches nothing from
   * them.
   */
  public static LobbyModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new LobbyModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  public static LobbyModel newInstance(IRepositoryManager repositoryManager) {
    return new LobbyModel(repositoryManager);
  }
}
