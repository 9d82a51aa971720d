/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: builds each Retrofit service once on the configured base URL, and each RxCache provider once.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.integration;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import io.rx_cache2.internal.RxCache;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RepositoryManager implements IRepositoryManager {
    private final Application application;
    private final Retrofit retrofit;
    /**
     * Services stay in this unbounded map for the manager's whole life, unlike MVPArms, which
     * keeps them in a size-limited cache built by its Cache.Factory.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();
    private final Map<Class<?>, Object> caches = new HashMap<>();
    private final RxCache rxCache = new RxCache();

    public RepositoryManager(Application application, String baseUrl, OkHttpClient client, Gson gson) {
        this.application = application;
        this.retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object instance = services.get(service);
        if (instance == null) {
            instance = retrofit.create(service);
            services.put(service, instance);
        }
        return (T) instance;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public synchronized <T> T obtainCacheService(@NonNull Class<T> cache) {
        Object instance = caches.get(cache);
        if (instance == null) {
            instance = rxCache.using(cache);
            caches.put(cache, instance);
        }
        return (T) instance;
    }

    @NonNull
    @Override
    public Context getContext() {
        return application;
    }
}
