package com.priribex.sd.enroll.component;

import android.app.Application;

import com.priribex.sd.enroll.api.TaskSubcomponent;
import com.priribex.sd.enroll.task.di.CompletedTaskFragment;
import com.priribex.sd.enroll.task.di.CompletedTaskFragment2;
import com.priribex.sd.enroll.task.di.InProgressTaskFragment;
import com.priribex.sd.enroll.task.di.InProgressTaskFragment2;
import com.priribex.sd.enroll.task.di.InitiatedTaskFragment;
import com.priribex.sd.enroll.task.di.MyInitiatedTaskFragment;
import com.priribex.sd.enroll.mvp.model.TaskModel;
import com.priribex.sd.enroll.mvp.model.TaskModel_Factory;
import com.priribex.sd.enroll.mvp.presenter.TaskPresenter;
import com.priribex.sd.enroll.mvp.presenter.TaskPresenterFactory;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds one TaskModel and one TaskPresenter per instance, both made on first use. All six fragment
 * types injected through the same instance receive that one presenter, which talks to the single
 * view given to the builder.
 */
public final class DaggerTaskComponent implements TaskComponent {
  private Provider<com.jess.arms.d.l> appComponentProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<TaskModel> taskModelProvider;

  private Provider<TaskSubcomponent.TaskView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.c.e.c_2> errorMessageProvider;

  private Provider<com.jess.arms.d.g_2> appSettingsProvider;

  private Provider<TaskPresenter> taskPresenterProvider;

  private DaggerTaskComponent(com.jess.arms.b.a.a_2 appComponentParam, TaskSubcomponent.TaskView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static TaskComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Each factory captures the provider fields as they are at the call, so every provider must be
   * assigned before the line that passes it. The model line needs the appComponent, Gson and
   * Application providers, and the presenter line needs all six of the others.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a_2 appComponentParam, final TaskSubcomponent.TaskView viewParam) {
    this.appComponentProvider = new AppComponentProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    this.taskModelProvider = DoubleCheck.provider(TaskModel_Factory.create(appComponentProvider, gsonProvider, applicationProvider));
    // InstanceFactory always returns this same view object. A null view was already rejected by
    // Builder.module.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.errorMessageProvider = new ErrorMessageProvider(appComponentParam);
    this.appSettingsProvider = new AppSettingsProvider(appComponentParam);
    // DoubleCheck wraps the factory so that concurrent first calls still create only one
    // presenter.
    this.taskPresenterProvider = DoubleCheck.provider(TaskPresenterFactory.create(taskModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, errorMessageProvider, appSettingsProvider));
  }

  private CompletedTaskFragment injectCompletedTaskFragment(CompletedTaskFragment instance) {
    // Hands over the shared presenter. The first fragment injected triggers creation of both the
    // model and the presenter.
    com.jess.arms.base.g_2.c(instance, taskPresenterProvider.get());
    return instance;
  }

  private CompletedTaskFragment2 injectCompletedTaskFragment2(CompletedTaskFragment2 instance) {
    com.jess.arms.base.g_2.c(instance, taskPresenterProvider.get());
    return instance;
  }

  private MyInitiatedTaskFragment injectMyInitiatedTaskFragment(MyInitiatedTaskFragment instance) {
    com.jess.arms.base.g_2.c(instance, taskPresenterProvider.get());
    return instance;
  }

  private InitiatedTaskFragment injectInitiatedTaskFragment(InitiatedTaskFragment instance) {
    com.jess.arms.base.g_2.c(instance, taskPresenterProvider.get());
    return instance;
  }

  private InProgressTaskFragment injectInProgressTaskFragment(InProgressTaskFragment instance) {
    com.jess.arms.base.g_2.c(instance, taskPresenterProvider.get());
    return instance;
  }

  private InProgressTaskFragment2 injectInProgressTaskFragment2(InProgressTaskFragment2 instance) {
    com.jess.arms.base.g_2.c(instance, taskPresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(MyInitiatedTaskFragment fragment) {
    injectMyInitiatedTaskFragment(fragment);
  }

  @Override
  public void inject(CompletedTaskFragment2 fragment) {
    injectCompletedTaskFragment2(fragment);
  }

  @Override
  public void inject(CompletedTaskFragment fragment) {
    injectCompletedTaskFragment(fragment);
  }

  @Override
  public void inject(InitiatedTaskFragment fragment) {
    injectInitiatedTaskFragment(fragment);
  }

  @Override
  public void inject(InProgressTaskFragment fragment) {
    injectInProgressTaskFragment(fragment);
  }

  @Override
  public void inject(InProgressTaskFragment2 fragment) {
    injectInProgressTaskFragment2(fragment);
  }

  private static final class Builder implements TaskComponent.Builder {
    private TaskSubcomponent.TaskView view;

    private com.jess.arms.b.a.a_2 appComponent;

    /**
     * Fails with IllegalStateException naming the missing type if view or appComponent was never
     * set. The setters already reject null on their own.
     */
    @Override
    public TaskComponent build() {
      Preconditions.checkBuilderRequirement(view, TaskSubcomponent.TaskView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a_2.class);
      return new DaggerTaskComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(TaskSubcomponent.TaskView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * The app-level providers from here down cache nothing: every get asks appComponent again. A
   * null answer throws NullPointerException with the message shown, so the failure surfaces when
   * the model or presenter is first created, not at build time.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final com.jess.arms.b.a.a_2 appComponent;

    GsonProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.c(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentProvider implements Provider<com.jess.arms.d.l> {
    private final com.jess.arms.b.a.a_2 appComponent;

    AppComponentProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.l get() {
      return Preconditions.checkNotNull(appComponent.i(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppSettingsProvider implements Provider<com.jess.arms.d.g_2> {
    private final com.jess.arms.b.a.a_2 appComponent;

    AppSettingsProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.g_2 get() {
      return Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ApplicationProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ErrorMessageProvider implements Provider<com.jess.arms.c.e.c_2> {
    private final com.jess.arms.b.a.a_2 appComponent;

    ErrorMessageProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.c.e.c_2 get() {
      return Preconditions.checkNotNull(appComponent.e(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final com.jess.arms.b.a.a_2 appComponent;

    RxErrorHandlerProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
