/*
 * Binds each TaskMineDTO into the item_task_fit_old row layout of a list that supports loading
 * more pages, showing the task name, receive time and origin name and choosing one of three icons
 * by row position. The base adapter takes the constructor's list and calls convert for each row it
 * shows.
 */
package com.priribex.sd.enroll.ui.task.adapter;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskMineDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public final class TaskMineFitOldAdapter extends BaseQuickAdapter<TaskMineDTO, BaseViewHolder> implements LoadMoreModule {

    public TaskMineFitOldAdapter(List<TaskMineDTO> data) {
        super(R.layout.item_task_fit_old, data);
    }

    @Override
    protected void convert(BaseViewHolder it, TaskMineDTO dto) {
        // When the DTO is null, the getters are skipped, but the string joins still produce the
        // text null after the time label and in the node view.
        it.setText(R.id.tv_title_it, dto != null ? dto.getTaskName() : null).
                setText(R.id.tv_time_it, "发起时间：" + (dto != null ? dto.getReceiveTime() : null)).
                setText(R.id.tv_node_it, (dto != null ? dto.getOriginName() : null) + "");

        // Icons rotate every three rows: position 8 leaves remainder 2 and gets ic_task_three, and
        // a negative remainder keeps ic_task_one.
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
