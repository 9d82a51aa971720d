/*
 * Dagger generates this component at activity scope, on top of AppComponent. Each login-related
 * screen builds one, binds itself as the LoginView, and calls its inject overload. Scoped bindings
 * are shared only within one built component, not across screens.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.LoginContract;
import com.priribex.sd.enroll.mvp.ui.activity.SettingActivity;
import com.priribex.sd.enroll.mvp.ui.activity.login.LoginH5Activity;
import com.priribex.sd.enroll.mvp.ui.activity.login.UpdatePwdActivity;
import com.priribex.sd.enroll.mvp.ui.activity.login.WapLoginActivity;
import com.priribex.sd.enroll.mvp.ui.fragment.login.LoginFragment;
import com.priribex.sd.enroll.mvp.ui.fragment.login.RegisterFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;

import dagger.BindsInstance;
import dagger.Component;

/**
 * The login screens' component: each screen gets a LoginPresenter on its LoginModel.
 */
@ActivityScope
@Component(dependencies = AppComponent.class)
public interface LoginComponent {

    void inject(LoginH5Activity loginH5Activity);

    void inject(RegisterFragment registerFragment);

    void inject(UpdatePwdActivity updatePwdActivity);

    void inject(LoginFragment loginFragment);

    void inject(SettingActivity settingActivity);

    void inject(WapLoginActivity wapLoginActivity);

    /**
     * Dagger generates this builder, and build throws if either setter was not called first.
     */
    @Component.Builder
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * BindsInstance puts the given view straight into the graph, so anything that needs a
         * LoginView receives this exact object.
         */
        @BindsInstance
        Builder module(LoginContract.LoginView view);

        LoginComponent build();
    }
}
