/*
 * Sends the typed keyword to the same loadClassMembers call the member list uses and shows the
 * answer with ClassMemberAdapter. The request is only made from the search button, and the result
 * arrives through handleFlag under the class_members flag.
 */
package com.priribex.sd.enroll.mvp.ui.activity.information;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.api.InformationContract;
import com.priribex.sd.enroll.component.InformationComponentImpl;
import com.priribex.sd.enroll.mvp.model.entity.information.ClassMemberInfo;
import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;

import java.util.List;

/**
 * 班级成员搜索：按姓名、昵称或学号
 */
public class ClassMemberSearchActivity extends BaseActivity<InformationPresenter> implements InformationContract.InformationView {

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
        return R.layout.activity_class_member_search;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        EditText keywordView = findViewById(R.id.et_acms_keyword);
        findViewById(R.id.btn_acms_search).setOnClickListener(v -> {
            // The keyword is trimmed first, so input of only spaces counts as empty, shows a
            // prompt and sends no request.
            String keyword = keywordView.getText().toString().trim();
            if (keyword.isEmpty()) {
                ArmsUtils.makeText(this, "请输入搜索内容");
            } else if (mPresenter != null) {
                // A null presenter makes the button do nothing even for a non-empty keyword.
                mPresenter.loadClassMembers(keyword);
            }
        });
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleFlag(String mFlag, Object mObject) {
        if ("class_members".equals(mFlag)) {
            List<ClassMemberInfo> members = (List<ClassMemberInfo>) mObject;
            // An empty result shows the not-found message but still falls through to set an
            // adapter, so the previous search's rows are cleared rather than left on screen.
            if (members.isEmpty()) {
                ArmsUtils.makeText(this, "没有找到该成员");
            }
            ((ListView) findViewById(R.id.lv_acms_members)).setAdapter(new ClassMemberAdapter(this, members));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }
}
