/*
 * Shows the profile as labelled text rows filled from the user_info answer, and opens
 * InformationUpdateActivity from the edit button. The request is made in onResume rather than
 * initData. onResume also runs after the first creation, so one call covers the first display and
 * every return to the page.
 */
package com.priribex.sd.enroll.mvp.ui.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.api.InformationContract;
import com.priribex.sd.enroll.component.InformationComponentImpl;
import com.priribex.sd.enroll.mvp.model.entity.information.UserInfoResult;
import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;

/**
 * 个人资料：显示后台的个人资料，可进入修改
 */
public class InformationActivity extends BaseActivity<InformationPresenter> implements InformationContract.InformationView {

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
        return R.layout.activity_information;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.btn_ai_edit).setOnClickListener(v -> startActivity(new Intent(this, InformationUpdateActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 修改资料返回后也重新获取
        if (mPresenter != null) {
            mPresenter.loadUserInfo();
        }
    }

    @Override
    public void handleFlag(String mFlag, Object mObject) {
        if ("user_info".equals(mFlag)) {
            // The cast assumes the presenter sends a UserInfoResult under this flag; any other
            // flag is ignored.
            UserInfoResult info = (UserInfoResult) mObject;
            setRow(R.id.tv_ai_realname, "姓名", info.getMemb_realname());
            setRow(R.id.tv_ai_nickname, "昵称", info.getMemb_nickname());
            setRow(R.id.tv_ai_studentno, "学号", info.getMemb_studentno());
            setRow(R.id.tv_ai_college, "学院", info.getCollege_name());
            setRow(R.id.tv_ai_major, "专业", info.getMajor_name());
            setRow(R.id.tv_ai_class, "班级", info.getClass_name());
            // Dormitory and room number are joined with a space into one value before setRow sees
            // it.
            setRow(R.id.tv_ai_dormitory, "宿舍", info.getMemb_dormitory() + " " + info.getMemb_roomno());
            setRow(R.id.tv_ai_email, "邮箱", info.getMemb_email());
        }
    }

    /**
     * Writes label, a full-width colon and the value into one TextView, with null shown as
     * nothing; for example label 姓名 and a null value give 姓名 followed by the colon alone.
     */
    private void setRow(int id, String label, String value) {
        ((TextView) findViewById(id)).setText(label + "：" + (value == null ? "" : value));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }
}
