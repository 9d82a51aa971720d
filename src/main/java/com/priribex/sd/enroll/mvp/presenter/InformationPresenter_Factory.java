/*
 * Supplies InformationPresenter objects for Dagger. Each get() call asks the model and view
 * providers for values and constructs the presenter through newInstance. It then hands the error
 * handler, application, image loader and app manager, in that order, to four static methods of
 * InformationPresenterMembersInjector. The providers are captured once at construction and read on
 * every get(), and nothing is cached, so each call produces a separate presenter.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.InformationContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import javax.inject.Provider;

import dagger.internal.Factory;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class InformationPresenter_Factory implements Factory<InformationPresenter> {
  private final Provider<InformationContract.Model> modelProvider;

  private final Provider<InformationContract.InformationView> rootViewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public InformationPresenter_Factory(
      Provider<InformationContract.Model> modelProvider,
      Provider<InformationContract.InformationView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Argument order must match the constructor: model, view, error handler, application, image
   * loader, app manager. Each provider is stored unchanged and only read when get() runs.
   */
  public static InformationPresenter_Factory create(
      Provider<InformationContract.Model> modelProvider,
      Provider<InformationContract.InformationView> rootViewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new InformationPresenter_Factory(modelProvider, rootViewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Only invokes the constructor, so a presenter obtained here has not been given the four values
   * that get() passes on afterwards.
   */
  public static InformationPresenter newInstance(InformationContract.Model model, InformationContract.InformationView rootView) {
    return new InformationPresenter(model, rootView);
  }

  @Override
  public InformationPresenter get() {
    // Construction precedes the four injector calls below, so InformationPresenter's constructor
    // sees none of the values they pass.
    InformationPresenter instance = newInstance(modelProvider.get(), rootViewProvider.get());
    InformationPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    InformationPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    InformationPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    InformationPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
