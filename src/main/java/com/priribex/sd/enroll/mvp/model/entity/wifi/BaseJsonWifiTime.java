/*
 * Generic, so the duration can take whatever type a call names, while result and msg keep one
 * fixed shape.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

import java.io.Serializable;

/**
 * The campus portal's reply to the used-time query: the result code and message of BaseJsonWifi,
 * and the duration.
 */
public class BaseJsonWifiTime<T> implements Serializable {
    private int result;
    private String msg;
    private T duration;

    /**
     * Only a result of exactly 1 counts as success. Any other code fails, including 0, which is
     * what an absent result reads as.
     */
    public boolean isSuccess() {
        return result == 1;
    }

    public int getResult() {
        return result;
    }

    public String getMsg() {
        return msg;
    }

    public T getDuration() {
        return duration;
    }
}
