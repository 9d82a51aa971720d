/*
 * Fills the mGson and mApplication fields of a HomeModel that already exists, using two providers
 * kept from construction. injectMembers asks each provider for a value on every call and passes it
 * to a static setter. Code that holds its own Gson and Application can call those setters
 * directly.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

/**
 * The only state is the two providers, so one injector can serve any number of HomeModel
 * instances.
 */
public final class HomeModel_MembersInjector implements MembersInjector<HomeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<HomeModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(HomeModel instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.HomeModel.mGson")
  public static void injectMGson(HomeModel instance, Gson gson) {
    // There is no null check, so a null Gson is stored as given and replaces any earlier value.
    instance.mGson = gson;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.HomeModel.mApplication")
  public static void injectMApplication(HomeModel instance, Application application) {
    instance.mApplication = application;
  }
}
