/*
 * Builds TaskPresenter instances in two phases. get first constructs a new presenter from a model
 * and a view, then fills its error handler, application, image loader and app manager through the
 * static setters of TaskPresenterMembersInjector. The six providers are stored at construction,
 * and each one is asked once per get call. Because those four fields are written only after the
 * constructor returns, TaskPresenter's constructor cannot rely on them.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.TaskContract;
import com.priribex.sd.enroll.mvp.model.TaskModel;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TaskPresenterFactory implements Factory<TaskPresenter> {
  /**
   * This provider yields TaskModel while newInstance takes TaskContract.Model, so TaskModel must
   * stay assignable to that interface.
   */
  private final Provider<TaskModel> modelProvider;

  private final Provider<TaskContract.TaskView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TaskPresenterFactory(Provider<TaskModel> modelProvider,
      Provider<TaskContract.TaskView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public TaskPresenter get() {
    // Only the model and the view reach the constructor; the other four dependencies arrive
    // afterwards as plain field writes on the finished instance.
    TaskPresenter instance = newInstance(modelProvider.get(), viewProvider.get());
    TaskPresenterMembersInjector.setErrorHandler(instance, errorHandlerProvider.get());
    TaskPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    TaskPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    TaskPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static TaskPresenterFactory create(Provider<TaskModel> modelProvider,
      Provider<TaskContract.TaskView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TaskPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Does not set mErrorHandler, mApplication, mImageLoader or mAppManager; a presenter built only
   * through this method has those fields left untouched by this code until the injector's setters
   * run.
   */
  public static TaskPresenter newInstance(TaskContract.Model modelProvider,
      TaskContract.TaskView viewProvider) {
    return new TaskPresenter(modelProvider, viewProvider);
  }
}
