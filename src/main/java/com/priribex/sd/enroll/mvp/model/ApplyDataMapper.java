/*
 * Function that unwraps an RxCache Reply holding WiseduApplyData into the bare data.
 */
package com.priribex.sd.enroll.mvp.model;

import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduApplyData;

import io.reactivex.functions.Function;
import io.rx_cache2.Reply;

import org.jetbrains.annotations.NotNull;

// Unwraps the apply data from a cache reply.
final class ApplyDataMapper<T, R> implements Function<Reply<WiseduApplyData>, WiseduApplyData> {
   /**
    * One shared instance is enough because the mapper holds no state.
    */
   public static final ApplyDataMapper INSTANCE = new ApplyDataMapper();

   @Override
   public final WiseduApplyData apply(@NotNull Reply<WiseduApplyData> replyData) {
      return replyData.getData();
   }
}
