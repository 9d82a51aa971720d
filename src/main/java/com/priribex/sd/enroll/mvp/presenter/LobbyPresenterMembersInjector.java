/*
 * Fills the error handler, application, image loader and app manager fields of a LobbyPresenter
 * that the caller has already built. The instance form holds one Provider per field and reads them
 * all in injectMembers. The static setters are the same ones LobbyPresenterFactory calls right
 * after it constructs a presenter. That shared use keeps both routes writing the same four fields
 * in the same way.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LobbyPresenterMembersInjector implements MembersInjector<LobbyPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the providers without calling them. A null provider is not caught here; it fails on the
   * first injectMembers call.
   */
  public LobbyPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static factory that returns a new injector over the same four providers, typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<LobbyPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new LobbyPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(LobbyPresenter instance) {
    // Each call asks all four providers again, so calling injectMembers twice on one presenter
    // overwrites every field with fresh provider output. Order matters on failure: a provider that
    // throws leaves the fields after it unchanged.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check. The annotation records the target field's fully
   * qualified name, and the write compiles only while that field is not private.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LobbyPresenter.mErrorHandler")
  public static void injectMErrorHandler(LobbyPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LobbyPresenter.mApplication")
  public static void injectMApplication(LobbyPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LobbyPresenter.mImageLoader")
  public static void injectMImageLoader(LobbyPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Last of the four setters. Like the others, it replaces any value already in the field.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LobbyPresenter.mAppManager")
  public static void injectMAppManager(LobbyPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
