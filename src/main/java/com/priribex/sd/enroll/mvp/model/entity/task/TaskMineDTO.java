/*
 * Holds four text values with getters only. Its names are camelCase, unlike the other two task
 * classes, so a screen showing all three kinds must read each through its own getters.
 */
package com.priribex.sd.enroll.mvp.model.entity.task;

/**
 * A task the user initiated, as the server sends it: field names are the JSON keys.
 */
public class TaskMineDTO {
    private String taskName;
    private String receiveTime;
    private String originName;
    private String url;

    public String getTaskName() {
        return taskName;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getOriginName() {
        return originName;
    }

    public String getUrl() {
        return url;
    }
}
