/*
 * Gives six task-list fragments one shared TaskPresenter per component instance. The constructor
 * runs initialize, which wraps AppComponent accessors in small adapter providers and feeds them to
 * TaskModel_Factory and TaskPresenterFactory. Both results are held in DoubleCheck providers. The
 * first fragment injected triggers the model build and then the presenter build. Every later
 * fragment injected through the same component receives that same presenter, together with the
 * view given to the builder. The adapters read the AppComponent only when a factory asks, not at
 * construction.
 */
package com.priribex.sd.enroll.component;

import android.app.Application;

import com.priribex.sd.enroll.api.TaskContract;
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
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerTaskComponent implements TaskComponent {
  /**
   * Feeds appComponent.repositoryManager() into the model factory as its first input.
   */
  private Provider<IRepositoryManager> appComponentProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  /**
   * Cached through DoubleCheck, so one TaskModel serves the presenter for the whole life of the
   * component.
   */
  private Provider<TaskModel> taskModelProvider;

  private Provider<TaskContract.TaskView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Yields appComponent.imageLoader() as the presenter factory's fifth argument.
   */
  private Provider<ImageLoader> errorMessageProvider;

  /**
   * Yields appComponent.appManager() as the presenter factory's sixth argument.
   */
  private Provider<AppManager> appSettingsProvider;

  /**
   * Every fragment injector reads this provider. After its first get, each call returns the same
   * TaskPresenter instance.
   */
  private Provider<TaskPresenter> taskPresenterProvider;

  private DaggerTaskComponent(AppComponent appComponentParam, TaskContract.TaskView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static TaskComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final TaskContract.TaskView viewParam) {
    this.appComponentProvider = new AppComponentProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // The factory receives providers, not values, so repository manager, Gson and application are
    // fetched only when the model is first built.
    this.taskModelProvider = DoubleCheck.provider(TaskModel_Factory.create(appComponentProvider, gsonProvider, applicationProvider));
    // Every get returns the view given to the builder, so all six fragments talk to a presenter
    // bound to that one view.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.errorMessageProvider = new ErrorMessageProvider(appComponentParam);
    this.appSettingsProvider = new AppSettingsProvider(appComponentParam);
    // Wrapping in DoubleCheck makes the presenter a per-component single instance, built lazily on
    // the first injection.
    this.taskPresenterProvider = DoubleCheck.provider(TaskPresenterFactory.create(taskModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, errorMessageProvider, appSettingsProvider));
  }

  private CompletedTaskFragment injectCompletedTaskFragment(CompletedTaskFragment instance) {
    // Each injector assigns the same cached presenter. State held in TaskPresenter is therefore
    // shared among the completed, in-progress and initiated fragments injected through one
    // component. Separate components would each build their own presenter.
    BaseFragment_MembersInjector.injectMPresenter(instance, taskPresenterProvider.get());
    return instance;
  }

  private CompletedTaskFragment2 injectCompletedTaskFragment2(CompletedTaskFragment2 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, taskPresenterProvider.get());
    return instance;
  }

  private MyInitiatedTaskFragment injectMyInitiatedTaskFragment(MyInitiatedTaskFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, taskPresenterProvider.get());
    return instance;
  }

  private InitiatedTaskFragment injectInitiatedTaskFragment(InitiatedTaskFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, taskPresenterProvider.get());
    return instance;
  }

  private InProgressTaskFragment injectInProgressTaskFragment(InProgressTaskFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, taskPresenterProvider.get());
    return instance;
  }

  private InProgressTaskFragment2 injectInProgressTaskFragment2(InProgressTaskFragment2 instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, taskPresenterProvider.get());
    return instance;
  }

  /**
   * These overloads are chosen by the argument's static type at compile time, and each forwards to
   * the matching private injector.
   */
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
    private TaskContract.TaskView view;

    private AppComponent appComponent;

    @Override
    public TaskComponent build() {
      // Checks both required inputs before construction. Skipping either setter throws
      // IllegalStateException naming the missing type.
      Preconditions.checkBuilderRequirement(view, TaskContract.TaskView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerTaskComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(TaskContract.TaskView view) {
      // A null view throws NullPointerException immediately. A repeated call replaces the earlier
      // view.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Calls appComponent.gson() on each get; a null result throws NullPointerException with the
   * message shown.
   */
  private static class GsonProvider implements Provider<Gson> {
    private final AppComponent appComponent;

    GsonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Gson get() {
      return Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppComponentProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.appManager() on each get, with the same null check as the other adapters.
   */
  private static class AppSettingsProvider implements Provider<AppManager> {
    private final AppComponent appComponent;

    AppSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AppManager get() {
      return Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ApplicationProvider implements Provider<Application> {
    private final AppComponent appComponent;

    ApplicationProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Returns appComponent.imageLoader(), which the presenter factory receives as its fifth input.
   */
  private static class ErrorMessageProvider implements Provider<ImageLoader> {
    private final AppComponent appComponent;

    ErrorMessageProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ImageLoader get() {
      return Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class RxErrorHandlerProvider implements Provider<RxErrorHandler> {
    private final AppComponent appComponent;

    RxErrorHandlerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public RxErrorHandler get() {
      return Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
