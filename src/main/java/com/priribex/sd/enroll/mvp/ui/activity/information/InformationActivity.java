package com.priribex.sd.enroll.mvp.ui.activity.information;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

/**
 * Plainest form, for the information component to compile: the face and information issue writes
 * this screen.
 */
public class InformationActivity extends BaseActivity<InformationPresenter> {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 0;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }
}
