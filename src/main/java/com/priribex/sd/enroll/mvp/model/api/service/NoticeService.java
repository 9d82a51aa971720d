/*
 * Declares the notice endpoints for Retrofit: the full list, one page of it, a single notice
 * chosen by an IdParam body, and the latest notice. Paths start with a slash, so they resolve from
 * the host root of the base URL.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.IdParam;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeListResult;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeNewResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The notices: all of them, one page, one notice, and the latest.
 */
public interface NoticeService {
    @GET("/api/notice/getNoticeList")
    Observable<BaseJson<List<NoticeListResult>>> getNoticeList();

    /**
     * The page size comes before the page number, so (10, 1) sends pageSize=10&pageNum=1.
     */
    @GET("/api/notice/getNoticePage")
    Observable<BaseJson<List<NoticeListResult>>> getNoticePage(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * The only POST here: the notice is chosen by the body, not by a query parameter.
     */
    @POST("/api/notice/getNoticeDetail")
    Observable<BaseJson<NoticeListResult>> getNoticeDetail(@Body IdParam param);

    @GET("/api/notice/getLatestNotice")
    Observable<BaseJson<NoticeNewResult>> getLatestNotice();
}
