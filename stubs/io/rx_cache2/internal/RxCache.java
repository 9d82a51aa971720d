/*
 * Stand-in for RxCache (io.rx_cache2), which no registry serves: implements a provider interface
 * whose methods take (Observable loader, DynamicKey, EvictDynamicKey) and emit a Reply. An entry is
 * kept in memory per method and key; the loader runs when there is none or the call evicts it.
 * Written from this project's callers, with only the members they use.
 */
package io.rx_cache2.internal;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RxCache {
    private final Map<String, Object> entries = new ConcurrentHashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T using(Class<T> providers) {
        return (T) Proxy.newProxyInstance(providers.getClassLoader(), new Class<?>[]{providers}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            Observable<Object> loader = null;
            String key = method.getName();
            boolean evict = false;
            for (Object arg : args) {
                if (arg instanceof Observable) {
                    loader = (Observable<Object>) arg;
                } else if (arg instanceof DynamicKey) {
                    key += "$" + ((DynamicKey) arg).getDynamicKey();
                } else if (arg instanceof EvictDynamicKey) {
                    evict = ((EvictDynamicKey) arg).evict();
                }
            }
            String entry = key;
            Object kept = evict ? null : entries.get(entry);
            if (kept != null) {
                return Observable.just(new Reply<>(kept));
            }
            return loader.map(data -> {
                entries.put(entry, data);
                return new Reply<>(data);
            });
        });
    }
}
