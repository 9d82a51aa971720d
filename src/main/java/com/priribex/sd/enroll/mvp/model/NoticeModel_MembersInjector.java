/*
 * Writes Gson and Application values into an existing NoticeModel. injectMembers takes a value
 * from each stored provider per call. NoticeModel_Factory uses the static setters directly after
 * construction, so both paths assign the same fields.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class NoticeModel_MembersInjector implements MembersInjector<NoticeModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NoticeModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<NoticeModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NoticeModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(NoticeModel instance) {
    // Repeated calls on one instance replace both fields with the providers' current values.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.NoticeModel.mGson")
  public static void injectMGson(NoticeModel instance, Gson gson) {
    instance.mGson = gson;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.NoticeModel.mApplication")
  public static void injectMApplication(NoticeModel instance, Application application) {
    instance.mApplication = application;
  }
}
