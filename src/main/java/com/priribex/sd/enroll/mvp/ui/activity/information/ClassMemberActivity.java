/*
 * Requests the member list as soon as the page is set up by calling loadClassMembers with null,
 * where the search page passes a keyword. The list view is filled when the presenter answers with
 * the class_members flag. The search link opens ClassMemberSearchActivity, which shares
 * ClassMemberAdapter for its rows.
 */
package com.priribex.sd.enroll.mvp.ui.activity.information;

import android.content.Intent;
import android.os.Bundle;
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
 * 班级成员：本班同学列表，可进入搜索
 */
public class ClassMemberActivity extends BaseActivity<InformationPresenter> implements InformationContract.InformationView {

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
        return R.layout.activity_class_member;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        findViewById(R.id.tv_acm_search).setOnClickListener(v -> startActivity(new Intent(this, ClassMemberSearchActivity.class)));
        if (mPresenter != null) {
            // Nothing is requested when no presenter was injected, and the list then stays empty.
            mPresenter.loadClassMembers(null);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleFlag(String mFlag, Object mObject) {
        // Each answer builds a new adapter over the received list instead of updating the old one,
        // so a repeated answer replaces the rows; the cast assumes the presenter sends a list of
        // ClassMemberInfo under this flag.
        if ("class_members".equals(mFlag)) {
            ((ListView) findViewById(R.id.lv_acm_members)).setAdapter(new ClassMemberAdapter(this, (List<ClassMemberInfo>) mObject));
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }
}
