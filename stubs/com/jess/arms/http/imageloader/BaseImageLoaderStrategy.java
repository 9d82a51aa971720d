/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: how images are loaded.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.http.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context context, T config);

    void clear(Context context, T config);
}
