/*
 * Binds each MessageGroupDTO to one list row, writing the group tag name, the latest subject and
 * the unread count into three text views.
 */
package com.priribex.sd.enroll.mvp.ui.adapter.message;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageGroupDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The message groups: name, latest subject and the unread count (hidden when nothing is unread).
 * The layout is the edition's item layout.
 */
public final class MessageGroupAdapter extends BaseQuickAdapter<MessageGroupDTO, BaseViewHolder> {

    public MessageGroupAdapter(int layoutResId, List<MessageGroupDTO> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageGroupDTO dto) {
        // The count is read once and used both as the badge text and to hide the badge, so a count
        // of 0 removes the badge view rather than showing "0".
        int unread = dto.getUnreadCount();
        holder.setText(R.id.tv_group_name_img, dto.getGroupTagName())
                .setText(R.id.tv_group_subject_img, dto.getLatestSubject())
                .setText(R.id.tv_group_unread_img, String.valueOf(unread))
                .setGone(R.id.tv_group_unread_img, unread == 0);
    }
}
