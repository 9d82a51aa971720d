package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.BannerDTO;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsArrayDTO;
import com.priribex.sd.enroll.mvp.model.entity.news.BannerParam;
import com.priribex.sd.enroll.mvp.model.entity.news.BannerResult;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListParam;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The campus news: pages of articles, by class and by title, and the banners.
 */
public interface NewsApi {

    @GET("news/banners")
    Observable<BaseJson<List<BannerDTO>>> getBannerList();

    @POST("news/banner_results")
    Observable<BaseJson<List<BannerResult>>> getBannerResults(@Body BannerParam param);

    @POST("news/list")
    Observable<BaseJson<List<NewsListResult>>> getNewsList(@Body NewsListParam params);

    @GET("news/page")
    Observable<BaseJson<NewsArrayDTO>> getNewsPage(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    @GET("news/by_class")
    Observable<BaseJson<NewsArrayDTO>> getNewsByClass(@Query("newClassId") int newClassId, @Query("pageNum") int pageNum);

    @GET("news/search")
    Observable<BaseJson<NewsArrayDTO>> searchNews(@Query("articleTitle") String articleTitle, @Query("newClassId") String newClassId,
                                                  @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);
}
