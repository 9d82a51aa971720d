/*
 * Declares the single paged request behind the notice list and the onResult callback that receives
 * each page.
 */
package com.priribex.sd.enroll.api;

import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

/**
 * The notice list's view and model, as NoticePresenter works against them.
 */
public interface NoticeContract {

    interface NoticeView extends IView {
        /**
         * Every result of NoticePresenter under its flag ("notice_list").
         */
        void onResult(String mFlag, Object mObject);
    }

    interface Model extends IModel {
        /**
         * The size comes before the page number, and the page is a plain list, not the
         * ArrayContainer that the task pages use.
         */
        Observable<BaseJson<List<NoticeListResult>>> getNoticePage(int pageSize, int pageNum);
    }
}
