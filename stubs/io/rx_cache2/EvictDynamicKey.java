/*
 * Stand-in for RxCache (io.rx_cache2), which no registry serves: whether a provider call drops the
 * entry under its DynamicKey and loads it afresh.
 * Written from this project's callers, with only the members they use.
 */
package io.rx_cache2;

public class EvictDynamicKey {
    private final boolean evict;

    public EvictDynamicKey(boolean evict) {
        this.evict = evict;
    }

    public boolean evict() {
        return evict;
    }
}
