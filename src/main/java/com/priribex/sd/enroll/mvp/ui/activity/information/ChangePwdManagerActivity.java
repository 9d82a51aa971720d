/*
 * Reads the two password fields and, when the intent's EXTRA_LOGIN_STATUS is 2, a verification
 * result from the user_information_verify extra. submit checks the input and picks one of two
 * presenter calls depending on whether that result exists. The presenter answers through
 * handleFlag, and only the user_password_update flag is acted on, by showing its message and
 * closing the page.
 */
package com.priribex.sd.enroll.mvp.ui.activity.information;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.api.InformationContract;
import com.priribex.sd.enroll.component.InformationComponentImpl;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationVerifyVO;
import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;
import com.priribex.sd.enroll.mvp.ui.activity.face.FaceDetectActivity;

/**
 * 人脸核验通过后设置新密码
 */
public class ChangePwdManagerActivity extends BaseActivity<InformationPresenter> implements InformationContract.InformationView {
    private EditText passwordView;
    private EditText passwordAgainView;
    private InformationVerifyVO verifyVO;//已登录核验的结果，带人脸会话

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
        return R.layout.activity_change_pwd_manager;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        passwordView = findViewById(R.id.et_acpm_password);
        passwordAgainView = findViewById(R.id.et_acpm_password_again);
        // The status defaults to 1, so a missing extra is treated like any value other than 2 and
        // leaves verifyVO null.
        if (getIntent().getIntExtra(FaceDetectActivity.EXTRA_LOGIN_STATUS, 1) == 2) {
            verifyVO = (InformationVerifyVO) getIntent().getSerializableExtra("user_information_verify");
        }
        findViewById(R.id.btn_acpm_submit).setOnClickListener(v -> submit());
    }

    /**
     * 提交新密码
     */
    private void submit() {
        String password = passwordView.getText().toString();
        // The password is not trimmed, so spaces count as content; the emptiness check runs first,
        // so two empty fields get the empty-password message rather than the mismatch one.
        if (password.isEmpty()) {
            ArmsUtils.makeText(this, "请输入新密码");
        } else if (!password.equals(passwordAgainView.getText().toString())) {
            ArmsUtils.makeText(this, "两次输入的密码不一致");
        } else if (mPresenter != null) {
            // With a verification result the new password goes out with its session id through
            // verifyPassword; without one checkPassword gets only the password. A null presenter
            // makes the submit do nothing.
            if (verifyVO != null) {
                mPresenter.verifyPassword(password, verifyVO.getSessionId());
            } else {
                mPresenter.checkPassword(password);
            }
        }
    }

    @Override
    public void handleFlag(String mFlag, Object mObject) {
        if ("user_password_update".equals(mFlag)) {
            ArmsUtils.makeText(this, mObject.toString());
            finish();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }
}
