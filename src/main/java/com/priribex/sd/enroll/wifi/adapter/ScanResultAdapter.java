/*
 * Binds a list of Wi-Fi ScanResult items to rows built from the layout passed to the constructor.
 */
package com.priribex.sd.enroll.wifi.adapter;

import android.net.wifi.ScanResult;

import androidx.annotation.Nullable;

import com.priribex.sd.enroll.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class ScanResultAdapter extends BaseQuickAdapter<ScanResult, BaseViewHolder> {
    public ScanResultAdapter(int layoutResId, @Nullable List<ScanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScanResult item) {
        // Only the network's SSID field is shown. Signal strength and other ScanResult fields are
        // not displayed.
        helper.setText(R.id.tv_iwa_account, item.SSID);
    }
}
