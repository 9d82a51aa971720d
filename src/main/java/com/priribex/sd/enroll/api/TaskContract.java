/*
 * Declares three paged task requests (to-do, done and mine) that share one argument order, and the
 * onResult callback that gets each page under its flag.
 */
package com.priribex.sd.enroll.api;

import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskDoneDTO;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskMineDTO;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskTodoDTO;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The task screens' contract: the view a task list fragment is, and the model calls TaskPresenter
 * makes.
 */
public interface TaskContract {

    interface TaskView extends IView {
        /**
         * A result under its flag ("task_todo_list", "task_done_list", "task_mine_list"), with the
         * page's list.
         */
        void onResult(String flag, Object data);
    }

    interface Model extends IModel {
        /**
         * All three calls take the page size before the page number and wrap the page in an
         * ArrayContainer inside BaseJson; only the item type differs.
         */
        Observable<BaseJson<ArrayContainer<TaskTodoDTO>>> getTodoTasks(int pageSize, int pageNum);

        Observable<BaseJson<ArrayContainer<TaskDoneDTO>>> getDoneTasks(int pageSize, int pageNum);

        Observable<BaseJson<ArrayContainer<TaskMineDTO>>> getMineTasks(int pageSize, int pageNum);
    }
}
