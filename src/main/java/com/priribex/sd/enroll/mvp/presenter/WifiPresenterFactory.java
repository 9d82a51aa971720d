/*
 * Builds WifiPresenter instances. get creates one through the model-and-view constructor, then
 * sets the error handler, application and app manager through WifiPresenterMembersInjector's
 * static setters. Unlike the task presenter factory, no image loader is supplied. Each get call
 * constructs a new presenter and asks every provider once.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.WifiContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiPresenterFactory implements Factory<WifiPresenter> {
  private final Provider<WifiContract.Model> modelProvider;

  private final Provider<WifiContract.WifiView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public WifiPresenterFactory(Provider<WifiContract.Model> modelProvider,
      Provider<WifiContract.WifiView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public WifiPresenter get() {
    // The constructor runs before the three field writes below, so WifiPresenter's constructor
    // sees those fields before this code has set them.
    WifiPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    WifiPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    WifiPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    WifiPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static WifiPresenterFactory create(Provider<WifiContract.Model> modelProvider,
      Provider<WifiContract.WifiView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new WifiPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  /**
   * Only the model and the view go through the constructor here; the error handler, application
   * and app manager must be written separately, as get does.
   */
  public static WifiPresenter newInstance(WifiContract.Model modelProvider,
      WifiContract.WifiView viewProvider) {
    return new WifiPresenter(modelProvider, viewProvider);
  }
}
