package com.priribex.sd.enroll.mvp.model.entity.notice;

/**
 * A notice: its id, title and page.
 */
public class NoticeListResult {
    private String noti_id;
    private String noti_title;
    private String noti_url;

    public String getNoti_id() {
        return noti_id;
    }

    public String getNoti_title() {
        return noti_title;
    }

    public String getNoti_url() {
        return noti_url;
    }
}
