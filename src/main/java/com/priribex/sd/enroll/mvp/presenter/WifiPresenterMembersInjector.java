/*
 * Injects three dependencies into an existing WifiPresenter. injectMembers draws one value each
 * from the error handler, application and app manager providers and writes them through the static
 * setters. WifiPresenterFactory uses the same setters right after constructing a presenter, so
 * field assignment lives in one place for both paths.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WifiPresenterMembersInjector implements MembersInjector<WifiPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> appManagerProvider;

  public WifiPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Stores the providers only; nothing is resolved until injectMembers is called.
   */
  public static MembersInjector<WifiPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> appManagerProvider) {
    return new WifiPresenterMembersInjector(errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WifiPresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * The setters assign mErrorHandler, mApplication and mAppManager directly. Those fields must stay
   * reachable from this package under these names.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.WifiPresenter.mErrorHandler")
  public static void setErrorHandler(WifiPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.WifiPresenter.mApplication")
  public static void setApplication(WifiPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.WifiPresenter.mAppManager")
  public static void setAppManager(WifiPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
