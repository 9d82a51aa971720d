/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: keeps the stack of live activities.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> mActivityList = new LinkedList<>();
    private Activity mCurrentActivity;
    private Application mApplication;

    private AppManager() {
    }

    public void init(Application application) {
        this.mApplication = application;
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        synchronized (mActivityList) {
            if (!mActivityList.contains(activity)) {
                mActivityList.add(activity);
            }
        }
    }

    public void removeActivity(Activity activity) {
        synchronized (mActivityList) {
            mActivityList.remove(activity);
        }
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public List<Activity> getActivityList() {
        return mActivityList;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.mCurrentActivity = currentActivity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /** The activity on top of the stack, or null when there is none. */
    public Activity getTopActivity() {
        synchronized (mActivityList) {
            return mActivityList.isEmpty() ? null : mActivityList.get(mActivityList.size() - 1);
        }
    }

    /** Starts an activity from the top activity, or as a new task from the application. */
    public void startActivity(Intent intent) {
        Activity top = getTopActivity();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
        } else {
            top.startActivity(intent);
        }
    }

    public void startActivity(Class<?> activityClass) {
        startActivity(new Intent(mApplication, activityClass));
    }

    public void killAll() {
        synchronized (mActivityList) {
            Iterator<Activity> iterator = mActivityList.iterator();
            while (iterator.hasNext()) {
                Activity next = iterator.next();
                iterator.remove();
                next.finish();
            }
        }
    }

    public void appExit() {
        // Only finishes the activities here, while MVPArms's appExit then also kills the process
        // and calls System.exit.
        killAll();
    }
}
