/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: the cache sizes per use.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.integration.cache;

import android.content.Context;

public enum CacheType {
    RETROFIT_SERVICE_CACHE(150),
    CACHE_SERVICE_CACHE(150),
    EXTRAS(500),
    ACTIVITY_CACHE(80),
    FRAGMENT_CACHE(80);

    private final int maxSize;

    CacheType(int maxSize) {
        this.maxSize = maxSize;
    }

    public int calculateCacheSize(Context context) {
        // Ignores context here, while MVPArms scales this down by memory class.
        return maxSize;
    }
}
