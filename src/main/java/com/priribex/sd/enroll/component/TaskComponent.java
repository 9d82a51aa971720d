/*
 * Covers six task-list fragments: two in-progress lists, two completed lists and two initiated
 * lists. Inject methods are matched by exact type, so every fragment class needs its own overload.
 */
package com.priribex.sd.enroll.component;

import com.priribex.sd.enroll.api.TaskContract;
import com.priribex.sd.enroll.task.di.CompletedTaskFragment;
import com.priribex.sd.enroll.task.di.CompletedTaskFragment2;
import com.priribex.sd.enroll.task.di.InProgressTaskFragment;
import com.priribex.sd.enroll.task.di.InProgressTaskFragment2;
import com.priribex.sd.enroll.task.di.InitiatedTaskFragment;
import com.priribex.sd.enroll.task.di.MyInitiatedTaskFragment;
import com.jess.arms.di.component.AppComponent;

/**
 * The task lists' component (DaggerTaskComponent): it gives each fragment the one TaskPresenter
 * bound to the view passed to module, so each fragment builds its own.
 */
public interface TaskComponent {

    void inject(InProgressTaskFragment fragment);

    void inject(CompletedTaskFragment fragment);

    void inject(MyInitiatedTaskFragment fragment);

    void inject(InProgressTaskFragment2 fragment);

    void inject(CompletedTaskFragment2 fragment);

    void inject(InitiatedTaskFragment fragment);

    /**
     * Both setters come before build: the app-wide component, and the TaskView that receives
     * results.
     */
    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder module(TaskContract.TaskView view);

        TaskComponent build();
    }
}
