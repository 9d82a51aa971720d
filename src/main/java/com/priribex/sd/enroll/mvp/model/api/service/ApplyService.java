/*
 * Declares Retrofit endpoints for the application lobby: service and home application lists,
 * pinned applications, popularity rankings, favorites, the cascade of types with their
 * applications, and visit counting. Each method returns an RxJava Observable, and the request is
 * sent only when it is subscribed, once per subscriber. Paths starting with a slash resolve from
 * the base URL's host root and always carry the Domain-Name header. The paths without a slash are
 * appended to the base URL's own path. Most reads come in old and _new pairs that share their
 * return types.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyCountParam;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfo;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfoDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyRecommendDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyTypeAndInfoDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.WholeApplyParam;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ApplyService {

    /**
     * 按服务获取应用列表
     */
    @POST("/api/WeiApply/GetWeiApplyByServiceList")
    @Headers("Domain-Name: college")
    Observable<BaseJson<List<ApplyInfo>>> getServiceApplyList(@Body WholeApplyParam wholeParam);

    /**
     * moduleCode is URL-encoded before it is substituted, so a slash inside it stays within one
     * path segment.
     */
    @GET("app_popularity/{moduleCode}")
    Observable<BaseJson<List<ApplyRecommendDTO>>> getPopularity(@Path("moduleCode") String code);

    @GET("application/favorite/list")
    Observable<BaseJson<List<ApplyInfoDTO>>> getFavoriteList();

    @GET("application_new/cascade_all")
    Observable<BaseJson<List<ApplyTypeAndInfoDTO>>> getCascadeAllNew();

    @GET("app_popularity_new/{moduleCode}")
    Observable<BaseJson<List<ApplyRecommendDTO>>> getPopularityNew(@Path("moduleCode") String code);

    /**
     * 新增服务的浏览量
     */
    @POST("/api/WeiApply/AddWeiApplyRecord")
    @Headers("Domain-Name: college")
    Observable<BaseJson<Object>> addApplyRecord(@Body ApplyCountParam applyCountParam);

    /**
     * The Object result leaves the data untyped, so its shape is decided only by the converter.
     */
    @GET("application_new/visits/{applicationId}")
    Observable<BaseJson<Object>> getVisits(@Path("applicationId") String applicationId);

    @GET("application_new/favorite/list")
    Observable<BaseJson<List<ApplyInfoDTO>>> getFavoriteListNew();

    @GET("application/cascade_all")
    Observable<BaseJson<List<ApplyTypeAndInfoDTO>>> getCascadeAll();

    /**
     * ids travels as a single form field string, so the caller must join any list of ids. This
     * version uses PUT, while editFavoriteNew posts the same field.
     */
    @FormUrlEncoded
    @PUT("application/favorite/edit")
    Observable<BaseJson<Object>> editFavorite(@Field("ids") String idArgus);

    @FormUrlEncoded
    @POST("application_new/favorite/edit")
    Observable<BaseJson<Object>> editFavoriteNew(@Field("ids") String idArgus);


    /**
     * 获取我的置顶应用
     */
    @POST("/api/WeiApply/GetMyTopWeiApply")
    @Headers("Domain-Name: college")
    Observable<BaseJson<List<ApplyInfo>>> getMyTopApply();

    /**
     * 首页获取应用列表
     */
    @POST("/api/WeiApply/GetHomeWeiApplyList")
    @Headers("Domain-Name: college")
    Observable<BaseJson<List<ApplyInfo>>> getHomeApplyList();
}
