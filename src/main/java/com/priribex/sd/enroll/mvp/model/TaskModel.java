package com.priribex.sd.enroll.mvp.model;

import android.app.Application;

import com.priribex.sd.enroll.api.TaskContract;
import com.priribex.sd.enroll.mvp.model.api.service.TodoService;
import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskDoneDTO;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskMineDTO;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskTodoDTO;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

import io.reactivex.Observable;

import java.util.List;

/**
 * The task lists, from the server through TodoService.
 */
public final class TaskModel extends BaseModel implements TaskContract.Model {
    /**
     * Injected after construction, so it is not usable from the constructor. It is package-private
     * because field injection cannot fill private fields.
     */
    @Inject
    Gson mGson;

    @Inject
    Application mApplication;

    /**
     * The injector builds the model through this constructor. The manager it passes in becomes
     * mRepositoryManager for the three request methods.
     */
    @Inject
    public TaskModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseJson<ArrayContainer<TaskTodoDTO>>> getTodoTasks(int pageSize, int pageNum) {
        // All three methods take pageSize before pageNum, both ints, so a swapped call still
        // compiles but asks for a different page.
        return mRepositoryManager.obtainRetrofitService(TodoService.class).getTodoTasks(pageSize, pageNum);
    }

    @Override
    public Observable<BaseJson<ArrayContainer<TaskDoneDTO>>> getDoneTasks(int pageSize, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(TodoService.class).getDoneTasks(pageSize, pageNum);
    }

    @Override
    public Observable<BaseJson<ArrayContainer<TaskMineDTO>>> getMineTasks(int pageSize, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(TodoService.class).getMineTasks(pageSize, pageNum);
    }
}
