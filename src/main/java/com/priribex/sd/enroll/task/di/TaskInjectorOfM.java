package com.priribex.sd.enroll.task.di;

import com.priribex.sd.enroll.mvp.presenter.TaskPresenter;

import d.g_2;
import f.b.c_2;

/**
 * Puts a TaskPresenter into an InProgressTaskFragment. The provider is asked on each call to a, so
 * each injection gets whatever it returns then.
 */
public final class TaskInjectorOfM implements g_2<InProgressTaskFragment> {
    private final c_2<TaskPresenter> presenterProvider;

    public TaskInjectorOfM(c_2<TaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<InProgressTaskFragment> createInjector(c_2<TaskPresenter> presenterProvider) {
        return new TaskInjectorOfM(presenterProvider);
    }

    @Override
    public void a(InProgressTaskFragment instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.g_2.c(instance, presenterProvider.get());
    }
}
