/*
 * Supplies MVPArms with the app-wide settings that it reads at startup through applyOptions.
 */
package com.priribex.sd.enroll.app;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.integration.ConfigModule;

import timber.log.Timber;

/**
 * The app's configuration for MVPArms, named in the manifest's meta-data: the API's base URL, the
 * Glide image loader and what a failed request does.
 */
public final class GlobalConfiguration implements ConfigModule {
    /**
     * Ends with a slash, which Retrofit needs so that relative paths resolve under it.
     */
    public static final String BASE_URL = "http://api.campus.example/";

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // The error listener logs the throwable of every failed request with Timber and does
        // nothing else; it does not use the Context it receives.
        builder.baseurl(BASE_URL)
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .responseErrorListener((ctx, t) -> Timber.e(t, "request failed"));
    }
}
