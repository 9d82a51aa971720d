/*
 * Sets four fields on an InformationPresenter that already exists: the RxErrorHandler, the
 * Application, the ImageLoader and the AppManager. Each field has its own Provider. injectMembers
 * asks each provider for a value and passes it to the matching static setter. The static setters
 * can also be called directly with ready values, with no injector instance. No presenter is
 * created here; the caller passes one in, so these fields are filled only after the presenter's
 * constructor has finished.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InformationPresenterMembersInjector implements MembersInjector<InformationPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the four providers and calls none of them. A null provider fails with a
   * NullPointerException only later, when injectMembers calls get() on it.
   */
  public InformationPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static equivalent of the constructor. It returns the injector typed as Dagger's
   * MembersInjector interface rather than as this class.
   */
  public static MembersInjector<InformationPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new InformationPresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(InformationPresenter instance) {
    // Providers are asked in this fixed order. If one throws, the fields set before it keep their
    // new values and the ones after it are left untouched.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes, as package, class and field. The
   * direct assignment compiles only because that field is visible from this package. A null
   * argument is stored as it is, without any check.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.InformationPresenter.mErrorHandler")
  public static void injectMErrorHandler(
      InformationPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.InformationPresenter.mApplication")
  public static void injectMApplication(InformationPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.InformationPresenter.mImageLoader")
  public static void injectMImageLoader(InformationPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.InformationPresenter.mAppManager")
  public static void injectMAppManager(InformationPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
