/*
 * Creates a NewsPresenter from a NewsContract model and NewsView, then fills three more fields:
 * the RxErrorHandler, Application and AppManager. Unlike its neighbours, it has no ImageLoader
 * provider, so presenters built here get no image loader from this factory. Each get() builds a
 * new instance and asks all five providers again.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.NewsContract;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewsPresenterFactory implements Factory<NewsPresenter> {
  private final Provider<NewsContract.Model> modelProvider;

  private final Provider<NewsContract.NewsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the five providers without calling any of them.
   */
  public NewsPresenterFactory(Provider<NewsContract.Model> modelProvider,
      Provider<NewsContract.NewsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static NewsPresenterFactory create(Provider<NewsContract.Model> modelProvider,
      Provider<NewsContract.NewsView> viewProvider, Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider, Provider<AppManager> mAppManagerProvider) {
    return new NewsPresenterFactory(
        modelProvider, viewProvider, errorHandlerProvider, applicationProvider, mAppManagerProvider);
  }

  /**
   * Constructs the presenter from model and view only. The three injected fields are still unset
   * when this returns.
   */
  public static NewsPresenter newNewsPresenter(NewsContract.Model model,
      NewsContract.NewsView rootView) {
    return new NewsPresenter(model, rootView);
  }

  @Override
  public NewsPresenter get() {
    // The constructor runs before the error handler, application and app manager are set, so it
    // cannot depend on them having been assigned by this factory.
    NewsPresenter instance = newNewsPresenter(modelProvider.get(), viewProvider.get());
    // The three setters run in this order. A provider that throws ends get() without returning the
    // instance.
    NewsPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    NewsPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    NewsPresenterMembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }
}
