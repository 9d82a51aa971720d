package com.priribex.sd.enroll.mvp.model.entity;

import java.io.Serializable;

/**
 * The app server's reply: whether the call succeeded, its message and its data.
 */
public class BaseJson<T> implements Serializable {
    private boolean success;
    private String message;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
