package com.priribex.sd.enroll.wifi.adapter;

import android.net.wifi.ScanResult;

import androidx.annotation.k0;

import com.priribex.sd.enroll.R;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.c.a.f_2;

import java.util.List;

public class ScanResultAdapter extends f_2<ScanResult, BaseViewHolder> {
    public ScanResultAdapter(int layoutResId, @k0 List<ScanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void K(BaseViewHolder helper, ScanResult item) {
        // Rows show only the SSID, so a hidden network that reports an empty SSID gives a blank
        // row.
        helper.setText(R.id.tv_iwa_account, item.SSID);
    }
}
