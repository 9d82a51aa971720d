/*
 * Binds notice rows through the quick-adapter base: convert sets each row's title and time from
 * its NoticeListResult. Implementing LoadMoreModule gives the adapter the load-more module that
 * the list screen drives.
 */
package com.priribex.sd.enroll.core.ui.adapter.notice;

import android.content.Context;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The notice list's rows: each notice's title and time, with load-more.
 */
public final class NoticeAdapter extends BaseQuickAdapter<NoticeListResult, BaseViewHolder> implements LoadMoreModule {

    /**
     * The row layout is fixed. data is the starting list, which the base adapter holds.
     */
    public NoticeAdapter(Context context, List<NoticeListResult> data) {
        super(R.layout.item_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NoticeListResult notice) {
        // The two setters chain on the holder. A null title or time shows as empty text.
        holder.setText(R.id.tv_notice_title, notice.getNoti_title()).setText(R.id.tv_notice_time, notice.getNoti_time());
    }
}
