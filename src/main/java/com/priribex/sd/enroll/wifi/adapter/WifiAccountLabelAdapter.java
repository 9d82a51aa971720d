/*
 * Shows each WifiAccountListResult as one text label that combines the account with a display name
 * chosen from the item's operator code.
 */
package com.priribex.sd.enroll.wifi.adapter;

import androidx.annotation.Nullable;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountListResult;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WifiAccountLabelAdapter extends BaseQuickAdapter<WifiAccountListResult, BaseViewHolder> {

    public WifiAccountLabelAdapter(int layoutResId, @Nullable List<WifiAccountListResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiAccountListResult item) {
        String name;
        // A switch on a String calls hashCode on it, so a null operator code throws
        // NullPointerException here. The three known codes each map to a fixed Chinese label.
        switch (item.getNpno_netoperator()) {
            case "CMCC":
                name = "中国移动";
                break;
            case "CUCC":
                name = "中国联通";
                break;
            case "CTCC":
                name = "中国电信";
                break;
            // Any code not listed, including an empty or lowercase one, falls back to the staff
            // label.
            default:
                name = "教职工";
                break;
        }
        // For example, account 123 with code CTCC shows as "123-" followed by that code's label.
        helper.setText(R.id.tv_iwa_account, new StringBuilder().append(item.getNpno_netaccount()).append("-").append(name).toString());
    }
}
