/*
 * Produces a NoticePresenter in one get() call. It passes the model and view providers' values to
 * the constructor through newNoticePresenter. It then asks the four remaining providers for values
 * and writes them in a fixed order with NoticePresenterMembersInjector's static setters. The
 * factory has no state besides its six providers, so each get() creates a new presenter and calls
 * every provider again.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.NoticeContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds NoticePresenter from a NoticeContract.Model and a NoticeView, then assigns four fields through
 * NoticePresenterMembersInjector's static setters.
 */
public final class NoticePresenterFactory implements Factory<NoticePresenter> {
  private final Provider<NoticeContract.Model> modelProvider;

  private final Provider<NoticeContract.NoticeView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Assigns the six providers and does nothing else. Nulls are not caught until get() calls them.
   */
  public NoticePresenterFactory(Provider<NoticeContract.Model> modelProvider,
      Provider<NoticeContract.NoticeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Static form of the constructor. It passes the six providers through unchanged.
   */
  public static NoticePresenterFactory create(
      Provider<NoticeContract.Model> modelProvider,
      Provider<NoticeContract.NoticeView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new NoticePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter from model and view only. The error handler, application, image loader
   * and app manager stay unset until the setters run.
   */
  public static NoticePresenter newNoticePresenter(NoticeContract.Model model,
      NoticeContract.NoticeView rootView) {
    return new NoticePresenter(model, rootView);
  }

  @Override
  public NoticePresenter get() {
    // Construction has to come first so the setters have an instance to write to. As a result, the
    // NoticePresenter constructor runs before any of the four injected values are set by this
    // factory.
    NoticePresenter instance = newNoticePresenter(modelProvider.get(), viewProvider.get());
    // The setters run in this order. If a provider throws, get() returns nothing and the partly
    // filled presenter is discarded.
    NoticePresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    NoticePresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    NoticePresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    NoticePresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
