/*
 * Lists the completed tasks with TaskDoneFitOldAdapter in place of TaskDoneAdapter. It uses the
 * same "task_done_list" flag, the same requestDoneTasks paging, and the same getURL() link and
 * getPROCESS_NAME() title as CompletedTaskFragment.
 */
package com.priribex.sd.enroll.task.di

import com.jess.arms.di.component.AppComponent
import com.priribex.sd.enroll.component.DaggerTaskComponent
import com.priribex.sd.enroll.mvp.model.entity.task.TaskDoneDTO
import com.priribex.sd.enroll.mvp.presenter.TaskPresenter
import com.priribex.sd.enroll.ui.task.adapter.TaskDoneFitOldAdapter

/**
 * 已完成 in the elderly edition (TaskHomeActivityFitOld): the tasks the user has completed.
 */
class CompletedTaskFragment2 : TaskListFragment<TaskDoneDTO>("task_done_list") {

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The injection supplies mPresenter. Without it, TaskListFragment.load sends no request.
        DaggerTaskComponent.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun createAdapter(data: MutableList<TaskDoneDTO>) = TaskDoneFitOldAdapter(data)

    override fun request(presenter: TaskPresenter, pageNum: Int) = presenter.requestDoneTasks(pageNum)

    override fun linkOf(task: TaskDoneDTO): String? = task.getURL()

    override fun titleOf(task: TaskDoneDTO): String? = task.getPROCESS_NAME()
}
