/*
 * Holds four text values with getters only. The snake_case names give getters such as
 * getCreated_on, and renaming a field changes its key.
 */
package com.priribex.sd.enroll.mvp.model.entity.task;

/**
 * A task waiting on the user (to do), as the server sends it: field names are the JSON keys.
 */
public class TaskTodoDTO {
    private String subject;
    /**
     * The time stays as sent text.
     */
    private String created_on;
    private String node_name;
    private String url;

    public String getSubject() {
        return subject;
    }

    public String getCreated_on() {
        return created_on;
    }

    public String getNode_name() {
        return node_name;
    }

    public String getUrl() {
        return url;
    }
}
