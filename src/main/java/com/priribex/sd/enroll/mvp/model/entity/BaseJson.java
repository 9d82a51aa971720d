/*
 * A generic envelope that Gson fills by field name. The code is a boxed Integer, so it stays null
 * when the reply omits it, while a missing success reads as false.
 */
package com.priribex.sd.enroll.mvp.model.entity;

import java.io.Serializable;

/**
 * The app server's reply: whether the call succeeded, its message, its code and its data.
 */
public class BaseJson<T> implements Serializable {
    private boolean success;
    private String message;
    private Integer code;
    private T data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Integer getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
