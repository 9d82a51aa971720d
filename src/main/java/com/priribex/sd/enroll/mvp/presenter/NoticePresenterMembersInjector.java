/*
 * Writes the RxErrorHandler, Application, ImageLoader and AppManager into a NoticePresenter the
 * caller already has. One Provider backs each field, and injectMembers passes each provider's
 * value to the matching static setter. NoticePresenterFactory calls the same setters directly
 * right after constructing a presenter, so both paths assign the fields the same way.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NoticePresenterMembersInjector implements MembersInjector<NoticePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the four providers without calling them. A null one fails only at injectMembers.
   */
  public NoticePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Returns a new injector over the given providers, typed as the MembersInjector interface.
   */
  public static MembersInjector<NoticePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new NoticePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(NoticePresenter instance) {
    // Every call asks all four providers again and overwrites the fields. If one throws, the
    // fields earlier in this order are updated and the later ones are left unchanged.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation names the target field in full. The plain assignment does no null check and
   * compiles only while the field is visible from this package.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.NoticePresenter.mErrorHandler")
  public static void injectMErrorHandler(
      NoticePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.NoticePresenter.mApplication")
  public static void injectMApplication(NoticePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.NoticePresenter.mImageLoader")
  public static void injectMImageLoader(NoticePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Last setter in the order. It replaces any AppManager the presenter already held.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.NoticePresenter.mAppManager")
  public static void injectMAppManager(NoticePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
