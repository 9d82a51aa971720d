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

/**
 * The campus notices.
 */
public interface NoticeService {

    @GET("notice/list")
    Observable<BaseJson<List<NoticeListResult>>> getNoticeList();

    @POST("notice/detail")
    Observable<BaseJson<NoticeListResult>> getNoticeDetail(@Body IdParam param);

    @GET("notice/latest")
    Observable<BaseJson<NoticeNewResult>> getLatestNotice();
}
