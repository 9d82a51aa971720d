/*
 * Lists the tasks the user initiated with TaskMineFitOldAdapter. It answers only "task_mine_list"
 * results, fetches pages with requestMineTasks, and opens a task from url with taskName as the
 * page title.
 */
package com.priribex.sd.enroll.task.di

import com.jess.arms.di.component.AppComponent
import com.priribex.sd.enroll.component.DaggerTaskComponent
import com.priribex.sd.enroll.mvp.model.entity.task.TaskMineDTO
import com.priribex.sd.enroll.mvp.presenter.TaskPresenter
import com.priribex.sd.enroll.ui.task.adapter.TaskMineFitOldAdapter

/**
 * 我发起的 in the elderly edition (TaskHomeActivityFitOld): the tasks the user initiated.
 */
class InitiatedTaskFragment : TaskListFragment<TaskMineDTO>("task_mine_list") {

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The injection supplies mPresenter. Without it, TaskListFragment.load sends no request
        // and the list stays empty.
        DaggerTaskComponent.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun createAdapter(data: MutableList<TaskMineDTO>) = TaskMineFitOldAdapter(data)

    override fun request(presenter: TaskPresenter, pageNum: Int) = presenter.requestMineTasks(pageNum)

    override fun linkOf(task: TaskMineDTO): String? = task.url

    override fun titleOf(task: TaskMineDTO): String? = task.taskName
}
