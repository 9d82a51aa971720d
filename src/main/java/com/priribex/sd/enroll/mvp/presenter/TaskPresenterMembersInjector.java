/*
 * Writes four framework dependencies into a TaskPresenter that has already been constructed.
 * injectMembers draws one value from each provider and passes it to the matching static setter.
 * TaskPresenterFactory calls these same setters directly after construction, so both paths fill
 * the fields the same way. Each setter assigns its field by name, so mErrorHandler, mApplication,
 * mImageLoader and mAppManager must stay non-private and visible from this package.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskPresenterMembersInjector implements MembersInjector<TaskPresenter> {
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TaskPresenterMembersInjector(Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Only wraps the four providers without calling them; no values are drawn until injectMembers
   * runs.
   */
  public static MembersInjector<TaskPresenter> create(
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TaskPresenterMembersInjector(errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public void injectMembers(TaskPresenter instance) {
    setErrorHandler(instance, errorHandlerProvider.get());
    setApplication(instance, applicationProvider.get());
    setImageLoader(instance, imageLoaderProvider.get());
    setAppManager(instance, appManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field, so it has to change
   * together with the field if the field is renamed.
   */
  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.TaskPresenter.mErrorHandler")
  public static void setErrorHandler(TaskPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.TaskPresenter.mApplication")
  public static void setApplication(TaskPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.TaskPresenter.mImageLoader")
  public static void setImageLoader(TaskPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  @InjectedFieldSignature("com.priribex.sd.enroll.mvp.presenter.TaskPresenter.mAppManager")
  public static void setAppManager(TaskPresenter instance,
      AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
