/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the options the app's ConfigModule sets.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.di.module;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;

public final class GlobalConfigModule {
    final String baseUrl;
    final BaseImageLoaderStrategy loaderStrategy;
    final ResponseErrorListener errorListener;
    final GsonConfiguration gsonConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.loaderStrategy = builder.loaderStrategy;
        this.errorListener = builder.errorListener;
        this.gsonConfiguration = builder.gsonConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public BaseImageLoaderStrategy getLoaderStrategy() {
        return loaderStrategy;
    }

    public ResponseErrorListener getErrorListener() {
        return errorListener == null ? ResponseErrorListener.EMPTY : errorListener;
    }

    public GsonBuilder gsonBuilder() {
        GsonBuilder builder = new GsonBuilder();
        if (gsonConfiguration != null) {
            gsonConfiguration.configGson(builder);
        }
        return builder;
    }

    public interface GsonConfiguration {
        void configGson(GsonBuilder builder);
    }

    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy loaderStrategy;
        private ResponseErrorListener errorListener;
        private GsonConfiguration gsonConfiguration;

        public Builder baseurl(String baseUrl) {
            // MVPArms throws on an empty base URL. This stub stores any string, null included, and
            // fails only later, wherever the value is used.
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy loaderStrategy) {
            this.loaderStrategy = loaderStrategy;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.errorListener = listener;
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }
}
