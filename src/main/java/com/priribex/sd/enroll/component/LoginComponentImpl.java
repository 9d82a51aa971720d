package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.LoginContract;
import com.priribex.sd.enroll.mvp.model.LoginModel;
import com.priribex.sd.enroll.mvp.model.LoginModel_Factory;
import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.priribex.sd.enroll.mvp.presenter.LoginPresenterFactory;
import com.priribex.sd.enroll.mvp.presenter.LoginPresenterMembersInjector;
import com.priribex.sd.enroll.mvp.ui.activity.SettingActivity;
import com.priribex.sd.enroll.mvp.ui.activity.launch.LaunchActivityBack;
import com.priribex.sd.enroll.mvp.ui.activity.login.LoginH5Activity;
import com.priribex.sd.enroll.mvp.ui.activity.login.UpdatePwdActivity;
import com.priribex.sd.enroll.mvp.ui.fragment.login.LoginFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.login.RegisterFragment;
import com.jess.arms.base.d_2;
import com.jess.arms.base.g_2;

import d.l.f_2;
import d.l.p;

/**
 * Unlike the other screen components, this one keeps its model provider in a field. Only the
 * presenter is rebuilt per injection.
 */
public final class LoginComponentImpl implements LoginComponent {
    private final com.jess.arms.b.a.a_2 appComponent;
    private final LoginContract.LoginView module;
    /**
     * Both providers are assigned in initialize, which the constructor calls. They are null until
     * then.
     */
    private f.b.c_2<com.jess.arms.d.l> loggerProvider;
    private f.b.c_2<LoginModel> loginModelProvider;

    private LoginComponentImpl(com.jess.arms.b.a.a_2 appComponentParam, LoginContract.LoginView moduleParam) {
        this.appComponent = appComponentParam;
        this.module = moduleParam;
        // loginPresenter reads loginModelProvider, so initialize must finish inside the
        // constructor, before any inject call.
        initialize(appComponentParam, moduleParam);

    }

    public static LoginComponent.Builder builder() {
        return new LoginComponentBuilder();
    }

    /**
     * A new presenter on every call. Its model comes from loginModelProvider.get() on the one
     * provider built in initialize. Whether that yields the same model each time depends on what
     * f_2.b returned.
     */
    private LoginPresenter loginPresenter() {
        return injectLoginPresenter(LoginPresenterFactory.newInstance(loginModelProvider.get(), module));
    }

    /**
     * loggerProvider must be assigned first because LoginModel_Factory.create receives it.
     * Swapping the two lines would hand create a null.
     */
    private void initialize(final com.jess.arms.b.a.a_2 appComponentParam, final LoginContract.LoginView moduleParam) {
        this.loggerProvider = new LoggerProvider(appComponentParam);
        this.loginModelProvider = f_2.b(LoginModel_Factory.create(loggerProvider));
    }

    private LaunchActivityBack injectLaunchActivityBack(LaunchActivityBack instance) {
        d_2.c(instance, loginPresenter());
        return instance;
    }

    private LoginFragment injectLoginFragment(LoginFragment instance) {
        g_2.c(instance, loginPresenter());
        return instance;
    }

    private LoginH5Activity injectLoginH5Activity(LoginH5Activity instance) {
        d_2.c(instance, loginPresenter());
        return instance;
    }

    /**
     * The presenter already has its model and view. These four members are set only afterwards.
     */
    private LoginPresenter injectLoginPresenter(LoginPresenter instance) {
        LoginPresenterMembersInjector.injectErrorHandler(instance, p.c(appComponent.d(), "Cannot return null from a non-@Nullable component method"));
        LoginPresenterMembersInjector.injectApplication(instance, p.c(appComponent.a(), "Cannot return null from a non-@Nullable component method"));
        LoginPresenterMembersInjector.injectImageLoader(instance, p.c(appComponent.e(), "Cannot return null from a non-@Nullable component method"));
        LoginPresenterMembersInjector.injectAppManager(instance, p.c(appComponent.g(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private RegisterFragment injectRegisterFragment(RegisterFragment instance) {
        g_2.c(instance, loginPresenter());
        return instance;
    }

    private SettingActivity injectSettingActivity(SettingActivity instance) {
        d_2.c(instance, loginPresenter());
        return instance;
    }

    private UpdatePwdActivity injectUpdatePwdActivity(UpdatePwdActivity instance) {
        d_2.c(instance, loginPresenter());
        return instance;
    }

    @Override
    public void inject(LoginH5Activity loginH5Activity) {
        injectLoginH5Activity(loginH5Activity);
    }

    @Override
    public void inject(LaunchActivityBack launchActivityBack) {
        injectLaunchActivityBack(launchActivityBack);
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

    /**
     * Calls appComponent.i() again on every get. The result is not stored here.
     */
    private static class LoggerProvider implements f.b.c_2<com.jess.arms.d.l> {
        private final com.jess.arms.b.a.a_2 appComponent;

        LoggerProvider(com.jess.arms.b.a.a_2 appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public com.jess.arms.d.l get() {
            return p.c(appComponent.i(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static final class LoginComponentBuilder implements LoginComponent.Builder {
        private com.jess.arms.b.a.a_2 appComponent;

        private LoginContract.LoginView module;

        @Override
        public LoginComponent build() {
            // Both fields go straight into the constructor. Each setter must have run before
            // build.
            p.a(module, LoginContract.LoginView.class);
            p.a(appComponent, com.jess.arms.b.a.a_2.class);
            return new LoginComponentImpl(appComponent, module);
        }

        @Override
        public LoginComponentBuilder appComponent(com.jess.arms.b.a.a_2 appComponentParam) {
            this.appComponent = p.b(appComponentParam);
            return this;
        }

        @Override
        public LoginComponentBuilder module(LoginContract.LoginView moduleParam) {
            this.module = p.b(moduleParam);
            return this;
        }
    }
}
