package com.priribex.sd.enroll.mvp.ui.activity;

import android.os.Bundle;

import com.priribex.sd.enroll.api.LoginContract;
import com.priribex.sd.enroll.component.LoginComponentImpl;
import com.priribex.sd.enroll.mvp.presenter.LoginPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Plainest form for the login component, which injects it; the Mine tab and settings issue brings
 * in the settings screen.
 */
public final class SettingActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        LoginComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onSuccess(String flag, Object data) {
    }

    @Override
    public void showMessage(String message) {
        LoginContract.LoginView.DefaultImpls.showMessage(this, message);
    }
}
