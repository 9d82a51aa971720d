package com.priribex.sd.enroll.mvp.model;

import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduApplyData;

import kotlin.Metadata;

import io.reactivex.functions.Function;
import io.rx_cache2.Reply;

import org.jetbrains.annotations.NotNull;

/**
 * Extracts the cached apply data from the cache reply.
 */
@Metadata(bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\u0010\u0004\u001a\n \u0003*\u0004\u0018\u00010\u00010\u00012\f\u0010\u0002\u001a\b\u0012\u0004\u0012\u00020\u00010\0H\n\u00a2\u0006\u0004\b\u0004\u0010\u0005"}, d2 = {"Lio/rx_cache2/q;",
        "Lcom/priribex/sd/enroll/mvp/model/entity/wisedu/WiseduApplyData;", "applyData", "kotlin.jvm.PlatformType", "a",
        "(Lio/rx_cache2/q;)Lcom/priribex/sd/enroll/mvp/model/entity/wisedu/WiseduApplyData;"}, k = 3, mv = {1, 4, 1})
 final class ApplyDataUnwrapper<T, R>  implements Function<Reply<WiseduApplyData>, WiseduApplyData> {
     public static final ApplyDataUnwrapper INSTANCE = new ApplyDataUnwrapper<>();

    @Override
    public final WiseduApplyData apply(@NotNull Reply<WiseduApplyData> applyData) {
        return applyData.getData();
    }
}
