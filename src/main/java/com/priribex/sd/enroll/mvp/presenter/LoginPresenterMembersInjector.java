package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.c.e.c_2;
import com.jess.arms.d.g_2;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the four injected fields on a LoginPresenter built elsewhere; the factory calls the static
 * setters below rather than this instance.
 */
public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<c_2> imageLoaderProvider;

  private final Provider<g_2> mAppManagerProvider;

  public LoginPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<c_2> imageLoaderProvider,
      Provider<g_2> mAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<LoginPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<c_2> imageLoaderProvider, Provider<g_2> mAppManagerProvider) {
    return new LoginPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each call queries every provider again. A provider that throws stops the sequence and leaves
    // the later fields unset.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The field name in the annotation must stay in step with the field in LoginPresenter.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LoginPresenter.mErrorHandler")
  public static void injectMErrorHandler(LoginPresenter instance, RxErrorHandler mErrorHandler) {
    // The field is written directly, so it has to remain non-private and reachable from this
    // package.
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LoginPresenter.mApplication")
  public static void injectMApplication(LoginPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LoginPresenter.mImageLoader")
  public static void injectMImageLoader(LoginPresenter instance, c_2 mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LoginPresenter.mAppManager")
  public static void injectMAppManager(LoginPresenter instance, g_2 mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
