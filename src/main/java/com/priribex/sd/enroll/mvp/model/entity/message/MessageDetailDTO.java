/*
 * Holds one message as five text values with getters only.
 */
package com.priribex.sd.enroll.mvp.model.entity.message;

/**
 * One message of a group. {@code read} is "true" once the message is read; {@code mobileUrl} is the
 * page the message opens.
 */
public class MessageDetailDTO {

    private String subject;
    private String content;
    /**
     * Kept as text, so testing whether it was read is a string comparison, and a null value
     * matches nothing.
     */
    private String read;
    /**
     * The send time stays as received text; this class neither parses nor formats it.
     */
    private String sendTime;
    private String mobileUrl;

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public String getRead() {
        return read;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getMobileUrl() {
        return mobileUrl;
    }
}
