/*
 * Collects a login report field by field through setters, with no getters.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

/**
 * Reports a login to the app server: the account, the device (IP and MAC), its result (1 done, 9
 * failed) and the message.
 */
public class WifiLoginNewParam {
    private String ip;
    private String mac;
    private String mobile;
    private String pwd;
    private String msg;
    /**
     * isautologin and issavepwd are int flags that stay 0 when unset.
     */
    private int isautologin;
    private int issavepwd;
    /**
     * If left unset, it stays 0, which is neither the done code nor the failed code.
     */
    private int result;
    /**
     * Named npno_netoperator here but netoperator in the logout report, so each report needs its
     * own setter.
     */
    private String npno_netoperator;

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setIsautologin(int isautologin) {
        this.isautologin = isautologin;
    }

    public void setIssavepwd(int issavepwd) {
        this.issavepwd = issavepwd;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setNpno_netoperator(String npno_netoperator) {
        this.npno_netoperator = npno_netoperator;
    }
}
