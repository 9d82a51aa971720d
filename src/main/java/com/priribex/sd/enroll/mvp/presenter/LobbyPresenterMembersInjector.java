package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns the error handler, application, mImageLoader and mAppManager fields of an existing
 * LobbyPresenter; it never constructs one.
 */
public final class LobbyPresenterMembersInjector implements MembersInjector<LobbyPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> mAppManagerProvider;

  /**
   * Providers are stored as given; a null provider only fails when injectMembers calls get() on
   * it.
   */
  public LobbyPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider,
      Provider<g_2> mAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<LobbyPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider, Provider<g_2> mAppManagerProvider) {
    return new LobbyPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(LobbyPresenter instance) {
    // Order matters only on failure: a throwing provider leaves the fields before it set and those
    // after it unset.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The string must match the field's fully qualified name, and the field must not be private,
   * since it is written directly.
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
  public static void injectMImageLoader(LobbyPresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LobbyPresenter.mAppManager")
  public static void injectMAppManager(LobbyPresenter instance, g_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
