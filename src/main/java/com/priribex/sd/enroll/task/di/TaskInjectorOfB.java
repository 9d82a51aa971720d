package com.priribex.sd.enroll.task.di;

import com.priribex.sd.enroll.mvp.presenter.TaskPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts a TaskPresenter into a CompletedTaskFragment2. The provider is asked on each call to injectMembers, so
 * each injection gets whatever it returns then.
 */
public final class TaskInjectorOfB implements MembersInjector<CompletedTaskFragment2> {
    private final Provider<TaskPresenter> presenterProvider;

    public TaskInjectorOfB(Provider<TaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CompletedTaskFragment2> createInjector(Provider<TaskPresenter> presenterProvider) {
        return new TaskInjectorOfB(presenterProvider);
    }

    @Override
    public void injectMembers(CompletedTaskFragment2 instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
