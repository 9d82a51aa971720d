/*
 * Stand-in for MVPArms (com.jess.arms), which no registry serves: a cache that drops the least recently used entry.
 * Written from this project's callers, with only the members they use.
 */
package com.jess.arms.integration.cache;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> implements Cache<K, V> {
    private final Map<K, V> map;

    public LruCache(final int maxSize) {
        this.map = new LinkedHashMap<K, V>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<K, V> eldest) {
                return size() > maxSize;
            }
        };
    }

    @Override
    public synchronized int size() {
        return map.size();
    }

    @Override
    public synchronized V get(K key) {
        return map.get(key);
    }

    @Override
    public synchronized V put(K key, V value) {
        return map.put(key, value);
    }

    @Override
    public synchronized V remove(K key) {
        return map.remove(key);
    }

    @Override
    public synchronized void clear() {
        map.clear();
    }
}
