/*
 * Declares the four news requests that NewsPresenter makes and the single handleData callback
 * through which it passes every result to the news screens.
 */
package com.priribex.sd.enroll.api;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsArrayDTO;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsTypeDTO;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListParam;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The news screens' view and model, as NewsPresenter works against them.
 */
public interface NewsContract {

    interface NewsView extends IView {
        /**
         * Every result of NewsPresenter, under its key ("news_type_list", "news_array_edition",
         * "notice_list", "news_list").
         */
        void handleData(String key, Object data);
    }

    interface Model extends IModel {
        Observable<BaseJson<List<NewsListResult>>> getNewsList(NewsListParam params);

        /**
         * The page size comes before the page number, and both are int.
         */
        Observable<BaseJson<NewsArrayDTO>> getNewsPage(int pageSize, int pageNum);

        Observable<BaseJson<List<NewsTypeDTO>>> getNewsTypes();

        /**
         * The class id is a String here, while HomeContract's getNewsPageByClass takes it as an
         * int; pageNum is the only paging argument.
         */
        Observable<BaseJson<NewsArrayDTO>> searchNews(String articleTitle, String newClassId, int pageNum);
    }
}
