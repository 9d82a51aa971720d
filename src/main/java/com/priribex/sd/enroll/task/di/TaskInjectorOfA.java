package com.priribex.sd.enroll.task.di;

import com.priribex.sd.enroll.mvp.presenter.TaskPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts a TaskPresenter into a CompletedTaskFragment. The provider is asked on each call to injectMembers, so
 * each injection gets whatever it returns then.
 */
public final class TaskInjectorOfA implements MembersInjector<CompletedTaskFragment> {
    private final Provider<TaskPresenter> presenterProvider;

    public TaskInjectorOfA(Provider<TaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CompletedTaskFragment> createInjector(Provider<TaskPresenter> presenterProvider) {
        return new TaskInjectorOfA(presenterProvider);
    }

    @Override
    public void injectMembers(CompletedTaskFragment instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
