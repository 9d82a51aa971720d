/*
 * Issues the single paged notice request, with the page size fixed at 12 in the call itself. The
 * page index is forwarded unchanged, so where counting starts is settled between the caller and
 * the model.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.NoticeContract;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.notice.NoticeListResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the notice list. A page of notices reaches the view through onResult as
 * "notice_list"; a rejected call shows the server's message, and request errors go to
 * mErrorHandler.
 */
public final class NoticePresenter extends BasePresenter<NoticeContract.Model, NoticeContract.NoticeView> {
    @Inject
    public RxErrorHandler mErrorHandler;
    @Inject
    public Application mApplication;
    @Inject
    public ImageLoader mImageLoader;
    @Inject
    public AppManager mAppManager;

    @Inject
    public NoticePresenter(NoticeContract.Model model, NoticeContract.NoticeView rootView) {
        super(model, rootView);
    }

    /**
     * Asks for page pageIndex of 12 notices. isRefresh only decides whether the loading view
     * appears.
     */
    public void requestNoticeList(int pageIndex, boolean isRefresh) {
        // The size comes first, then the index: page 3 is requested as getNoticePage(12, 3).
        mModel.getNoticePage(12, pageIndex)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 1))
                .doOnSubscribe(disposable -> {
                    if (isRefresh) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<NoticeListResult>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<NoticeListResult>> baseJson) {
                        if (baseJson.isSuccess()) {
                            // An empty list still counts as a success and is passed on as is.
                            mRootView.onResult("notice_list", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }
}
