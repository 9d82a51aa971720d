/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: an activity that reports its lifecycle events to RxLifecycle.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.integration.lifecycle;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.subjects.Subject;

public interface ActivityLifecycleable {
    Subject<ActivityEvent> provideLifecycleSubject();
}
