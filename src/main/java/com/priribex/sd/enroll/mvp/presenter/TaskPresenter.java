/*
 * Three list requests, for to-do, done and own tasks, differ only in model method and flag. They
 * share one helper that unwraps the ArrayContainer, so the view receives the bare list. The caller
 * keeps the page number and passes it in each time.
 */
package com.priribex.sd.enroll.mvp.presenter;

import android.app.Application;

import com.priribex.sd.enroll.api.TaskContract;
import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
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

/**
 * Loads one page of a task list and hands its list to the view under the list's flag. A page
 * shorter than PAGE_SIZE is the last one.
 */
public final class TaskPresenter extends BasePresenter<TaskContract.Model, TaskContract.TaskView> {
    /**
     * Sent as the page size with every call, ahead of the page number.
     */
    public static final int PAGE_SIZE = 10;

    /**
     * Package-private rather than private because Dagger cannot inject private fields.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    Application mApplication;

    @Inject
    ImageLoader mImageLoader;

    @Inject
    AppManager mAppManager;

    @Inject
    public TaskPresenter(TaskContract.Model model, TaskContract.TaskView rootView) {
        super(model, rootView);
    }

    public void requestTodoTasks(int pageNum) {
        request(mModel.getTodoTasks(PAGE_SIZE, pageNum), "task_todo_list");
    }

    public void requestDoneTasks(int pageNum) {
        request(mModel.getDoneTasks(PAGE_SIZE, pageNum), "task_done_list");
    }

    public void requestMineTasks(int pageNum) {
        request(mModel.getMineTasks(PAGE_SIZE, pageNum), "task_mine_list");
    }

    /**
     * There is no retry and no showLoading here; doFinally hides the loader after completion,
     * error or disposal. getData().getList() takes for granted that a successful reply carries a
     * container.
     */
    private <T> void request(Observable<BaseJson<ArrayContainer<T>>> observable, String flag) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mRootView.hideLoading())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseJson<ArrayContainer<T>>>(mErrorHandler) {
                    @Override
                    public void onNext(@NonNull BaseJson<ArrayContainer<T>> baseJson) {
                        if (baseJson.isSuccess()) {
                            mRootView.onResult(flag, baseJson.getData().getList());
                        } else {
                            mRootView.showMessage(baseJson.getMessage());
                        }
                    }
                });
    }
}
