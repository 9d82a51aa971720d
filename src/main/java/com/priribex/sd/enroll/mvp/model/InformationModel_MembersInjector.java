/*
 * Writes Gson and Application values into the mGson and mApplication fields of an existing
 * InformationModel. InformationModel_Factory calls the two static setters right after
 * construction. injectMembers pulls values from the stored providers for an instance the caller
 * already has.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class InformationModel_MembersInjector implements MembersInjector<InformationModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InformationModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<InformationModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new InformationModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(InformationModel instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.InformationModel.mGson")
  public static void injectMGson(InformationModel instance, Gson gson) {
    instance.mGson = gson;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.InformationModel.mApplication")
  public static void injectMApplication(InformationModel instance, Application application) {
    instance.mApplication = application;
  }
}
