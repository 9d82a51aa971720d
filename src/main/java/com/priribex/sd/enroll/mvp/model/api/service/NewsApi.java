/*
 * Declares the news endpoints for Retrofit: banners (a plain GET and a POST with a body), news
 * types, articles by type, by page and by search, and a list chosen by a body. Paths begin with a
 * slash, so they resolve from the host root of the base URL and ignore any path segment it
 * carries.
 */
package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.BannerDTO;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsArrayDTO;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsTypeDTO;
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
 * The news API: news types, pages of articles (all, by type, by title), the notice pages it
 * serves as articles, the old category list and the banners.
 */
public interface NewsApi {
    @GET("/api/news/getBannerList")
    Observable<BaseJson<List<BannerDTO>>> getBannerList();

    @POST("/api/news/getBannerResults")
    Observable<BaseJson<List<BannerResult>>> getBannerResults(@Body BannerParam param);

    @GET("/api/news/getNewsTypes")
    Observable<BaseJson<List<NewsTypeDTO>>> getNewsTypes();

    /**
     * The type id is an int here but a String in searchNews, and this call sends no pageSize. For
     * example, (3, 2) becomes newClassId=3&pageNum=2.
     */
    @GET("/api/news/getNewsByClass")
    Observable<BaseJson<NewsArrayDTO>> getNewsByClass(@Query("newClassId") int newClassId, @Query("pageNum") int pageNum);

    @GET("/api/news/getNewsPage")
    Observable<BaseJson<NewsArrayDTO>> getNewsPage(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * A null or empty title or type matches every article.
     */
    @GET("/api/news/searchNews")
    Observable<BaseJson<NewsArrayDTO>> searchNews(@Query("articleTitle") String articleTitle, @Query("newClassId") String newClassId,
                                                  @Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * Returns a bare list inside BaseJson, unlike the NewsArrayDTO pages above.
     */
    @POST("/api/news/getNewsList")
    Observable<BaseJson<List<NewsListResult>>> getNewsList(@Body NewsListParam param);
}
