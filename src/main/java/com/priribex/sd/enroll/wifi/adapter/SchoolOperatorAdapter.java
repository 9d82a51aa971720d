package com.priribex.sd.enroll.wifi.adapter;

import androidx.annotation.k0;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.wifi.SchoolOperator;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.f_2;

import java.util.List;

public class SchoolOperatorAdapter extends f_2<SchoolOperator, BaseViewHolder> {
    public SchoolOperatorAdapter(int layoutResId, @k0 List<SchoolOperator> data) {
        super(layoutResId, data);
    }

    @Override
    protected void K(BaseViewHolder helper, SchoolOperator item) {
        // Each row shows only the operator's display name; no other field of SchoolOperator is
        // read.
        helper.setText(R.id.tv_iso_operator, item.getOperaname());
    }
}
