/*
 * Fills four dependency fields of an existing HomePresenter: injectMembers reads the error
 * handler, application, image loader and app manager from their providers and writes each one
 * through a static method. The static methods are public so that HomePresenter_Factory.get() can
 * reuse them right after constructing a presenter, which keeps each field write in one place.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenter_MembersInjector implements MembersInjector<HomePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomePresenter_MembersInjector(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  public static MembersInjector<HomePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomePresenter_MembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(HomePresenter instance) {
    injectErrorHandler(instance, errorHandlerProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field each method writes. The plain assignment
   * below compiles only while that HomePresenter field is visible from this package, so making any
   * of the four fields private would break these methods.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.HomePresenter.mErrorHandler")
  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.HomePresenter.mApplication")
  public static void injectApplication(HomePresenter instance, Application application) {
    instance.mApplication = application;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.HomePresenter.mImageLoader")
  public static void injectImageLoader(HomePresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.HomePresenter.mAppManager")
  public static void injectAppManager(HomePresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }
}
