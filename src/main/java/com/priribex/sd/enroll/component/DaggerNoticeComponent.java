package com.priribex.sd.enroll.component;

import android.app.Application;

import com.priribex.sd.enroll.api.NoticeContract;
import com.priribex.sd.enroll.mvp.model.NoticeModel;
import com.priribex.sd.enroll.mvp.model.NoticeModel_Factory;
import com.priribex.sd.enroll.mvp.presenter.NoticePresenter;
import com.priribex.sd.enroll.mvp.presenter.NoticePresenterFactory;
import com.priribex.sd.enroll.mvp.ui.activity.notice.NoticeActivity;
import com.google.gson.Gson;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * One instance keeps one NoticeModel and one NoticePresenter, each created on first use and reused
 * after that. Injecting a NoticeActivity again through the same instance gives it the same
 * presenter, still bound to the view given at build time.
 */
public final class DaggerNoticeComponent implements NoticeComponent {
  private Provider<com.jess.arms.d.l> appComponentProvider;

  private Provider<Gson> gsonProvider;

  private Provider<Application> applicationProvider;

  private Provider<NoticeModel> noticeModelProvider;

  private Provider<NoticeContract.NoticeView> viewProvider;

  private Provider<RxErrorHandler> rxErrorHandlerProvider;

  private Provider<com.jess.arms.c.e.c_2> errorMessageProvider;

  private Provider<com.jess.arms.d.g_2> appSettingsProvider;

  private Provider<NoticePresenter> noticePresenterProvider;

  private DaggerNoticeComponent(com.jess.arms.b.a.a_2 appComponentParam, NoticeContract.NoticeView viewParam) {
    initialize(appComponentParam, viewParam);
  }

  public static NoticeComponent.Builder2 builder() {
    return new Builder();
  }

  /**
   * The order matters because each factory receives the provider fields as they are at that
   * moment. A provider must be assigned before any line that passes it on, or the model and
   * presenter would get null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a_2 appComponentParam, final NoticeContract.NoticeView viewParam) {
    this.appComponentProvider = new AppComponentProvider(appComponentParam);
    this.gsonProvider = new GsonProvider(appComponentParam);
    this.applicationProvider = new ApplicationProvider(appComponentParam);
    // DoubleCheck makes creation lazy and ensures concurrent first calls still create a single
    // model. applicationProvider feeds both the model and the presenter.
    this.noticeModelProvider = DoubleCheck.provider(NoticeModel_Factory.create(appComponentProvider, gsonProvider, applicationProvider));
    // The builder has already rejected a null view.
    this.viewProvider = InstanceFactory.create(viewParam);
    this.rxErrorHandlerProvider = new RxErrorHandlerProvider(appComponentParam);
    this.errorMessageProvider = new ErrorMessageProvider(appComponentParam);
    this.appSettingsProvider = new AppSettingsProvider(appComponentParam);
    this.noticePresenterProvider = DoubleCheck.provider(NoticePresenterFactory.create(noticeModelProvider, viewProvider, rxErrorHandlerProvider, applicationProvider, errorMessageProvider, appSettingsProvider));
  }

  private NoticeActivity injectNoticeActivity(NoticeActivity instance) {
    // The first call here creates the presenter, and the model along with it.
    com.jess.arms.base.d_2.c(instance, noticePresenterProvider.get());
    return instance;
  }

  @Override
  public void inject(NoticeActivity activity) {
    injectNoticeActivity(activity);
  }

  /**
   * module() sets the view. build throws IllegalStateException if view or appComponent was never
   * set.
   */
  private static final class Builder implements NoticeComponent.Builder2 {
    private NoticeContract.NoticeView view;

    private com.jess.arms.b.a.a_2 appComponent;

    @Override
    public NoticeComponent build() {
      Preconditions.checkBuilderRequirement(view, NoticeContract.NoticeView.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a_2.class);
      return new DaggerNoticeComponent(appComponent, view);
    }

    @Override
    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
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
   * Nothing is cached here: each get calls appComponent.c() again. A null result throws
   * NullPointerException instead of reaching the model.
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
