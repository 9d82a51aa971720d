/*
 * An envelope with an int code, so a missing code reads as 0. There is no success helper here, so
 * callers compare getCode themselves.
 */
package com.priribex.sd.enroll.mvp.model.entity;

/**
 * The face service's reply (also the face session's): its code (200 when it succeeded), message and
 * data.
 */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
