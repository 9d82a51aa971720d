/*
 * Holds four text values with getters only. The uppercase field names give getters such as
 * getPROCESS_NAME, and renaming a field changes the key it maps to.
 */
package com.priribex.sd.enroll.mvp.model.entity.task;

/**
 * A task the user has completed, as the server sends it: field names are the JSON keys.
 */
public class TaskDoneDTO {
    private String PROCESS_NAME;
    /**
     * Kept as sent text; nothing here parses it into a date.
     */
    private String CREATED_ON;
    private String NODE_NAME;
    private String URL;

    public String getPROCESS_NAME() {
        return PROCESS_NAME;
    }

    public String getCREATED_ON() {
        return CREATED_ON;
    }

    public String getNODE_NAME() {
        return NODE_NAME;
    }

    public String getURL() {
        return URL;
    }
}
