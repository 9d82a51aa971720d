/*
 * Holds one notice as four text values with getters only. A reader must handle a null or empty
 * noti_url, and the time stays as unparsed text.
 */
package com.priribex.sd.enroll.mvp.model.entity.notice;

/**
 * One notice: its id, title, publishing time and, when it has one, the page it links to.
 */
public class NoticeListResult {
    private String noti_id;
    private String noti_title;
    private String noti_url;
    private String noti_time;

    public String getNoti_id() {
        return noti_id;
    }

    public String getNoti_title() {
        return noti_title;
    }

    public String getNoti_url() {
        return noti_url;
    }

    public String getNoti_time() {
        return noti_time;
    }
}
