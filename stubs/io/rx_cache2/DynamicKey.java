/*
 * Stand-in for RxCache (io.rx_cache2), which no registry serves: the key that tells apart the
 * entries of one cache provider.
 * Written from this project's callers, with only the members they use.
 */
package io.rx_cache2;

public class DynamicKey {
    private final Object dynamicKey;

    public DynamicKey(Object dynamicKey) {
        this.dynamicKey = dynamicKey;
    }

    public Object getDynamicKey() {
        return dynamicKey;
    }
}
