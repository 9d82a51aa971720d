/*
 * Edits the profile through a chain of presenter answers. The user_info answer fills the text
 * fields and asks for majors, and filling the major spinner leads its listener to ask for that
 * major's classes, which fill the class spinner. userInfo, majors and classes hold the latest
 * answers, and spinner positions index straight into the two lists. save writes the fields and
 * chosen ids back into userInfo and sends it; the user_info_save answer closes the page.
 */
package com.priribex.sd.enroll.mvp.ui.activity.information;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.api.InformationContract;
import com.priribex.sd.enroll.component.InformationComponentImpl;
import com.priribex.sd.enroll.mvp.model.entity.information.MajorInfo;
import com.priribex.sd.enroll.mvp.model.entity.information.UserInfoResult;
import com.priribex.sd.enroll.mvp.presenter.InformationPresenter;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 修改个人资料：昵称、邮箱、宿舍、专业与班级，保存后通知我的页面刷新
 */
public class InformationUpdateActivity extends BaseActivity<InformationPresenter> implements InformationContract.InformationView {
    /**
     * Null until the user_info answer arrives; save does nothing before then, and the major and
     * class answers assume it is already set.
     */
    private UserInfoResult userInfo;
    /**
     * Start empty and are replaced, not merged, by each answer, so each matches the adapter last
     * set on its spinner.
     */
    private List<MajorInfo> majors = new ArrayList<>();
    private List<MajorInfo> classes = new ArrayList<>();
    private Spinner majorView;
    private Spinner classView;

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
        return R.layout.activity_information_update;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        majorView = findViewById(R.id.sp_aiu_major);
        classView = findViewById(R.id.sp_aiu_class);
        majorView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mPresenter != null) {
                    // position indexes majors, which handleFlag replaces before building the
                    // adapter, so the id belongs to the shown name.
                    mPresenter.loadClasses(majors.get(position).getOrganizeId());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.btn_aiu_save).setOnClickListener(v -> save());
        if (mPresenter != null) {
            mPresenter.loadUserInfo();
        }
    }

    private void save() {
        if (userInfo == null || mPresenter == null) {
            return;
        }
        userInfo.setMemb_nickname(text(R.id.et_aiu_nickname));
        userInfo.setMemb_email(text(R.id.et_aiu_email));
        userInfo.setMemb_dormitory(text(R.id.et_aiu_dormitory));
        userInfo.setMemb_roomno(text(R.id.et_aiu_roomno));
        // getSelectedItemPosition is -1 when nothing is selected, and an empty list puts any
        // position out of range; in both cases the stored major is left unchanged, and the class
        // check below works the same way.
        if (majorView.getSelectedItemPosition() >= 0 && majorView.getSelectedItemPosition() < majors.size()) {
            userInfo.setMemb_major(majors.get(majorView.getSelectedItemPosition()).getOrganizeId());
        }
        if (classView.getSelectedItemPosition() >= 0 && classView.getSelectedItemPosition() < classes.size()) {
            userInfo.setMemb_classes(classes.get(classView.getSelectedItemPosition()).getOrganizeId());
        }
        mPresenter.saveUserInfo(userInfo);
    }

    private String text(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleFlag(String mFlag, Object mObject) {
        switch (mFlag) {
            case "user_info":
                userInfo = (UserInfoResult) mObject;
                ((EditText) findViewById(R.id.et_aiu_nickname)).setText(userInfo.getMemb_nickname());
                ((EditText) findViewById(R.id.et_aiu_email)).setText(userInfo.getMemb_email());
                ((EditText) findViewById(R.id.et_aiu_dormitory)).setText(userInfo.getMemb_dormitory());
                ((EditText) findViewById(R.id.et_aiu_roomno)).setText(userInfo.getMemb_roomno());
                if (mPresenter != null) {
                    // The major request waits for this answer because it needs the user's college
                    // id.
                    mPresenter.loadMajors(userInfo.getMemb_college());
                }
                break;
            case "information_majors":
                majors = (List<MajorInfo>) mObject;
                fill(majorView, majors, userInfo.getMemb_major());
                break;
            case "information_classes":
                classes = (List<MajorInfo>) mObject;
                fill(classView, classes, userInfo.getMemb_classes());
                break;
            case "user_info_save":
                ArmsUtils.makeText(this, mObject.toString());
                // Posts the string under the tag user_information_refresh to EventBus subscribers
                // before the page closes.
                EventBus.getDefault().post("event_user_refresh", "user_information_refresh");
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 填充下拉框并选中当前值
     */
    private void fill(Spinner spinner, List<MajorInfo> list, String selectedId) {
        List<String> names = new ArrayList<>();
        // selected starts at 0, so when no id equals selectedId the first entry is chosen, and if
        // several match the last one wins; for example ids 10 and 11 with selectedId 11 give
        // selection 1.
        int selected = 0;
        for (int i = 0; i < list.size(); i++) {
            names.add(list.get(i).getFullName());
            if (list.get(i).getOrganizeId().equals(selectedId)) {
                selected = i;
            }
        }
        // Setting a new adapter and a selection makes the spinner report a selection, which for
        // the major spinner is what leads to the class request through the listener set in
        // initData.
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        spinner.setSelection(selected);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.makeText(this, message);
    }
}
