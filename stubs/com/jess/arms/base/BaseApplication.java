/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the Application that reads the ConfigModule named in the manifest's
 * meta-data, builds the AppComponent from it and keeps AppManager's activity stack; sets up the component
 * of an IActivity that is no BaseActivity.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.jess.arms.base.delegate.IActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;

public class BaseApplication extends Application implements App {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfigModule.Builder builder = GlobalConfigModule.builder();
        for (ConfigModule module : new ManifestParser(this).parse()) {
            // Only applyOptions is called. In MVPArms each ConfigModule can also inject
            // application, activity and fragment lifecycle callbacks, which this stub never
            // collects.
            module.applyOptions(this, builder);
        }
        mAppComponent = new AppComponent(this, builder.build());
        AppManager.getAppManager().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
                AppManager.getAppManager().addActivity(activity);
                // an IActivity on another base class (BaseActivity sets up its own) gets its component here
                if (activity instanceof IActivity && !(activity instanceof BaseActivity)) {
                    ((IActivity) activity).setupActivityComponent(mAppComponent);
                }
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                AppManager.getAppManager().setCurrentActivity(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (AppManager.getAppManager().getCurrentActivity() == activity) {
                    AppManager.getAppManager().setCurrentActivity(null);
                }
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                AppManager.getAppManager().removeActivity(activity);
            }
        });
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        return mAppComponent;
    }
}
