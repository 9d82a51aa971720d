package com.priribex.sd.enroll.mvp.model.entity.notice;

/**
 * The reply of the latest-notice call; its caller reads only the reply's message.
 */
public class NoticeNewResult {
}
