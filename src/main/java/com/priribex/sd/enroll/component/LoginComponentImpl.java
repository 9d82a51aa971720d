/*
 * Supplies LoginPresenters to four activities and two fragments, all backed by one LoginModel per
 * component. The constructor calls initialize, which wraps the AppComponent's repository manager
 * in LoggerProvider and passes it to LoginModel_Factory. It then wraps that factory with
 * DoubleCheck.provider, so the first model built is kept for later requests. Each inject call
 * builds a new presenter from that model and the stored view, then fills four presenter fields
 * from the AppComponent. No Gson or Application is set on the model here.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.LoginContract;
import com.priribex.sd.enroll.mvp.model.LoginModel;
import com.priribex.sd.enroll.mvp.model.LoginModel_Factory;
import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.priribex.sd.enroll.mvp.presenter.LoginPresenterFactory;
import com.priribex.sd.enroll.mvp.presenter.LoginPresenterMembersInjector;
import com.priribex.sd.enroll.mvp.ui.activity.SettingActivity;
import com.priribex.sd.enroll.mvp.ui.activity.login.LoginH5Activity;
import com.priribex.sd.enroll.mvp.ui.activity.login.UpdatePwdActivity;
import com.priribex.sd.enroll.mvp.ui.activity.login.WapLoginActivity;
import com.priribex.sd.enroll.mvp.ui.fragment.login.LoginFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.login.RegisterFragment;
import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginComponentImpl implements LoginComponent {
    private final AppComponent appComponent;
    private final LoginContract.LoginView module;
    /**
     * Assigned in initialize and read only there, to feed the model factory.
     */
    private Provider<IRepositoryManager> loggerProvider;
    /**
     * Read by loginPresenter() on every injection. It is null until initialize has run.
     */
    private Provider<LoginModel> loginModelProvider;

    private LoginComponentImpl(AppComponent appComponentParam, LoginContract.LoginView moduleParam) {
        this.appComponent = appComponentParam;
        this.module = moduleParam;
        // initialize works from its parameters, not the fields, so it does not depend on the two
        // assignments above. It must still finish before any inject call.
        initialize(appComponentParam, moduleParam);

    }

    public static LoginComponent.Builder builder() {
        return new LoginComponentBuilder();
    }

    /**
     * A new presenter on every call. Its model comes from loginModelProvider.get() on the one
     * provider built in initialize. Whether that yields the same model each time depends on what
     * DoubleCheck.provider returned.
     */
    private LoginPresenter loginPresenter() {
        return injectLoginPresenter(LoginPresenterFactory.newLoginPresenter(loginModelProvider.get(), module));
    }

    private void initialize(final AppComponent appComponentParam, final LoginContract.LoginView moduleParam) {
        this.loggerProvider = new LoggerProvider(appComponentParam);
        // DoubleCheck.provider makes the wrapped factory build the model on the first get and
        // return that same instance afterwards, across all screens of this component.
        this.loginModelProvider = DoubleCheck.provider(LoginModel_Factory.create(loggerProvider));
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
        // Each screen still gets a separate presenter, even though every presenter here wraps the
        // same model.
        BaseFragment_MembersInjector.injectMPresenter(instance, loginPresenter());
        return instance;
    }

    private LoginH5Activity injectLoginH5Activity(LoginH5Activity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
        return instance;
    }

    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
        // Each accessor is null-checked in turn. The first null throws a NullPointerException, and
        // the presenter is not handed to the screen.
        LoginPresenterMembersInjector.injectMErrorHandler(instance, Preconditions.checkNotNull(appComponent.rxErrorHandler(), "Cannot return null from a non-@Nullable component method"));
        LoginPresenterMembersInjector.injectMApplication(instance, Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"));
        LoginPresenterMembersInjector.injectMImageLoader(instance, Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"));
        LoginPresenterMembersInjector.injectMAppManager(instance, Preconditions.checkNotNull(appComponent.appManager(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
        BaseFragment_MembersInjector.injectMPresenter(instance, loginPresenter());
        return instance;
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
        return instance;
    }

    private UpdatePwdActivity injectUpdatePwdActivity(UpdatePwdActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
        return instance;
    }

    private WapLoginActivity injectWapLoginActivity(WapLoginActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, loginPresenter());
        return instance;
    }

    /**
     * Each overload only forwards to its private injector.
     */
    @Override
    public void inject(LoginH5Activity loginH5Activity) {
        injectLoginH5Activity(loginH5Activity);
    }

    @Override
    public void inject(RegisterFragment registerFragment) {
        injectRegisterFragment(registerFragment);
    }

    @Override
    public void inject(UpdatePwdActivity updatePwdActivity) {
        injectUpdatePwdActivity(updatePwdActivity);
    }

    @Override
    public void inject(LoginFragment loginFragment) {
        injectLoginFragment(loginFragment);
    }

    @Override
    public void inject(SettingActivity settingActivity) {
        injectSettingActivity(settingActivity);
    }

    @Override
    public void inject(WapLoginActivity wapLoginActivity) {
        injectWapLoginActivity(wapLoginActivity);
    }

    /**
     * Calls appComponent.repositoryManager() again on every get. The result is not stored here.
     */
    private static class LoggerProvider implements Provider<IRepositoryManager> {
        private final AppComponent appComponent;

        LoggerProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public IRepositoryManager get() {
            // A null repositoryManager() throws here with this message, at the moment the model
            // factory asks for it.
            return Preconditions.checkNotNull(appComponent.repositoryManager(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class LoginComponentBuilder implements LoginComponent.Builder {
        private AppComponent appComponent;

        private LoginContract.LoginView module;

        @Override
        public LoginComponent build() {
            // The view is checked first. A setter that was never called makes build throw an
            // IllegalStateException naming that type.
            Preconditions.checkBuilderRequirement(module, LoginContract.LoginView.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new LoginComponentImpl(appComponent, module);
        }

        @Override
        public LoginComponentBuilder appComponent(AppComponent appComponentParam) {
            // Null is rejected immediately, and a repeated call overwrites the stored value.
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        @Override
        public LoginComponentBuilder module(LoginContract.LoginView moduleParam) {
            this.module = Preconditions.checkNotNull(moduleParam);
            return this;
        }
    }
}
