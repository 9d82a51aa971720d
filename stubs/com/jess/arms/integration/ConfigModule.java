/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the app's configuration hook, named in the manifest's meta-data.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;

public interface ConfigModule {
    void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder);
}
