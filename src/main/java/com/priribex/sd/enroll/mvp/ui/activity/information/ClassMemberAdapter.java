/*
 * Binds each ClassMemberInfo to one item_class_member row for the member list and search pages,
 * with the name and nickname on one line and the member id and mobile on the other.
 */
package com.priribex.sd.enroll.mvp.ui.activity.information;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.information.ClassMemberInfo;

import java.util.List;

/**
 * 班级成员列表项：姓名（昵称），学号与电话
 */
class ClassMemberAdapter extends ArrayAdapter<ClassMemberInfo> {

    ClassMemberAdapter(Context context, List<ClassMemberInfo> members) {
        super(context, R.layout.item_class_member, members);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row from the list is reused as is and only a missing one is inflated, so both
        // text views are rewritten below for every position.
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(R.layout.item_class_member, parent, false);
        ClassMemberInfo member = getItem(position);
        ((TextView) view.findViewById(R.id.tv_icm_name)).setText(member.getMemb_realname() + "（" + member.getMemb_nickname() + "）");
        ((TextView) view.findViewById(R.id.tv_icm_detail)).setText(member.getMemb_memberid() + "  " + member.getMemb_mobile());
        return view;
    }
}
