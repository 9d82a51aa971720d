/*
 * Unlike the other information pages it uses a plain AppCompatActivity with no presenter.
 * Everything shown comes from the InformationDTO in the intent, and the two links open the profile
 * and the class member pages.
 */
package com.priribex.sd.enroll.mvp.ui.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.information.InformationDTO;

/**
 * 个人信息：我的页面传入的用户信息（information_param），可进入个人资料与班级成员
 */
public class UserInformationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_information);
        InformationDTO information = (InformationDTO) getIntent().getSerializableExtra("information_param");
        // Without the extra every row keeps its layout text, but the two links below are still
        // wired; gender 1 shows 男, 2 shows 女, and any other value 未知.
        if (information != null) {
            ((TextView) findViewById(R.id.tv_aui_name)).setText("姓名：" + information.getRealName());
            ((TextView) findViewById(R.id.tv_aui_number)).setText("学工号：" + information.getIdsUid());
            ((TextView) findViewById(R.id.tv_aui_organization)).setText("单位：" + information.getOrganizationName());
            ((TextView) findViewById(R.id.tv_aui_gender)).setText("性别：" + (information.getGender() == 1 ? "男" : information.getGender() == 2 ? "女" : "未知"));
            // The avatar is only loaded for a non-empty address, so the layout's image stays
            // otherwise.
            if (information.getAvatar() != null && !information.getAvatar().isEmpty()) {
                Glide.with(this).load(information.getAvatar()).into((ImageView) findViewById(R.id.civ_aui_photo));
            }
        }
        findViewById(R.id.tv_aui_detail).setOnClickListener(v -> startActivity(new Intent(this, InformationActivity.class)));
        findViewById(R.id.tv_aui_class_member).setOnClickListener(v -> startActivity(new Intent(this, ClassMemberActivity.class)));
    }
}
