/*
 * isSuccess is true only when result is exactly 1. A reply without a result leaves the int at 0,
 * so it reads as a failure.
 */
package com.priribex.sd.enroll.mvp.model.entity;

import java.io.Serializable;

/**
 * The campus portal's reply: a result code (1 succeeded; -401 a rejected access token, -5 a wrong
 * password, 0 or -2 an account that is offline) and its message.
 */
public class BaseJsonWifi<T> implements Serializable {
    private int result;
    private String msg;

    public boolean isSuccess() {
        return result == 1;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }
}
