/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the app-wide objects that every screen component takes.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;
import com.jess.arms.integration.cache.Cache;
import com.jess.arms.integration.cache.LruCache;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;

public class AppComponent {
    private final Application application;
    private final Gson gson;
    private final OkHttpClient okHttpClient;
    private final IRepositoryManager repositoryManager;
    private final RxErrorHandler rxErrorHandler;
    private final ImageLoader imageLoader;

    public AppComponent(Application application, GlobalConfigModule config) {
        this.application = application;
        this.gson = config.gsonBuilder().create();
        // Unlike MVPArms, none of the config's interceptors, timeouts or client options reach this
        // client. It is a default builder wrapped only by RetrofitUrlManager.
        this.okHttpClient = RetrofitUrlManager.getInstance().with(new OkHttpClient.Builder()).build();
        this.repositoryManager = new RepositoryManager(application, config.getBaseUrl(), okHttpClient, gson);
        this.rxErrorHandler = RxErrorHandler.builder().with(application)
                .responseErrorListener(config.getErrorListener()).build();
        this.imageLoader = new ImageLoader(config.getLoaderStrategy());
    }

    public Application application() {
        return application;
    }

    public AppManager appManager() {
        return AppManager.getAppManager();
    }

    public IRepositoryManager repositoryManager() {
        return repositoryManager;
    }

    public RxErrorHandler rxErrorHandler() {
        return rxErrorHandler;
    }

    public ImageLoader imageLoader() {
        return imageLoader;
    }

    public OkHttpClient okHttpClient() {
        return okHttpClient;
    }

    public Gson gson() {
        return gson;
    }

    public Cache.Factory cacheFactory() {
        return type -> new LruCache<>(type.calculateCacheSize(application));
    }
}
