package com.priribex.sd.enroll.task.di;

import com.priribex.sd.enroll.mvp.presenter.TaskPresenter;

import d.g_2;
import f.b.c_2;

/**
 * Puts a TaskPresenter into a CompletedTaskFragment2. The provider is asked on each call to a, so
 * each injection gets whatever it returns then.
 */
public final class TaskInjectorOfB implements g_2<CompletedTaskFragment2> {
    private final c_2<TaskPresenter> presenterProvider;

    public TaskInjectorOfB(c_2<TaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static g_2<CompletedTaskFragment2> createInjector(c_2<TaskPresenter> presenterProvider) {
        return new TaskInjectorOfB(presenterProvider);
    }

    @Override
    public void a(CompletedTaskFragment2 instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.g_2.c(instance, presenterProvider.get());
    }
}
