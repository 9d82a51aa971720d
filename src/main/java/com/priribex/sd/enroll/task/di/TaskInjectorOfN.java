package com.priribex.sd.enroll.task.di;

import com.priribex.sd.enroll.mvp.presenter.TaskPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts a TaskPresenter into an InProgressTaskFragment2. The provider is asked on each call to injectMembers,
 * so each injection gets whatever it returns then.
 */
public final class TaskInjectorOfN implements MembersInjector<InProgressTaskFragment2> {
    private final Provider<TaskPresenter> presenterProvider;

    public TaskInjectorOfN(Provider<TaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InProgressTaskFragment2> createInjector(Provider<TaskPresenter> presenterProvider) {
        return new TaskInjectorOfN(presenterProvider);
    }

    @Override
    public void injectMembers(InProgressTaskFragment2 instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
