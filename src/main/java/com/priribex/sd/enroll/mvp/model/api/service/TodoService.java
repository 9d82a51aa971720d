package com.priribex.sd.enroll.mvp.model.api.service;

import com.priribex.sd.enroll.mvp.model.entity.ArrayContainer;
import com.priribex.sd.enroll.mvp.model.entity.BaseJson;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskDoneDTO;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskMineDTO;
import com.priribex.sd.enroll.mvp.model.entity.task.TaskTodoDTO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The signed-in user's workflow tasks, a page at a time (pageNum counts from 1).
 */
public interface TodoService {

    /**
     * 待办任务
     */
    @GET("task/todo")
    Observable<BaseJson<ArrayContainer<TaskTodoDTO>>> getTodoTasks(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 已完成任务
     */
    @GET("task/done")
    Observable<BaseJson<ArrayContainer<TaskDoneDTO>>> getDoneTasks(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);

    /**
     * 我发起的任务
     */
    @GET("task/mine")
    Observable<BaseJson<ArrayContainer<TaskMineDTO>>> getMineTasks(@Query("pageSize") int pageSize, @Query("pageNum") int pageNum);
}
