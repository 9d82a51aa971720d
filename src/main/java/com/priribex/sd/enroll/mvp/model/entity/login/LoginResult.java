/*
 * Holds the signed-in account exactly as received; there are only getters, so no value changes
 * afterwards. The token, member id and profile fields identify the user, and the school fields
 * place their campus. The net-play account, operator and switch fields carry the campus network
 * setup. WisedeLoginVerifyData repeats those network fields under the same names.
 */
package com.priribex.sd.enroll.mvp.model.entity.login;

/**
 * The account that /api/Security/Login answers with: its token, profile, school and campus network settings.
 */
public class LoginResult {
    private String token;
    private String memberId;
    private String roleoperator;
    private String nickName;
    private String headUrl;
    /**
     * An int, so a reply without it reads 0, not null.
     */
    private int schoolid;
    /**
     * Latitude and longitude are floats, which keep only about seven significant digits, so very
     * fine positions lose precision.
     */
    private float schoolLatitude;
    private float schoolLongitude;
    private String schoolname;
    private String memb_qrcode;
    /**
     * A primitive boolean that defaults to false; its getter is isPerfect, not getIsPerfect.
     */
    private boolean isPerfect;
    private String newNetPlayAccount;
    private String newNetPlayPwd;
    private String operatorstr;
    private String netoperator;
    /**
     * Kept as text, not a boolean, so callers test it by comparing strings.
     */
    private String isNeedAutoLogin;
    /**
     * An int that reads 0 when absent; breakdownstr is a separate text field beside it.
     */
    private int breakdown;
    private String breakdownstr;
    private String localAgentLoginUrl;
    /**
     * Each approve and wifi switch is a text flag with its own message field; nothing here ties a
     * flag to its message.
     */
    private String isopenauteapprove;
    private String noopenauteapproveMsg;
    private String isopenautewifi;
    private String noopenautewifiMsg;
    /**
     * An int, so an absent value reads 0.
     */
    private int isfrozen;
    private String m_privilegeicon;
    private String m_priv_customervip;
    private String m_priv_shopvip;
    private String imSign;

    public String getToken() {
        return token;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getRoleoperator() {
        return roleoperator;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public float getSchoolLatitude() {
        return schoolLatitude;
    }

    public float getSchoolLongitude() {
        return schoolLongitude;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public String getMemb_qrcode() {
        return memb_qrcode;
    }

    public boolean isPerfect() {
        return isPerfect;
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

    public int getBreakdown() {
        return breakdown;
    }

    public String getBreakdownstr() {
        return breakdownstr;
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

    public int getIsfrozen() {
        return isfrozen;
    }

    public String getM_privilegeicon() {
        return m_privilegeicon;
    }

    public String getM_priv_customervip() {
        return m_priv_customervip;
    }

    public String getM_priv_shopvip() {
        return m_priv_shopvip;
    }

    public String getImSign() {
        return imSign;
    }
}
