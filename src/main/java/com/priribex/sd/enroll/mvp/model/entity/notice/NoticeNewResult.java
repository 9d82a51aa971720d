package com.priribex.sd.enroll.mvp.model.entity.notice;

/**
 * The latest notice.
 */
public class NoticeNewResult {
    private String noti_id;
    private String noti_title;
}
