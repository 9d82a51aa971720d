/*
 * Reads the member id from SP anew on every call rather than caching it, so each request uses
 * whoever is logged in at that moment. Groups arrive both from the plain fetch and from
 * markAllRead, and both land under "message_group_array", so the view updates its groups the same
 * way after either. Page numbers are kept by the caller and forwarded unchanged.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.MessageContract;
import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageDetailDTO;
import com.priribex.sd.enroll.mvp.model.entity.message.MessageGroupDTO;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.DataHelper;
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
 * Presenter of the message centre (message home, its FitOld edition and a group's messages). The
 * calls are made for the logged-in member (SP "member_id"); each runs on the IO scheduler, delivers
 * on the main thread and hands its result to the view through onSuccess under a string key. A
 * reply whose isSuccess is false shows the server message.
 */
public final class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.MessageView> {

    /** Page size of a group's messages; a shorter page is the last one. */
    public static final int PAGE_SIZE = 12;

    @Inject
    public RxErrorHandler mErrorHandler;

    @Inject
    public Application mApplication;

    @Inject
    public ImageLoader mImageLoader;

    @Inject
    public AppManager mAppManager;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.MessageView rootView) {
        super(model, rootView);
    }

    /**
     * 消息分组
     */
    public final void requestMessageGroups() {
        // Runs without a loader and retries once after 2 seconds before an error reaches
        // mErrorHandler.
        mModel.getMessageGroups(DataHelper.getStringSF(mApplication, "member_id"))
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MessageGroupDTO>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<MessageGroupDTO>> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onSuccess("message_group_array", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * 分组内的消息，每页 PAGE_SIZE 条
     */
    public final void requestMessageDetails(String type, String groupTag, int page, boolean isLoading) {
        // Sends the member, type, group tag, page and PAGE_SIZE, so page 3 asks for 12 messages.
        // isLoading only decides whether showLoading runs; hideLoading in doAfterTerminate runs
        // after completion or error either way.
        mModel.getMessageDetails(DataHelper.getStringSF(mApplication, "member_id"), type, groupTag, page, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(1, 2))
                .doOnSubscribe(disposable -> {
                    if (isLoading) {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<ArrayContainer<MessageDetailDTO>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<ArrayContainer<MessageDetailDTO>> baseJson) {
                        if (baseJson.isSuccess()) {
                            // The whole ArrayContainer goes to the view, not just its list, so the
                            // view reads the list from it.
                            mRootView.onSuccess("message_details_array", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * 分组全部已读；返回更新后的分组
     */
    public final void markAllRead(boolean all, String groupTag) {
        // No loader and no retry. The reply is the updated group list, and it replaces the view's
        // groups under the same key as requestMessageGroups; all and groupTag are forwarded
        // unchanged.
        mModel.markAllRead(DataHelper.getStringSF(mApplication, "member_id"), all, groupTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<MessageGroupDTO>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<List<MessageGroupDTO>> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onSuccess("message_group_array", baseJson.getData());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }
}
