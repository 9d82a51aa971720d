/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: hands image requests to the configured strategy.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

public final class ImageLoader {
    private final BaseImageLoaderStrategy strategy;

    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.strategy = strategy;
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void loadImage(Context context, T config) {
        strategy.loadImage(context, config);
    }

    @SuppressWarnings("unchecked")
    public <T extends ImageConfig> void clear(Context context, T config) {
        strategy.clear(context, config);
    }
}
