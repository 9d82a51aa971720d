/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: a key-value cache.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.integration.cache;

import androidx.annotation.Nullable;

public interface Cache<K, V> {
    int size();

    @Nullable
    V get(K key);

    @Nullable
    V put(K key, V value);

    @Nullable
    V remove(K key);

    void clear();

    interface Factory {
        Cache build(CacheType type);
    }
}
