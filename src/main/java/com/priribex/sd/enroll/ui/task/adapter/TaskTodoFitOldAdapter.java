/*
 * Binds each TaskTodoDTO into the item_task_fit_old row layout of a list that supports loading
 * more pages, showing subject, creation time and node name. It cycles through four icons by row
 * position. The base adapter takes the constructor's list and calls convert for each row it shows.
 */
package com.priribex.sd.enroll.ui.task.adapter;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskTodoDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public final class TaskTodoFitOldAdapter extends BaseQuickAdapter<TaskTodoDTO, BaseViewHolder> implements LoadMoreModule {

    public TaskTodoFitOldAdapter(List<TaskTodoDTO> data) {
        super(R.layout.item_task_fit_old, data);
    }

    @Override
    protected void convert(BaseViewHolder it, TaskTodoDTO dto) {
        // A null DTO skips the getters, yet the string joins still render the text null after the
        // time label and in the node view.
        it.setText(R.id.tv_title_it, dto != null ? dto.getSubject() : null).
                setText(R.id.tv_time_it, "发起时间：" + (dto != null ? dto.getCreated_on() : null)).
                setText(R.id.tv_node_it, (dto != null ? dto.getNode_name() : null) + "");

        // Four icons rotate by row: position 9 leaves remainder 1 and gets ic_task_two, position
        // 11 gets ic_task_four, and any negative remainder keeps ic_task_one.
        int item = it.getLayoutPosition() % 4;
        int imgRes = R.drawable.ic_task_one;
        if (item != 0) {
            if (item != 1) {
                if (item != 2) {
                    if (item == 3) {
                        imgRes = R.drawable.ic_task_four;
                    }
                } else {
                    imgRes = R.drawable.ic_task_three;
                }
            } else {
                imgRes = R.drawable.ic_task_two;
            }
        }
        it.setImageResource(R.id.iv_icon_it, imgRes);
    }
}
