/*
 * Fills exactly three fields of a NewsPresenter that already exists: the RxErrorHandler, the
 * Application and the AppManager. No ImageLoader is read or written here. Each field has its own
 * Provider, which injectMembers reads in turn. The static setters can also be used alone, and
 * NewsPresenterFactory calls them right after it constructs a presenter.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterMembersInjector implements MembersInjector<NewsPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the three providers unchecked. A null one surfaces only when injectMembers calls get()
   * on it.
   */
  public NewsPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> mAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static equivalent of the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<NewsPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new NewsPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(NewsPresenter instance) {
    // Reads the providers in this order and overwrites each field. If one throws, the fields
    // before it are already updated and those after it are not.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Direct field write with no null check. The annotation gives the field's full name, and the
   * assignment compiles only while that field is visible within this package.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.NewsPresenter.mErrorHandler")
  public static void injectMErrorHandler(NewsPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.NewsPresenter.mApplication")
  public static void injectMApplication(NewsPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.NewsPresenter.mAppManager")
  public static void injectMAppManager(NewsPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
