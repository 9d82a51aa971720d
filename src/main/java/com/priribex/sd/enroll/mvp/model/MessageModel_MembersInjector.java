/*
 * Fills mGson and mApplication on a MessageModel the caller already holds. injectMembers draws one
 * value from each stored provider per call. The static setters are the same ones
 * MessageModel_Factory uses after construction.
 */
package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

public final class MessageModel_MembersInjector implements MembersInjector<MessageModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageModel_MembersInjector(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<MessageModel> create(Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageModel_MembersInjector(gsonProvider, applicationProvider);
  }

  @Override
  public void injectMembers(MessageModel instance) {
    // Gson is fetched and written before Application; if a provider throws, any field already
    // written keeps its new value.
    injectMGson(instance, gsonProvider.get());
    injectMApplication(instance, applicationProvider.get());
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.MessageModel.mGson")
  public static void injectMGson(MessageModel instance, Gson gson) {
    instance.mGson = gson;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.model.MessageModel.mApplication")
  public static void injectMApplication(MessageModel instance, Application application) {
    instance.mApplication = application;
  }
}
