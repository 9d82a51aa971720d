/*
 * Sets mGson and mApplication on a TaskModel that already exists. injectMembers pulls one value
 * from each stored provider per call. TaskModel_Factory calls the static setters right after
 * building the model.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class TaskModel_MembersInjector implements MembersInjector<TaskModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TaskModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<TaskModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TaskModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(TaskModel instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.TaskModel.mGson")
  public static void injectMGson(TaskModel instance, Gson gson) {
    // The value is stored without a null check, so null overwrites any earlier Gson.
    instance.mGson = gson;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.TaskModel.mApplication")
  public static void injectMApplication(TaskModel instance, Application application) {
    instance.mApplication = application;
  }
}
