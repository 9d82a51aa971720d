/*
 * Binds MessageDetailDTO items to item_message_details rows in a list that can page in more items.
 * Each row shows the subject, a content preview, an unread dot and a formatted send time. A null
 * item leaves the texts null and the dot shown.
 */
package com.priribex.sd.enroll.mvp.ui.adapter.message;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.app.security.TimeUtils;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageDetailDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public final class MessageDetailAdapter extends BaseQuickAdapter<MessageDetailDTO, BaseViewHolder> implements LoadMoreModule {

    public MessageDetailAdapter(List<MessageDetailDTO> data) {
        super(R.layout.item_message_details, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDetailDTO dto) {
        // Both text views get null when dto is null, and the chained call returns the same holder,
        // which is reused below.
        BaseViewHolder text = holder.setText(R.id.tv_title_imd, dto != null ? dto.getSubject() : null).setText(R.id.tv_content_hint_imd, dto != null ? dto.getContent() : null);
        // The unread marker is hidden only when the message is flagged as read
        boolean isRead = true;
        String read;
        // Only the exact string "true" counts as read, so values such as "TRUE" or "1" keep the
        // dot visible.
        if (dto == null || (read = dto.getRead()) == null || !read.equals("true")) {
            isRead = false;
        }
        text.setGone(R.id.view_circle_imd, isRead);
        String sendTime = dto != null ? dto.getSendTime() : null;
        // A null sendTime skips the update, so tv_time_imd keeps whatever text the view already
        // holds.
        if (sendTime != null) {
            holder.setText(R.id.tv_time_imd, TimeUtils.formatTime(sendTime));
        }
    }
}
