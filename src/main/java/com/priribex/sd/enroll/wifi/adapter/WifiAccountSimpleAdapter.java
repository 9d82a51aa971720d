package com.priribex.sd.enroll.wifi.adapter;

import androidx.annotation.k0;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.wifi.WifiAccountListResult;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.f_2;

import java.util.List;

public class WifiAccountSimpleAdapter extends f_2<WifiAccountListResult, BaseViewHolder> {
    public WifiAccountSimpleAdapter(int layoutResId, @k0 List<WifiAccountListResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void K(BaseViewHolder helper, WifiAccountListResult item) {
        // Only the account is shown, with no operator suffix, unlike the other adapters that fill
        // the same tv_iwa_account view.
        helper.setText(R.id.tv_iwa_account, item.getNpno_netaccount());
    }
}
