/*
 * Loads news-related data for a news view. Each load method asks the model for an observable, runs
 * the request on the io scheduler and shows a loading indicator when asked. It then delivers the
 * payload to the view's handleData under a string key, or passes the server's message to
 * showMessage when the response is not a success. All five methods share this chain shape and the
 * injected mErrorHandler, and each subscription is tied to the view's lifecycle.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.NewsContract;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsArrayDTO;
import com.priribex.sd.enroll.mvp.model.entity.new_edition.news.NewsTypeDTO;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListParam;
import com.priribex.sd.enroll.mvp.model.entity.news.NewsListResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public final class NewsPresenter extends BasePresenter<NewsContract.Model,NewsContract.NewsView>{
    /**
     * Read when each load method builds its subscriber, so replacing it through setMErrorHandler
     * only affects loads started afterwards.
     */
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public AppManager mAppManager;

    /**
     * The model and view go to BasePresenter; the load methods below reach them as mModel and
     * mRootView.
     */
    @Inject
    public NewsPresenter(NewsContract.Model model, NewsContract.NewsView rootView) {
        super(model, rootView);
    }

    public void loadCampusNews(int pageIndex,boolean showFlag) {
        NewsListParam param = new NewsListParam();
        param.setPageIndex(pageIndex);
        // Page size is fixed at 12 here and in the other paged loads, while pageIndex is passed
        // through as given.
        param.setPageSize(12);
        // The category id selects which list getNewsList returns; loadNotices makes the same call
        // with a different id.
        param.setCategoryId("师大新闻");
        // The first subscribeOn (io) decides where the request runs, and the later mainThread
        // subscribeOn decides where doOnSubscribe fires, so showLoading runs on the main thread.
        // Because doOnSubscribe sits below retryWhen, a retry resubscribes only the request and
        // does not show loading again.
        mModel.getNewsList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // When showFlag is false the indicator is skipped, yet doAfterTerminate still
                    // calls hideLoading once the stream completes or errors.
                    if(showFlag){
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<NewsListResult>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<NewsListResult>> baseJson) {
                        // A non-success response is not a stream error: it goes to showMessage and
                        // the stream ends normally. Errors from the request reach the
                        // ErrorHandleSubscriber built with mErrorHandler once the single retry is
                        // used up.
                        if (baseJson.isSuccess()) {
                            mRootView.handleData("news_list", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    public void loadNoticeList(int pageIndex,boolean showFlag) {
        // Unlike the other paged loads, this one passes 12 and pageIndex as two arguments, in that
        // order, to getNewsPage and expects a NewsArrayDTO rather than a list.
        mModel.getNewsPage(12, pageIndex)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if(showFlag){
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewsArrayDTO>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<NewsArrayDTO> baseJson) {
                        if (baseJson.isSuccess()) {
                            // Delivered under "notice_list", distinct from the "news_list" key
                            // used by the getNewsList loads.
                            mRootView.handleData("notice_list", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    public void loadNotices(int pageIndex,boolean showFlag) {
        NewsListParam param = new NewsListParam();
        param.setPageIndex(pageIndex);
        param.setPageSize(12);
        // The request, page size and handling match loadCampusNews except for this category id.
        // The result also arrives under "news_list", so the key alone does not tell the view which
        // category it holds.
        param.setCategoryId("通知公告");

        mModel.getNewsList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if(showFlag){
                        mRootView.showLoading();
                    }

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<NewsListResult>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<NewsListResult>> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.handleData("news_list", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * There is no flag here, so the loading indicator is shown on every call; the list of types is
     * delivered under "news_type_list".
     */
    public void loadNewsTypes() {
        mModel.getNewsTypes()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<NewsTypeDTO>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<NewsTypeDTO>> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.handleData("news_type_list", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * articleTitle and the nullable newsTypeId go to searchNews unchanged, so a null type id is
     * left for the model to interpret. isRefresh plays the role that showFlag has in the other
     * methods.
     */
    public void loadArticle(@NotNull String articleTitle, @Nullable String newsTypeId, int pageIndex,boolean isRefresh) {
        mModel.searchNews(articleTitle,newsTypeId,pageIndex)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    if(isRefresh){
                        mRootView.showLoading();
                    }

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewsArrayDTO>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<NewsArrayDTO> baseJson) {
                        if (baseJson.isSuccess()) {
                            // Results use the "news_array_edition" key, separate from
                            // "notice_list" even though both carry a NewsArrayDTO.
                            mRootView.handleData("news_array_edition", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * Plain accessors over the injected fields; the setters replace whatever injection stored, and
     * later load calls use the new values.
     */
    public AppManager getMAppManager() {
        return mAppManager;
    }

    public Application getMApplication() {
        return mApplication;
    }

    public RxErrorHandler getMErrorHandler() {
        return mErrorHandler;
    }

    public void setMAppManager(AppManager mAppManager) {
        this.mAppManager = mAppManager;
    }

    public void setMApplication(Application mApplication) {
        this.mApplication = mApplication;
    }

    public void setMErrorHandler(RxErrorHandler mErrorHandler) {
        this.mErrorHandler = mErrorHandler;
    }
}
