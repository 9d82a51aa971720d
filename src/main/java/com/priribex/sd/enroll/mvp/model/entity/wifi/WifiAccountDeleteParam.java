/*
 * Two text values set through setters; the account is named through the mobile field, and an unset
 * field stays null.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

/**
 * Deletes a network account, named by account and operator.
 */
public class WifiAccountDeleteParam {
    private String mobile;
    private String netoperator;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNetoperator(String netoperator) {
        this.netoperator = netoperator;
    }
}
