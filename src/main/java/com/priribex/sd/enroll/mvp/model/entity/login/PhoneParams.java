package com.priribex.sd.enroll.mvp.model.entity.login;

/**
 * Asks for an SMS code for a phone (with the operator of the network account it is for).
 */
public class PhoneParams {
    private String mobile;
    private String operatortype;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOperatortype(String operatortype) {
        this.operatortype = operatortype;
    }
}
