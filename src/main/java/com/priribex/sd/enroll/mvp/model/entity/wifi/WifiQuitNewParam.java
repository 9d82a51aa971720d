/*
 * Collects a logout report through setters only. Unlike the login report, it carries no IP, MAC or
 * auto-login flags.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

/**
 * Reports a logout to the app server: the account, its result (1 done, 9 failed) and the message.
 */
public class WifiQuitNewParam {
    private String mobile;
    private String pwd;
    private String msg;
    /**
     * An int that stays 0 if unset, which is outside the 1 and 9 codes.
     */
    private int result;
    private String netoperator;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setNetoperator(String netoperator) {
        this.netoperator = netoperator;
    }
}
