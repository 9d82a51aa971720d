/*
 * Builds a MessagePresenter in two stages inside get(). First it constructs the presenter from the
 * model and view providers through newMessagePresenter. Then it passes four more provider values
 * to MessagePresenterMembersInjector's static setters. The factory keeps only the providers it was
 * given and reuses no instance, so each get() call produces a new presenter and asks all six
 * providers again.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.MessageContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces MessagePresenter from a MessageContract.Model model and a MessageView, then injects
 * the error handler, application, mImageLoader and mAppManager.
 */
public final class MessagePresenterFactory implements Factory<MessagePresenter> {
  private final Provider<MessageContract.Model> modelProvider;

  private final Provider<MessageContract.MessageView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers and nothing else. None is invoked until get(), and null arguments are not
   * rejected here.
   */
  public MessagePresenterFactory(Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.MessageView> viewProvider,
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
   * Static counterpart of the constructor that takes the same six providers in the same order.
   */
  public static MessagePresenterFactory create(Provider<MessageContract.Model> modelProvider,
      Provider<MessageContract.MessageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MessagePresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Constructs the presenter from only the model and view. The error handler, application, image
   * loader and app manager remain unset until the setters are called.
   */
  public static MessagePresenter newMessagePresenter(MessageContract.Model model,
      MessageContract.MessageView rootView) {
    return new MessagePresenter(model, rootView);
  }

  @Override
  public MessagePresenter get() {
    // The model and view are read before construction, while the four other values are assigned
    // only after the constructor returns. Code in the MessagePresenter constructor therefore
    // cannot use fields set by this factory.
    MessagePresenter instance = newMessagePresenter(modelProvider.get(), viewProvider.get());
    // Order of the setter calls: error handler, application, image loader, app manager. An
    // exception from any provider aborts get() before the instance is returned.
    MessagePresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    MessagePresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    MessagePresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    MessagePresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
