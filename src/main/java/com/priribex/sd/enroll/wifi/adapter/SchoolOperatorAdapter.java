/*
 * Shows each SchoolOperator as one row of the given layout, with only its operator name filled in.
 */
package com.priribex.sd.enroll.wifi.adapter;

import androidx.annotation.Nullable;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.wifi.SchoolOperator;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class SchoolOperatorAdapter extends BaseQuickAdapter<SchoolOperator, BaseViewHolder> {
    public SchoolOperatorAdapter(int layoutResId, @Nullable List<SchoolOperator> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolOperator item) {
        // The text comes straight from getOperaname(). Every other field of SchoolOperator is
        // ignored by this adapter.
        helper.setText(R.id.tv_iso_operator, item.getOperaname());
    }
}
