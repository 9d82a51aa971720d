/*
 * Writes four framework fields, the RxErrorHandler, Application, ImageLoader and AppManager, into
 * a LoginPresenter it did not create. One Provider backs each field. injectMembers reads them in a
 * fixed order and hands each value to a static setter. The static setters are also what
 * LoginPresenterFactory calls just after construction, so both paths assign the fields the same
 * way.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the four providers as given. A null provider is caught only when injectMembers calls
   * get() on it.
   */
  public LoginPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns a new injector typed as MembersInjector over the given providers. It is equivalent to
   * calling the constructor.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new LoginPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Each call asks every provider again and overwrites the field. If one provider throws, the
    // fields set before it keep their new values and the later ones are left as they were.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Assigns the field directly with no null check. The annotation gives the field's fully
   * qualified name, and the assignment compiles only while that field is visible within this
   * package.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LoginPresenter.mErrorHandler")
  public static void injectMErrorHandler(LoginPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LoginPresenter.mApplication")
  public static void injectMApplication(LoginPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LoginPresenter.mImageLoader")
  public static void injectMImageLoader(LoginPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Final setter in the sequence. It replaces whatever AppManager the presenter held before.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.LoginPresenter.mAppManager")
  public static void injectMAppManager(LoginPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
