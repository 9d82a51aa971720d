/*
 * Produces InformationModel objects: get() builds one through newInstance with the repository
 * manager, then writes the Gson and Application values through the static setters of
 * InformationModel_MembersInjector. The constructor and create only store the providers. Each
 * get() call asks all three providers again and returns a new model.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds an InformationModel from the com.jess.arms.integration.IRepositoryManager instance, then fills its mGson and
 * mApplication fields.
 */
public final class InformationModel_Factory implements Factory<InformationModel> {
  private final Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InformationModel_Factory(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InformationModel get() {
    // The model is constructed first and its fields are set afterwards, so code inside the
    // InformationModel constructor that reads mGson or mApplication sees null.
    InformationModel instance = newInstance(repositoryManagerProvider.get());
    InformationModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    InformationModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static InformationModel_Factory create(Provider<com.jess.arms.integration.IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new InformationModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Builds the model without consulting any provider, for callers that supply the repository
   * manager themselves; mGson and mApplication stay unset.
   */
  public static InformationModel newInstance(com.jess.arms.integration.IRepositoryManager repositoryManager) {
    return new InformationModel(repositoryManager);
  }
}
