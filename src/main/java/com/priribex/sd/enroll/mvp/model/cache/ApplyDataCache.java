/*
 * Declares an RxCache provider for the portal's application data. RxCache implements it and
 * returns either the loader's result or a stored copy for each DynamicKey, wrapped in a Reply.
 */
package com.priribex.sd.enroll.mvp.model.cache;

import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduApplyData;

import io.reactivex.Observable;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;
import io.rx_cache2.Reply;

/**
 * RxCache provider for the campus portal's application list: keeps what the loader brought under
 * the DynamicKey until a call evicts it.
 */
public interface ApplyDataCache {
    /**
     * Passing an EvictDynamicKey set to true drops the stored entry for that key, so the loader
     * runs again.
     */
    Observable<Reply<WiseduApplyData>> applyData(Observable<WiseduApplyData> applyData, DynamicKey key, EvictDynamicKey evict);
}
