/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: where models get their Retrofit services and caches.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

public interface IRepositoryManager {
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    /** A cache provider interface, implemented by RxCache. */
    @NonNull
    <T> T obtainCacheService(@NonNull Class<T> cache);

    @NonNull
    Context getContext();
}
