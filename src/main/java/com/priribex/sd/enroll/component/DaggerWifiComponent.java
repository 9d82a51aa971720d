/*
 * Injects six Wi-Fi screens with WifiPresenter instances that share one WifiModel per component.
 * The constructor stores the view and AppComponent, then initialize wires a repository-manager
 * adapter into a DoubleCheck-wrapped model provider. Each inject call builds a new presenter from
 * the cached model and the stored view. It then sets the presenter's error handler, application
 * and app manager from the AppComponent and assigns it to the screen's mPresenter. Presenters
 * therefore differ per screen while the model is shared.
 */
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

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DaggerWifiComponent implements WifiComponent {
  /**
   * Within this component, only the model factory reads this provider.
   */
  private Provider<IRepositoryManager> appSettingsProvider;

  private Provider<WifiModel> wifiModelProvider;

  /**
   * Set before initialize runs. wifiPresenter passes this same view to every presenter it builds.
   */
  private final WifiContract.WifiView module;

  /**
   * Read on each presenter build for the error handler, application and app manager, so those
   * values are fetched again every time.
   */
  private final AppComponent appComponent;

  private DaggerWifiComponent(AppComponent appComponentParam, WifiContract.WifiView moduleParam) {
    // Both fields are assigned before initialize, so they are already set when any presenter can
    // be requested.
    this.module = moduleParam;
    this.appComponent = appComponentParam;
    initialize(appComponentParam, moduleParam);
  }

  public static WifiComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final WifiContract.WifiView moduleParam) {
    // This provider returns appComponent.repositoryManager(), which is the only input WifiModel receives.
    this.appSettingsProvider = new AppSettingsProvider(appComponentParam);
    // DoubleCheck builds the WifiModel on the first get and returns that instance afterwards, from
    // any thread.
    this.wifiModelProvider = DoubleCheck.provider(WifiModel_Factory.create(appSettingsProvider));
  }

  private WifiPresenter wifiPresenter() {
    // The cached model is reused, but WifiPresenterFactory.newInstance makes a new presenter on
    // each call. For example, injecting WifiHomeActivity and then WifiTimeActivity gives two
    // presenters around one model.
    return injectWifiPresenter(WifiPresenterFactory.newInstance(wifiModelProvider.get(), module));
  }

  private WifiAccountActivity injectWifiAccountActivity(WifiAccountActivity instance) {
    // Assigns a newly built presenter to the activity's mPresenter. A second injection of the same
    // activity replaces it with another new one.
    BaseActivity_MembersInjector.injectMPresenter(instance, wifiPresenter());
    return instance;
  }

  private WifiAccountAddActivity injectWifiAccountAddActivity(WifiAccountAddActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, wifiPresenter());
    return instance;
  }

  private WifiHomeActivity injectWifiHomeActivity(WifiHomeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, wifiPresenter());
    return instance;
  }

  private WifiLogoutActivity injectWifiLogoutActivity(WifiLogoutActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, wifiPresenter());
    return instance;
  }

  /**
   * Runs after the constructor, so the values from appComponent.rxErrorHandler(), application() and appManager() are not yet set
   * while the constructor executes. A null from any of them throws NullPointerException.
   */
  private WifiPresenter injectWifiPresenter(WifiPresenter instance) {
    WifiPresenterMembersInjector.setErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
    WifiPresenterMembersInjector.setApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
    WifiPresenterMembersInjector.setAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private WifiTimeActivity injectWifiTimeActivity(WifiTimeActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, wifiPresenter());
    return instance;
  }

  private WifiUpdatePwdActivity injectWifiUpdatePwdActivity(WifiUpdatePwdActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, wifiPresenter());
    return instance;
  }

  /**
   * Overloads are picked by the argument's static type at compile time, and each forwards to its
   * private injector.
   */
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
    private WifiContract.WifiView module;

    private AppComponent appComponent;

    @Override
    public WifiComponent build() {
      // Fails with IllegalStateException naming the missing type if either setter was skipped,
      // before the constructor runs.
      Preconditions.checkBuilderRequirement(module, WifiContract.WifiView.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerWifiComponent(appComponent, module);
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder module(WifiContract.WifiView module) {
      // A null view throws NullPointerException here rather than at build, and a later call
      // overwrites the stored view.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }

  private static class AppSettingsProvider implements Provider<IRepositoryManager> {
    private final AppComponent appComponent;

    AppSettingsProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public IRepositoryManager get() {
      // Since the model provider caches its result, this value matters only when the model is
      // first created. A null then throws NullPointerException.
      return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
