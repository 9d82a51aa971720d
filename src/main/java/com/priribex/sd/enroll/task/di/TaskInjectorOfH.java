package com.priribex.sd.enroll.task.di;

import com.priribex.sd.enroll.mvp.presenter.TaskPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts a TaskPresenter into an InitiatedTaskFragment. The provider is asked on each call to injectMembers, so
 * each injection gets whatever it returns then.
 */
public final class TaskInjectorOfH implements MembersInjector<InitiatedTaskFragment> {
    private final Provider<TaskPresenter> presenterProvider;

    public TaskInjectorOfH(Provider<TaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InitiatedTaskFragment> createInjector(Provider<TaskPresenter> presenterProvider) {
        return new TaskInjectorOfH(presenterProvider);
    }

    @Override
    public void injectMembers(InitiatedTaskFragment instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
