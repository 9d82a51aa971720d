/*
 * Produces TaskModel objects: newInstance constructs one from the repository manager, then
 * TaskModel_MembersInjector's static setters fill mGson and mApplication. The constructor and
 * create only keep the providers. Each get() fetches all three again and returns a separate model.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a TaskModel from the IRepositoryManager instance, then fills its mGson and mApplication
 * fields.
 */
public final class TaskModel_Factory implements Factory<TaskModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TaskModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TaskModel get() {
    // Construction precedes field injection, so the TaskModel constructor sees mGson and
    // mApplication unset.
    TaskModel instance = newInstance(repositoryManagerProvider.get());
    TaskModel_MembersInjector.injectMGson(instance, gsonProvider.get());
    TaskModel_MembersInjector.injectMApplication(instance, applicationProvider.get());
    return instance;
  }

  public static TaskModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new TaskModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  /**
   * Uses only the argument, with no provider involved; the fields stay unset until a setter is
   * called.
   */
  public static TaskModel newInstance(IRepositoryManager repositoryManager) {
    return new TaskModel(repositoryManager);
  }
}
