/*
 * Shows each WifiAccountListResult as one row of the given layout, with only its account text.
 */
package com.priribex.sd.enroll.wifi.adapter;

import androidx.annotation.Nullable;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountListResult;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class WifiAccountSimpleAdapter extends BaseQuickAdapter<WifiAccountListResult, BaseViewHolder> {
    public WifiAccountSimpleAdapter(int layoutResId, @Nullable List<WifiAccountListResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WifiAccountListResult item) {
        // The operator code is not used here, unlike the label and operator adapters, so rows show
        // the bare account string.
        helper.setText(R.id.tv_iwa_account, item.getNpno_netaccount());
    }
}
