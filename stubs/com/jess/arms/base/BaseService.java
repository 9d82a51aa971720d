/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: a Service whose subclass sets
 * itself up in init().
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.base;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class BaseService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Unlike MVPArms, this stub does no event bus registration here and has no disposables to
        // clear in onDestroy.
        super.onCreate();
        init();
    }

    public abstract void init();
}
