/*
 * Binds each TaskDoneDTO into the item_task row layout of a list that supports loading more pages,
 * filling the title, start-time and node text views and picking one of three icons by row
 * position. The list given to the constructor goes to the base adapter, which calls convert for
 * each row it shows.
 */
package com.priribex.sd.enroll.ui.task.adapter;

import com.priribex.sd.enroll.R;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskDoneDTO;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public final class TaskDoneAdapter extends BaseQuickAdapter<TaskDoneDTO, BaseViewHolder> implements LoadMoreModule {

    public TaskDoneAdapter(List<TaskDoneDTO> results) {
        super(R.layout.item_task, results);
    }

    @Override
    protected void convert(BaseViewHolder it, TaskDoneDTO dto) {
        // For a null DTO the getters are skipped, but the string joins still run, so the time view
        // shows the label followed by null and the node view shows null.
        it.setText(R.id.tv_title_it, dto != null ? dto.getPROCESS_NAME() : null).
                setText(R.id.tv_time_it, "发起时间：" + (dto != null ? dto.getCREATED_ON() : null)).
                setText(R.id.tv_node_it, (dto != null ? dto.getNODE_NAME() : null) + "");
        // Icons repeat every three rows: position 4 leaves remainder 1 and gets ic_task_two, while
        // a negative position matches no branch and keeps ic_task_one.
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
