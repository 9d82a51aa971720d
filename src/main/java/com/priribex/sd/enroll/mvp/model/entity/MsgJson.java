/*
 * Gson fills both fields by name, and a reply without a success field leaves it false.
 */
package com.priribex.sd.enroll.mvp.model.entity;

/**
 * A reply that carries only whether the call succeeded and its message.
 */
public class MsgJson {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
