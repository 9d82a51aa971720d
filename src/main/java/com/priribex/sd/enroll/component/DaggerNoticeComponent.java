/*
 * Injects a NoticeActivity with a presenter that is built at most once per component. initialize
 * wires providers in dependency order: adapters that read the repository manager, Gson,
 * application, error handler, image loader and app manager from the AppComponent, plus a
 * fixed-instance provider for the view. The model and presenter providers are wrapped in
 * DoubleCheck, so their first get creates the object and later gets return it. The adapters hold
 * the AppComponent rather than its values, so the AppComponent is first queried when the presenter
 * is first requested.
 */
package com.priribex.sd.enroll.component;

import android.app.Application;

import com.priribex.sd.enroll.api.NoticeContract;
import com.priribex.sd.enroll.mvp.model.NoticeModel;
import com.priribex.sd.enroll.mvp.model.NoticeModel_Factory;
import com.priribex.sd.enroll.mvp.presenter.NoticePresenter;
import com.priribex.sd.enroll.mvp.presenter.NoticePresenterFactory;
import com.priribex.sd.enroll.mvp.ui.activity.notice.NoticeActivity;
import com.google.gson.Gson;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class DaggerNoticeComponent implements NoticeComponent {
  /**
   * Wraps appComponent.repositoryManager() and is passed as the first argument to
   * NoticeModel_Factory.
   */
  private Provider<IRepositoryManager> appComponentProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<NoticeModel> noticeModelProvider;

  private Provider<NoticeContract.NoticeView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  /**
   * Supplies appComponent.imageLoader() as the fifth argument to the presenter factory.
   */
  private Provider<ImageLoader> errorMessageProvider;

  /**
   * Supplies appComponent.appManager() as the presenter factory's last argument.
   */
  private Provider<AppManager> appSettingsProvider;

  /**
   * Built last and read by injectNoticeActivity. Once it has produced a presenter, every later get
   * returns that same object.
   */
  private Provider<NoticePresenter> noticePresenterProvider;

  private DaggerNoticeComponent(AppComponent appComponentParam, NoticeContract.NoticeView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static NoticeComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final NoticeContract.NoticeView viewParam) {
    this.appComponentProvider = new AppComponentProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck makes the first get build the NoticeModel, and later gets from any thread return
    // that same instance.
    this.noticeModelProvider = DoubleCheck.provider(NoticeModel_Factory.create(appComponentProvider, gsonProvider, applicationProvider));
    // Lets the fixed view be passed where a Provider is expected; every get returns the builder's
    // view.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.errorMessageProvider = new ErrorMessageProvider(appComponentParam);
    this.appSettingsProvider = new AppSettingsProvider(appComponentParam);
    // The unchecked suppression on initialize covers the raw Provider cast here. The presenter is
    // cached in the same way as the model.
    this.noticePresenterProvider = DoubleCheck.provider(NoticePresenterFactory.create((Provider) noticeModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, errorMessageProvider, appSettingsProvider));
  }

  private NoticeActivity injectNoticeActivity(NoticeActivity instance) {
    // The first injection triggers construction of the model and presenter. Another NoticeActivity
    // injected through the same component receives the identical presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, noticePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoticeActivity activity) {
    injectNoticeActivity(activity);
  }

  private static final class Builder implements NoticeComponent.Builder {
    private NoticeContract.NoticeView view;

    private AppComponent appComponent;

    @Override
    public NoticeComponent build() {
      // If either setter was skipped, build throws IllegalStateException naming the missing type
      // before any provider is wired.
      Preconditions.checkBuilderRequirement(view, NoticeContract.NoticeView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNoticeComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(NoticeContract.NoticeView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }
  }

  /**
   * Nothing is cached here: each get calls appComponent.gson() again. A null result throws
   * NullPointerException instead of reaching the model.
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
      // Shared by the model and presenter factories, so each receives whatever
      // appComponent.application() returns at the moment it asks.
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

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
