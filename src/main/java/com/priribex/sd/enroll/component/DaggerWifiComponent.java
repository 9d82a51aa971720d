package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.WifiContract;
import com.priribex.sd.enroll.mvp.model.WifiModel;
import com.priribex.sd.enroll.mvp.model.WifiModel_Factory;
import com.priribex.sd.enroll.mvp.presenter.WifiPresenter;
import com.priribex.sd.enroll.mvp.presenter.WifiPresenterFactory;
import com.priribex.sd.enroll.mvp.presenter.WifiPresenterMembersInjector;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiAccountActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiAccountAddActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiHomeActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiLogoutActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiTimeActivity;
import com.priribex.sd.enroll.mvp.ui.activity.wifi.WifiUpdatePwdActivity;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * One WifiModel per instance is created on first use and then reused. Each injected activity still
 * gets its own WifiPresenter, built around that shared model and the one view from the builder.
 */
public final class DaggerWifiComponent implements WifiComponent {
  private Provider<com.jess.arms.d.l> appSettingsProvider;

  private Provider<WifiModel> wifiModelProvider;

  private final WifiContract.View2 module;

  private final com.jess.arms.b.a.a_2 appComponent;

  /**
   * module and appComponent are stored before initialize runs. wifiPresenter and
   * injectWifiPresenter read these fields directly rather than through providers.
   */
  private DaggerWifiComponent(com.jess.arms.b.a.a_2 appComponentParam, WifiContract.View2 moduleParam) {
    this.module = moduleParam;
    this.appComponent = appComponentParam;
    initialize(appComponentParam, moduleParam);
  }

  public static WifiComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final com.jess.arms.b.a.a_2 appComponentParam, final WifiContract.View2 moduleParam) {
    // This provider returns appComponent.i(), which is the only input WifiModel receives.
    this.appSettingsProvider = new AppSettingsProvider(appComponentParam);
    this.wifiModelProvider = DoubleCheck.provider(WifiModel_Factory.create(appSettingsProvider));
  }

  private WifiPresenter wifiPresenter() {
    return injectWifiPresenter(WifiPresenterFactory.newInstance(wifiModelProvider.get(), module));
  }

  private WifiAccountActivity injectWifiAccountActivity(WifiAccountActivity instance) {
    com.jess.arms.base.d_2.c(instance, wifiPresenter());
    return instance;
  }

  private WifiAccountAddActivity injectWifiAccountAddActivity(WifiAccountAddActivity instance) {
    com.jess.arms.base.d_2.c(instance, wifiPresenter());
    return instance;
  }

  private WifiHomeActivity injectWifiHomeActivity(WifiHomeActivity instance) {
    com.jess.arms.base.d_2.c(instance, wifiPresenter());
    return instance;
  }

  private WifiLogoutActivity injectWifiLogoutActivity(WifiLogoutActivity instance) {
    com.jess.arms.base.d_2.c(instance, wifiPresenter());
    return instance;
  }

  /**
   * Runs after the constructor, so the values from appComponent.d(), a() and g() are not yet set
   * while the constructor executes. A null from any of them throws NullPointerException.
   */
  private WifiPresenter injectWifiPresenter(WifiPresenter instance) {
    WifiPresenterMembersInjector.setErrorHandler(instance, Preconditions.checkNotNull(appComponent.d(), "Cannot return null from a non-@Nullable component method"));
    WifiPresenterMembersInjector.setApplication(instance, Preconditions.checkNotNull(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
    WifiPresenterMembersInjector.setAppManager(instance, Preconditions.checkNotNull(appComponent.g(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WifiTimeActivity injectWifiTimeActivity(WifiTimeActivity instance) {
    com.jess.arms.base.d_2.c(instance, wifiPresenter());
    return instance;
  }

  private WifiUpdatePwdActivity injectWifiUpdatePwdActivity(WifiUpdatePwdActivity instance) {
    com.jess.arms.base.d_2.c(instance, wifiPresenter());
    return instance;
  }

  @Override
  public void inject(WifiUpdatePwdActivity activity) {
    injectWifiUpdatePwdActivity(activity);
  }

  @Override
  public void inject(WifiTimeActivity activity) {
    injectWifiTimeActivity(activity);
  }

  @Override
  public void inject(WifiAccountActivity activity) {
    injectWifiAccountActivity(activity);
  }

  @Override
  public void inject(WifiHomeActivity activity) {
    injectWifiHomeActivity(activity);
  }

  @Override
  public void inject(WifiAccountAddActivity activity) {
    injectWifiAccountAddActivity(activity);
  }

  @Override
  public void inject(WifiLogoutActivity activity) {
    injectWifiLogoutActivity(activity);
  }

  private static final class Builder implements WifiComponent.Builder {
    private WifiContract.View2 module;

    private com.jess.arms.b.a.a_2 appComponent;

    /**
     * Throws IllegalStateException if either value was never set. The setters reject null at once,
     * so build is the only place a missing value shows up.
     */
    @Override
    public WifiComponent build() {
      Preconditions.checkBuilderRequirement(module, WifiContract.View2.class);
      Preconditions.checkBuilderRequirement(appComponent, com.jess.arms.b.a.a_2.class);
      return new DaggerWifiComponent(appComponent, module);
    }

    @Override
    public Builder appComponent(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(WifiContract.View2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static class AppSettingsProvider implements Provider<com.jess.arms.d.l> {
    private final com.jess.arms.b.a.a_2 appComponent;

    AppSettingsProvider(com.jess.arms.b.a.a_2 appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public com.jess.arms.d.l get() {
      return Preconditions.checkNotNull(appComponent.i(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
