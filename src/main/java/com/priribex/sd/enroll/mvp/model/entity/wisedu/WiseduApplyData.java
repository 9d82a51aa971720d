/*
 * The code is an int, so a reply without it reads 0, the same as success; the message is text kept
 * alongside.
 */
package com.priribex.sd.enroll.mvp.model.entity.wisedu;

/**
 * The campus portal's answer with the user's applications (code 0 when it succeeded).
 */
public class WiseduApplyData {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
