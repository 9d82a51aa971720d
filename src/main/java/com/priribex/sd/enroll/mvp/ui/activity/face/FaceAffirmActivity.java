/*
 * Shows the confirmation layout and nothing else: initData loads no data and handleFlag ignores
 * every flag, so the injected presenter is not used here. The only action is handlerAffirmClick, a
 * public method taking a View as android:onClick in a layout needs, which starts
 * FaceDetectActivity.
 */
package com.priribex.sd.enroll.mvp.ui.activity.face;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.api.InformationContract;
import com.priribex.sd.enroll.component.InformationComponentImpl;
import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;

/**
 * 人脸识别确认页面：确认后进入人脸识别核验
 */
public class FaceAffirmActivity extends BaseActivity<InformationPresenter> implements InformationContract.InformationView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        InformationComponentImpl
                .builder()
                .appComponent(appComponent)
                .module(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_face_affirm;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /**
     * 确认，进入人脸识别
     */
    public void handlerAffirmClick(View view) {
        ArmsUtils.startActivity(FaceDetectActivity.class);
        // Finishing here means back from the detection screen skips this confirmation page.
        finish();
    }

    @Override
    public void handleFlag(String mFlag, Object mObject) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }
}
