/*
 * Declares the message endpoints for Retrofit: two GETs built from query parameters and one form
 * POST. Null String arguments are dropped from the query or form instead of being sent empty. The
 * mark-read reply reuses the group-list type, so callers can handle both the same way.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageDetailDTO;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageGroupDTO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MessageService {

    /**
     * 消息分组（每组的未读数与最新一条）
     */
    @GET("api/Message/GetMessageGroups")
    Observable<BaseJson<List<MessageGroupDTO>>> getMessageGroups(@Query("memberId") String memberId);

    /**
     * 分组内的消息，分页
     */
    @GET("api/Message/GetMessageDetails")
    Observable<BaseJson<ArrayContainer<MessageDetailDTO>>> getMessageDetails(@Query("memberId") String memberId,
                                                                             @Query("type") String type,
                                                                             @Query("groupTag") String groupTag,
                                                                             @Query("pageIndex") int pageIndex,
                                                                             @Query("pageSize") int pageSize);

    /**
     * 设置分组内全部消息的已读状态
     */
    @FormUrlEncoded
    @POST("api/Message/MarkAllRead")
    Observable<BaseJson<List<MessageGroupDTO>>> markAllRead(@Field("memberId") String memberId,
                                                            @Field("all") boolean all,
                                                            @Field("groupTag") String groupTag);
}
