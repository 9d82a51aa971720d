/*
 * Stand-in for RxCache (io.rx_cache2), which no registry serves: what a cache provider call emits,
 * the data loaded or kept.
 * Written from this project's callers, with only the members they use.
 */
package io.rx_cache2;

/**
 * Lacks RxCache's getSource and isEncrypted.
 */
public final class Reply<T> {
    private final T data;

    public Reply(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
