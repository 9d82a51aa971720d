package com.priribex.sd.enroll.task.di;

import com.priribex.sd.enroll.mvp.presenter.TaskPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts a TaskPresenter into an InProgressTaskFragment. The provider is asked on each call to injectMembers, so
 * each injection gets whatever it returns then.
 */
public final class TaskInjectorOfM implements MembersInjector<InProgressTaskFragment> {
    private final Provider<TaskPresenter> presenterProvider;

    public TaskInjectorOfM(Provider<TaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InProgressTaskFragment> createInjector(Provider<TaskPresenter> presenterProvider) {
        return new TaskInjectorOfM(presenterProvider);
    }

    @Override
    public void injectMembers(InProgressTaskFragment instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
