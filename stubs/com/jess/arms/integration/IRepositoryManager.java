/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: where models get their Retrofit services.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    @NonNull
    Context getContext();
}
