/*
 * Turns a LoginContract model and LoginView into a LoginPresenter that is ready to use. The model
 * and view go into the constructor through newLoginPresenter; the remaining four values are
 * written afterwards by LoginPresenterMembersInjector's static setters. Apart from the six
 * providers set at construction, the factory has no state, so each get() builds a new presenter
 * and calls every provider again.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.LoginContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates LoginPresenter from a LoginContract.Model and a LoginView, then fills four fields through
 * LoginPresenterMembersInjector's static setters.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.Model> modelProvider;

  private final Provider<LoginContract.LoginView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Assignment only: no provider is called and no argument is checked until get().
   */
  public LoginPresenterFactory(Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.LoginView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static form of the constructor that passes all six providers through in the same order.
   */
  public static LoginPresenterFactory create(
      Provider<LoginContract.Model> modelProvider,
      Provider<LoginContract.LoginView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LoginPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Calls only the two-argument LoginPresenter constructor. The four injected fields are not set
   * here, so a presenter made this way needs the setters applied before use.
   */
  public static LoginPresenter newLoginPresenter(LoginContract.Model model,
      LoginContract.LoginView rootView) {
    return new LoginPresenter(model, rootView);
  }

  @Override
  public LoginPresenter get() {
    // Construction comes first because the setters need an instance. As a result, the
    // LoginPresenter constructor runs before the error handler, application, image loader or app
    // manager have been assigned by this factory.
    LoginPresenter instance = newLoginPresenter(modelProvider.get(), viewProvider.get());
    // The setters run in this order. A provider that throws stops get() before anything is
    // returned, and the partly filled instance is discarded.
    LoginPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    LoginPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    LoginPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
