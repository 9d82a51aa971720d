/*
 * Bridges the home screen's view and its data model: each public request method starts one Rx call
 * on the model, runs it on the io scheduler with a single delayed retry, and moves the result to
 * the main thread. A successful response reaches the view through dispatchEvent under a string
 * key, and an unsuccessful one usually through showMessage. Stream errors go to the injected
 * RxErrorHandler through ErrorHandleSubscriber. Every stream is bound to the view's lifecycle, so
 * the presenter keeps no request state of its own. The injected fields are shared by all requests
 * and must be set before the first request is made.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.HomeContract;
import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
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
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Callers must tell results apart by event key: both banner requests publish under "banner_home",
 * and both notice requests publish under "notice_home", each with a different payload type.
 */
public final class HomePresenter extends BasePresenter<HomeContract.Model, HomeContract.HomeView> {

    /**
     * Passed to every ErrorHandleSubscriber, so a network or parsing failure in any request is
     * handled here instead of in onNext.
     */
    @Inject
    public RxErrorHandler mErrorHandler;

    /**
     * Read only by checkVersion, to obtain the installed version name.
     */
    @Inject
    public Application mApplication;

    /**
     * Not read by any request method; it is exposed only through its getter and setter.
     */
    @Inject
    public ImageLoader mImageLoader;

    /**
     * Not read by any request method; it is exposed only through its getter and setter.
     */
    @Inject
    public AppManager mAppManager;

    @Inject
    public HomePresenter(HomeContract.Model model, HomeContract.HomeView rootView) {
        super(model, rootView);
    }

    public final AppManager getMAppManager() {
        return mAppManager;
    }

    public final void setMAppManager(AppManager appManager) {
        mAppManager = appManager;
    }

    public final Application getMApplication() {
        return mApplication;
    }

    public final void setMApplication(Application application) {
        mApplication = application;
    }

    public final RxErrorHandler getMErrorHandler() {
        return mErrorHandler;
    }

    /**
     * Replacing the handler affects only requests started after the call, because each subscriber
     * captures the handler when it is created.
     */
    public final void setMErrorHandler(RxErrorHandler errorHandler) {
        mErrorHandler = errorHandler;
    }

    public final ImageLoader getMImageLoader() {
        return mImageLoader;
    }

    public final void setMImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
    }

    /**
     * 后台检查自动更新
     *
     */
    public final void checkVersion() {
        // Builds the version string by prefixing the version name, for example a version name of
        // "2.4.1" becomes "v2.4.1".
        String version = "v" + DeviceUtils.getVersionName(mApplication);

        // Has no loading hooks, so the check runs silently and the view only hears about it on
        // success or on a server-side failure message.
        mModel.checkVersion(version)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<CheckVersionResult>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<CheckVersionResult> baseJson) {

                        // isSuccess separates a transport-level success that the server rejected
                        // from a real result; only the real result is dispatched.
                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("version_check_edition", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    /**
     * Calls hideLoading but never showLoading, so the caller is expected to show the indicator
     * before calling.
     */
    public final void requestApplyInfo() {
        mModel.getApplyInfoList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ApplyInfo>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<ApplyInfo>> baseJson) {

                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("apply_home", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    public final void requestNewsArray() {

        // The argument 1 is passed through unchanged to the model.
        mModel.getNewsByClass(1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewsArrayDTO>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<NewsArrayDTO> baseJson) {

                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("news_array_home", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    /**
     * typeId goes into a fresh BannerParam, so each call sends only the banner type and nothing
     * from earlier calls.
     */
    public final void requestBannerResults(int typeId) {
        BannerParam param = new BannerParam();
        param.setBannerTypeId(typeId);

        mModel.getBannerResults(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BannerResult>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<BannerResult>> baseJson) {

                        if (baseJson.isSuccess()) {
                            // Publishes a List of BannerResult under the same key that
                            // requestBanners uses for a List of BannerDTO, so the receiver has to
                            // check the element type.
                            mRootView.dispatchEvent("banner_home", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    public final void requestBanners() {

        mModel.getBannerList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<BannerDTO>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<BannerDTO>> baseJson) {

                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("banner_home", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    public final void requestRecommend() {
        // The same model call serves two home sections; the string argument picks the set, and the
        // event key says which one came back.
        mModel.getRecommendApplies("app_recommend")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ApplyRecommendDTO>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<ApplyRecommendDTO>> baseJson) {

                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("apply_lobby_recommend", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    public final void requestRecommendNew() {
        // Same pipeline as requestRecommend except for the "app_new" argument and the
        // "apply_lobby_new" event key, so a change made to one usually needs the same change in
        // the other.
        mModel.getRecommendApplies("app_new")
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ApplyRecommendDTO>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<ApplyRecommendDTO>> baseJson) {

                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("apply_lobby_new", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    public final void requestApplyTypes() {

        // Uses the same double subscribeOn layout as requestNewsArray; the io scheduler closest to
        // the model call still runs the request.
        mModel.getApplyTypes()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<ApplyTypeAndInfoDTO>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<ApplyTypeAndInfoDTO>> baseJson) {

                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("apply_whole", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    /**
     * applyId may be null and is passed to the model as is; no check happens here.
     */
    public final void recordApplyVisit(@Nullable String applyId) {
        mModel.recordApplyVisit(applyId)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    // A failed record is not shown to the user, but a stream error still goes to
                    // mErrorHandler.
                    @Override
                    public void onNext(@NonNull BaseJson<Object> baseJson) {
                        // the result is ignored
                    }

                });
    }

    /**
     * The only request that shows its own loading indicator, and it is paired with doFinally,
     * which also runs on dispose, so the indicator is hidden even when the view is destroyed
     * mid-request.
     */
    public final void requestWiseduApply() {

        mModel.getWiseduApplyData()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mRootView.showLoading())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<WiseduApplyData>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull WiseduApplyData baseJson) {

                        // The payload is not wrapped in BaseJson; success is a code of zero, and
                        // the whole object is dispatched, not an inner data field.
                        if (baseJson.getCode() == 0) {
                            mRootView.dispatchEvent("wisedu_user_apply", baseJson);
                        } else {
                            // A null message is replaced by an empty string before it reaches
                            // showMessage.
                            mRootView.showMessage(baseJson.getMessage() == null ? "" : baseJson.getMessage());
                        }
                    }

                });
    }

    public final void requestTodoTasks() {

        // Both numbers are passed to the model unchanged; their meaning lies in the model.
        mModel.getTodoTasks(2, 1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .doOnSubscribe(disposable -> {
                    // nothing to do on subscribe
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<ArrayContainer<TaskTodoDTO>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<ArrayContainer<TaskTodoDTO>> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("message_todo_array", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    /**
     * Despite the method name, it calls getAppStatus and forwards its untyped data under
     * "message_unread_count" without reading it.
     */
    public final void requestUnreadCount() {

        mModel.getAppStatus()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("message_unread_count", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    /**
     * Sends a fixed page size of 12 and a fixed category, so only pageIndex varies; for example,
     * pageIndex 2 asks the model for the second page of 12 items, if the server counts pages from
     * 1.
     */
    public final void requestNewsList(int pageIndex) {
        NewsListParam param = new NewsListParam();
        param.setPageIndex(pageIndex);
        param.setPageSize(12);
        param.setCategoryId("师大新闻");
        mModel.getNewsList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<NewsListResult>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<NewsListResult>> baseJson) {

                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("news_list", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    /**
     * No loading hooks are attached, so this request never touches the view's loading state.
     */
    public final void requestNoticeUnread() {

        mModel.getLatestNotice()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<NoticeNewResult>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<NoticeNewResult> baseJson) {

                        // Forwards the response message, not its data, and only when it is
                        // non-null.
                        if (baseJson.isSuccess()) {
                            String title = baseJson.getMessage();
                            if (title != null) {
                                mRootView.dispatchEvent("notice_unread_count", title);
                            }

                        }
                    }

                });
    }

    public final void requestNoticeArray() {

        // Both numbers go to the model unchanged; the result is published as a NewsArrayDTO under
        // "notice_home".
        mModel.getNewsPage(10, 1)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<NewsArrayDTO>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<NewsArrayDTO> baseJson) {

                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("notice_home", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    public final void requestNoticeList() {
        mModel.getNoticeList()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<NoticeListResult>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<NoticeListResult>> baseJson) {

                        if (baseJson.isSuccess()) {
                            // Publishes a List of NoticeListResult under the same "notice_home"
                            // key used by requestNoticeArray, so a receiver of that key may get
                            // either payload type.
                            mRootView.dispatchEvent("notice_home", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    public final void requestNoticeHomeNew() {

        // Reuses the news list query with page 1, a page size of 5 and a different fixed category,
        // so it returns at most the first five items of that category.
        NewsListParam param = new NewsListParam();
        param.setPageIndex(1);
        param.setPageSize(5);
        param.setCategoryId("通知公告");

        mModel.getNewsList(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<NewsListResult>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<NewsListResult>> baseJson) {

                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("notice_home_new", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    /**
     * The account string is sent as the username field of a new TIMSignParam, and the call's data
     * is forwarded under "user_tim_sign".
     */
    public final void signInTim(@NonNull String timAccount) {
        TIMSignParam param = new TIMSignParam();
        param.setUsername(timAccount);
        mModel.signIn(param)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 12))
                .doOnSubscribe(disposable -> {
                    // nothing to do on subscribe
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<Object>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<Object> baseJson) {

                        if (baseJson.isSuccess()) {
                            mRootView.dispatchEvent("user_tim_sign", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }

                });
    }

    /**
     * Adds nothing beyond the base class; any cleanup it needs lives in BasePresenter.onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
