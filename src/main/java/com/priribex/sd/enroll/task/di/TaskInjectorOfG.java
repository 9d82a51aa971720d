package com.priribex.sd.enroll.task.di;

import com.priribex.sd.enroll.mvp.presenter.TaskPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Puts a TaskPresenter into a MyInitiatedTaskFragment. The provider is asked on each call to injectMembers, so
 * each injection gets whatever it returns then.
 */
public final class TaskInjectorOfG implements MembersInjector<MyInitiatedTaskFragment> {
    private final Provider<TaskPresenter> presenterProvider;

    public TaskInjectorOfG(Provider<TaskPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyInitiatedTaskFragment> createInjector(Provider<TaskPresenter> presenterProvider) {
        return new TaskInjectorOfG(presenterProvider);
    }

    @Override
    public void injectMembers(MyInitiatedTaskFragment instance) {
        // hands the provided presenter to the fragment
        com.jess.arms.base.BaseFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    }
}
