/*
 * Data layer for the news screens. Each method fetches the NewsApi Retrofit interface from the
 * repository manager and returns the request Observable directly. It covers a parameter-based
 * list, paged articles, the category list and a title search. Paging values pass straight to the
 * API without checks, so zero or negative numbers reach the server as given.
 */
package com.priribex.sd.enroll.mvp.model;

import com.priribex.sd.enroll.api.NewsContract;
import com.priribex.sd.enroll.mvp.model.api.service.NewsApi;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsArrayDTO;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsTypeDTO;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListParam;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListResult;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NewsModel extends BaseModel implements NewsContract.Model {
   @Override
   @NotNull
   public Observable<BaseJson<List<NewsListResult>>> getNewsList(@NotNull NewsListParam params) {
      // The params object is sent as the request unchanged.
      return this.mRepositoryManager.obtainRetrofitService(NewsApi.class).getNewsList(params);
   }

   @Override
   @NotNull
   public Observable<BaseJson<NewsArrayDTO>> getNewsPage(int pageSize, int pageNum) {
      // pageSize comes before pageNum in both this signature and the API call. Swapping the two
      // ints would still compile, but a call for page 2 of size 10 would then ask for page 10 of
      // size 2.
      return this.mRepositoryManager.obtainRetrofitService(NewsApi.class).getNewsPage(pageSize, pageNum);
   }

   @Override
   @NotNull
   public Observable<BaseJson<List<NewsTypeDTO>>> getNewsTypes() {
      // Takes no arguments and returns the full list of news categories.
      return this.mRepositoryManager.obtainRetrofitService(NewsApi.class).getNewsTypes();
   }

   @Override
   @NotNull
   public Observable<BaseJson<NewsArrayDTO>> searchNews(@NotNull String articleTitle, @Nullable String newClassId, int pageNum) {
      // Search always asks for pages of 12, and unlike getNewsPage the caller cannot set the
      // size. newClassId may be null and is passed through unchanged.
      return this.mRepositoryManager.obtainRetrofitService(NewsApi.class).searchNews(articleTitle, newClassId, 12, pageNum);
   }

   /**
    * Unlike LoginModel it has no scope annotation, so separate injections may receive separate
    * instances.
    */
   @Inject
   public NewsModel(@NotNull IRepositoryManager repositoryManager) {
      super(repositoryManager);
   }
}
