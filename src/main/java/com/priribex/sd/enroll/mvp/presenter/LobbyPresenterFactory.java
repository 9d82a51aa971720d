/*
 * Builds a LobbyPresenter and sets it up in one call. The model and view providers feed the
 * presenter's constructor through newLobbyPresenter. The other four providers then feed
 * LobbyPresenterMembersInjector's static setters. The factory keeps only its six providers and
 * caches nothing, so each get() creates a new presenter and asks every provider again.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.LobbyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LobbyPresenterFactory implements Factory<LobbyPresenter> {
  private final Provider<LobbyContract.Model> modelProvider;

  private final Provider<LobbyContract.LobbyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers only. None is called until get() runs, so a null provider shows up there
   * as a NullPointerException.
   */
  public LobbyPresenterFactory(Provider<LobbyContract.Model> modelProvider,
      Provider<LobbyContract.LobbyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static LobbyPresenterFactory create(Provider<LobbyContract.Model> modelProvider,
      Provider<LobbyContract.LobbyView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new LobbyPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Builds the presenter from model and view alone. The error handler, application, image loader
   * and app manager are still unset when this returns; get() fills them next.
   */
  public static LobbyPresenter newLobbyPresenter(LobbyContract.Model model,
      LobbyContract.LobbyView rootView) {
    return new LobbyPresenter(model, rootView);
  }

  @Override
  public LobbyPresenter get() {
    // Model and view are fetched before the constructor runs. The four other values are set only
    // after it returns, so the LobbyPresenter constructor cannot rely on them having been set by
    // this factory.
    LobbyPresenter instance = newLobbyPresenter(modelProvider.get(), viewProvider.get());
    // The setters run in this order. If any provider throws, get() returns nothing and the partly
    // filled presenter is discarded.
    LobbyPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    LobbyPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    LobbyPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    LobbyPresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
