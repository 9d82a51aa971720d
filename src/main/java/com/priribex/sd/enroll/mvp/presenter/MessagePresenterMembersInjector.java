/*
 * Supplies a MessagePresenter that already exists with its error handler, application, image
 * loader and app manager. The injector keeps one Provider per field, and injectMembers pulls all
 * four values and passes each to a static setter. The same setters are called directly by
 * MessagePresenterFactory right after construction, so both routes write identical fields.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagePresenterMembersInjector implements MembersInjector<MessagePresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps references to the providers only. A null one fails later, when injectMembers calls
   * get().
   */
  public MessagePresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Equivalent to the constructor, but returns the result typed as the MembersInjector interface.
   */
  public static MembersInjector<MessagePresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MessagePresenterMembersInjector(
        errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(MessagePresenter instance) {
    // Every call rereads all four providers and overwrites the fields. If a provider throws, only
    // the fields before it in this order have been updated.
    injectMErrorHandler(instance, errorHandlerProvider.get());
    injectMApplication(instance, applicationProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * The annotation records which field is written. The setter does a plain assignment with no null
   * check, and it compiles only because the field is visible from this package.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.MessagePresenter.mErrorHandler")
  public static void injectMErrorHandler(
      MessagePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.MessagePresenter.mApplication")
  public static void injectMApplication(MessagePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.MessagePresenter.mImageLoader")
  public static void injectMImageLoader(MessagePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  /**
   * Last setter in the sequence. It replaces any AppManager the presenter already had.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.MessagePresenter.mAppManager")
  public static void injectMAppManager(MessagePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
