package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the three injectable fields of an existing WifiPresenter. WifiPresenterFactory.get() also
 * uses its static setters.
 */
public final class WifiPresenterMembersInjector implements MembersInjector<WifiPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<com.jess.arms.d.g_2> appManagerProvider;

  public WifiPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<com.jess.arms.d.g_2> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<WifiPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<com.jess.arms.d.g_2> appManagerProvider) {
    return new WifiPresenterMembersInjector(errorHandlerProvider, applicationProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(WifiPresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * The setters assign errorHandler, application and appManager directly. Those fields must stay
   * reachable from this package under these names.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.WifiPresenter.mErrorHandler")
  public static void setErrorHandler(WifiPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.WifiPresenter.mApplication")
  public static void setApplication(WifiPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.WifiPresenter.mAppManager")
  public static void setAppManager(WifiPresenter instance,
      com.jess.arms.d.g_2 mAppManager) {
    instance.appManager = mAppManager;
  }
}
