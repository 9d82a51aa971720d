/*
 * Carries the same network fields as LoginResult, with the same names and types, but none of its
 * token or profile fields. Code that copies one into the other can match the fields one to one.
 * All fields have getters only.
 */
package com.priribex.sd.enroll.mvp.model.entity.login.wisedu;

/**
 * The campus network settings that /api/Security/JzLogin answers with for a verified campus login.
 */
public class WisedeLoginVerifyData {
    /**
     * An int, so an absent value reads 0 rather than null.
     */
    private int schoolid;
    private String newNetPlayAccount;
    private String newNetPlayPwd;
    private String operatorstr;
    private String netoperator;
    /**
     * Kept as text, like the approve and wifi switches below, so testing it means comparing
     * strings.
     */
    private String isNeedAutoLogin;
    private String localAgentLoginUrl;
    /**
     * Each switch has its own message field beside it; they are separate strings, and nothing here
     * ties one to the other.
     */
    private String isopenauteapprove;
    private String noopenauteapproveMsg;
    private String isopenautewifi;
    private String noopenautewifiMsg;

    public int getSchoolid() {
        return schoolid;
    }

    public String getNewNetPlayAccount() {
        return newNetPlayAccount;
    }

    public String getNewNetPlayPwd() {
        return newNetPlayPwd;
    }

    public String getOperatorstr() {
        return operatorstr;
    }

    public String getNetoperator() {
        return netoperator;
    }

    public String getIsNeedAutoLogin() {
        return isNeedAutoLogin;
    }

    public String getLocalAgentLoginUrl() {
        return localAgentLoginUrl;
    }

    public String getIsopenauteapprove() {
        return isopenauteapprove;
    }

    public String getNoopenauteapproveMsg() {
        return noopenauteapproveMsg;
    }

    public String getIsopenautewifi() {
        return isopenautewifi;
    }

    public String getNoopenautewifiMsg() {
        return noopenautewifiMsg;
    }
}
