/*
 * Binds each TaskDoneDTO into the item_task_fit_old row layout of a list that supports loading
 * more pages, filling the title, start-time and node text views and picking one of three icons by
 * row position. The base adapter takes the constructor's list and calls convert for each row it
 * shows.
 */
package com.priribex.sd.enroll.ui.task.adapter;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskDoneDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public final class TaskDoneFitOldAdapter extends BaseQuickAdapter<TaskDoneDTO, BaseViewHolder> implements LoadMoreModule {

    public TaskDoneFitOldAdapter(List<TaskDoneDTO> results) {
        super(R.layout.item_task_fit_old, results);
    }

    @Override
    protected void convert(BaseViewHolder it, TaskDoneDTO dto) {
        // If the DTO is null, the getters are skipped, but the string joins still render the text
        // null after the time label and in the node view.
        it.setText(R.id.tv_title_it, dto != null ? dto.getPROCESS_NAME() : null).
                setText(R.id.tv_time_it, "发起时间：" + (dto != null ? dto.getCREATED_ON() : null)).
                setText(R.id.tv_node_it, (dto != null ? dto.getNODE_NAME() : null) + "");
        // The icon cycles every three rows: position 5 leaves remainder 2 and gets ic_task_three,
        // while a negative remainder keeps the ic_task_one default.
        int item = it.getLayoutPosition() % 3;
        int imgRes = R.drawable.ic_task_one;
        if (item != 0) {
            if (item != 1) {
                if (item == 2) {
                    imgRes = R.drawable.ic_task_three;
                }
            } else {
                imgRes = R.drawable.ic_task_two;
            }
        }
        it.setImageResource(R.id.iv_icon_it, imgRes);
    }
}
