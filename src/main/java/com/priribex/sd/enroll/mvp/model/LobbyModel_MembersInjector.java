/*
 * Sets the Gson and Application fields of a LobbyModel after it has been built. injectMembers
 * takes one value from each stored provider per call. LobbyModel_Factory calls the static setters
 * itself, so the field writes live in one place for both paths.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class LobbyModel_MembersInjector implements MembersInjector<LobbyModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LobbyModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<LobbyModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LobbyModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(LobbyModel instance) {
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.LobbyModel.mGson")
  public static void injectMGson(LobbyModel instance, Gson gson) {
    // The setter does no null check, so a null argument clears the field.
    instance.mGson = gson;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.LobbyModel.mApplication")
  public static void injectMApplication(LobbyModel instance, Application application) {
    instance.mApplication = application;
  }
}
