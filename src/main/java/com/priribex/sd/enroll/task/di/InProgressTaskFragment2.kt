/*
 * Lists the tasks waiting on the user with TaskTodoFitOldAdapter. It uses the same
 * "task_todo_list" flag, the same requestTodoTasks paging, and the same url and subject as
 * InProgressTaskFragment.
 */
package com.priribex.sd.enroll.task.di

import com.jess.arms.di.component.AppComponent
import com.priribex.sd.enroll.component.DaggerTaskComponent
import com.priribex.sd.enroll.mvp.model.entity.task.TaskTodoDTO
import com.priribex.sd.enroll.mvp.presenter.TaskPresenter
import com.priribex.sd.enroll.ui.task.adapter.TaskTodoFitOldAdapter

/**
 * 进行中 in the elderly edition (TaskHomeActivityFitOld): the tasks waiting on the user.
 */
class InProgressTaskFragment2 : TaskListFragment<TaskTodoDTO>("task_todo_list") {

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // The injection supplies mPresenter. Without it, TaskListFragment.load sends no request
        // and the list stays empty.
        DaggerTaskComponent.builder().appComponent(appComponent).module(this).build().inject(this)
    }

    override fun createAdapter(data: MutableList<TaskTodoDTO>) = TaskTodoFitOldAdapter(data)

    override fun request(presenter: TaskPresenter, pageNum: Int) = presenter.requestTodoTasks(pageNum)

    override fun linkOf(task: TaskTodoDTO): String? = task.url

    override fun titleOf(task: TaskTodoDTO): String? = task.subject
}
