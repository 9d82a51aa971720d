/*
 * Declares the two sides of the home screen. Model has calls that each return an RxJava Observable
 * of a server reply, and HomeView receives results as a flag plus data through dispatchEvent and
 * text through showMessage. Almost every reply comes wrapped in BaseJson, and getWiseduApplyData
 * is the one exception. Nothing here holds state or requires an order of calls: a presenter
 * subscribes to a Model call and hands the unwrapped result to the view.
 */
package com.priribex.sd.enroll.api;

import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.IdParam;
import com.priribex.sd.enroll.mvp.model.entity.information.TIMSignParam;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyInfo;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyRecommendDTO;
import com.priribex.sd.enroll.mvp.model.entity.lobby.ApplyTypeAndInfoDTO;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.BannerDTO;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsArrayDTO;
import com.priribex.sd.enroll.mvp.model.entity.news.BannerParam;
import com.priribex.sd.enroll.mvp.model.entity.news.BannerResult;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListParam;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListResult;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeListResult;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeNewResult;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskTodoDTO;
import com.priribex.sd.enroll.mvp.model.entity.version.CheckVersionResult;
import com.priribex.sd.enroll.mvp.model.entity.wisedu.WiseduApplyData;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;

public interface HomeContract {

    interface Model extends IModel {

        /**
         * The payload type is Object, so callers of this, signIn and recordApplyVisit can rely only on
         * the BaseJson envelope, not on a typed body.
         */
        @NotNull
        Observable<BaseJson<Object>> getAppStatus();

        /**
         * The filters come in one NewsListParam object, and the reply is a plain list rather than
         * the paged NewsArrayDTO of getNewsPage.
         */
        @NotNull
        Observable<BaseJson<List<NewsListResult>>> getNewsList(@NotNull NewsListParam params);


        /**
         * Fetches a single notice by id, and its type is the same NoticeListResult that
         * getNoticeList returns as list elements.
         */
        @NotNull
        Observable<BaseJson<NoticeListResult>> getNoticeDetail(
                @Body @NotNull IdParam param
        );

        /**
         * Page size comes first, then page number; both are int, so swapping them still compiles.
         */
        @NotNull
        Observable<BaseJson<NewsArrayDTO>> getNewsPage(int pageSize, int pageNum);

        /**
         * versionName may be null, and the reply comes back as a single CheckVersionResult.
         */
        @NotNull
        Observable<BaseJson<CheckVersionResult>> checkVersion(@Nullable String versionName);

        /**
         * Unlike every other call here, the result is not wrapped in BaseJson, so callers read
         * WiseduApplyData directly instead of unwrapping an envelope.
         */
        @NotNull
        Observable<WiseduApplyData> getWiseduApplyData();

        @NotNull
        Observable<BaseJson<List<ApplyTypeAndInfoDTO>>> getApplyTypes();

        /**
         * moduleCode chooses which recommendations come back; LobbyContract.Model has the same
         * call under the name fetchRecommendApplies.
         */
        @NotNull
        Observable<BaseJson<List<ApplyRecommendDTO>>> getRecommendApplies(@NotNull String moduleCode);

        /**
         * The task list sits inside an ArrayContainer within BaseJson, one level deeper than the
         * plain lists from getApplyTypes or getNoticeList.
         */
        @NotNull
        Observable<BaseJson<ArrayContainer<TaskTodoDTO>>> getTodoTasks(int pageSize, int pageNum);

        /**
         * One of two banner calls. This one takes a BannerParam and yields BannerResult items,
         * while getBannerList takes nothing and yields BannerDTO items, so their results are not
         * interchangeable.
         */
        @NotNull
        Observable<BaseJson<List<BannerResult>>> getBannerResults(@NotNull BannerParam param);

        /**
         * The caller passes only the page number here, not a page size.
         */
        @NotNull
        Observable<BaseJson<NewsArrayDTO>> getNewsByClass(int pageNum);

        /**
         * Takes no argument and yields one NoticeNewResult, not a list.
         */
        @NotNull
        Observable<BaseJson<NoticeNewResult>> getLatestNotice();

        @NotNull
        Observable<BaseJson<Object>> signIn(@NotNull TIMSignParam signParam);


        /**
         * Returns every notice at once with no paging arguments, unlike
         * NoticeContract.Model.getNoticePage.
         */
        @NotNull
        Observable<BaseJson<List<NoticeListResult>>> getNoticeList();


        /**
         * Yields ApplyInfo items, which are a different type from the ApplyTypeAndInfoDTO groups
         * of getApplyTypes.
         */
        @NotNull
        Observable<BaseJson<List<ApplyInfo>>> getApplyInfoList();

        @NotNull
        Observable<BaseJson<List<BannerDTO>>> getBannerList();

        /**
         * Class id precedes page number; both are int, so a swapped order compiles silently.
         */
        @NotNull
        Observable<BaseJson<NewsArrayDTO>> getNewsPageByClass(int newClassId, int pageNum);

        @NotNull
        Observable<BaseJson<Object>> recordApplyVisit(@Nullable String applicationId);
    }

    /**
     * Events arrive as a string flag plus optional data, and data may be null for any flag.
     */
    interface HomeView extends IView {

        /*********************************************************************************
         *  Event 消息通知接口
         *********************************************************************************/


        void dispatchEvent(@NotNull String flags, @Nullable Object data);

        /*********************************************************************************
         *  提示消息框通知
         *********************************************************************************/
        @Override
        void showMessage(@NotNull String message);

        /**
         * showMessage 的默认实现
         */
        final class HomeViewDefaults {
            public static void showMessage(@NotNull HomeView owner, @NotNull String message) {
                // Throws if message is null; this check is the only statement, so delegating here
                // shows nothing.
                Intrinsics.checkNotNullParameter(message, "message");
            }
        }
    }
}
