/*
 * Funnels the lobby's five calls through one helper, request, which is the only place where
 * threading, retry and result routing are set. Each public method supplies just a model Observable
 * and the flag its result travels under, so adding a call means pairing a model method with a new
 * flag.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.LobbyContract;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter of the app lobby. Each request runs on the IO scheduler, delivers on the main thread,
 * ends with the view's lifecycle and hands a successful result to the view through dispatchEvent
 * under its flag; a response whose isSuccess is false shows the server message.
 */
public final class LobbyPresenter extends BasePresenter<LobbyContract.Model, LobbyContract.LobbyView> {

    /**
     * Set by LobbyPresenterMembersInjector after construction.
     */
    @Inject
    public RxErrorHandler mErrorHandler;

    @Inject
    public Application mApplication;

    @Inject
    public ImageLoader mImageLoader;

    @Inject
    public AppManager mAppManager;

    @Inject
    public LobbyPresenter(LobbyContract.Model model, LobbyContract.LobbyView rootView) {
        super(model, rootView);
    }

    /** The categories with their apps, to "apply_whole". */
    public final void fetchApplyTypes() {
        request(mModel.fetchApplyTypes(), "apply_whole");
    }

    /** The recommended ("app_recommend") or new ("app_new") apps, to "apply_lobby_recommend". */
    public final void fetchRecommendApplies(String moduleCode) {
        request(mModel.fetchRecommendApplies(moduleCode), "apply_lobby_recommend");
    }

    /** The user's favourite apps, to "apply_favorite". */
    public final void fetchApplyInfoDtos() {
        request(mModel.fetchApplyInfoDtos(), "apply_favorite");
    }

    /** Posts the ids (comma-separated) that stay favourites; the reply goes to "apply_delete". */
    public final void deleteApply(String idArgus) {
        request(mModel.deleteApply(idArgus), "apply_delete");
    }

    /** Records a visit of the opened app, to "apply_visit". */
    public final void recordApplyVisit(String applicationId) {
        request(mModel.recordApplyVisit(applicationId), "apply_visit");
    }

    /**
     * The generic T lets each call keep its own payload type. A failure is retried once after 2
     * seconds before reaching mErrorHandler. doAfterTerminate hides the loader after completion or
     * error, but not when the lifecycle binding disposes the stream.
     */
    private <T> void request(Observable<BaseJson<T>> observable, String flag) {
        observable
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<T>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<T> baseJson) {
                        if (baseJson.isSuccess()) {
                            // getData is passed on unchecked, so a successful reply without data
                            // reaches the view as null.
                            mRootView.dispatchEvent(flag, baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }
}
