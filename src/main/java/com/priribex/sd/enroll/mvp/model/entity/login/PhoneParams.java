/*
 * Holds the phone number, and optionally an operator type, for a code request. Values go in
 * through a constructor or setters and are never read back here.
 */
package com.priribex.sd.enroll.mvp.model.entity.login;

/**
 * Body of the SMS code requests: the phone the code goes to.
 */
public class PhoneParams {
    private String Mobile;
    private String Operatortype;

    public PhoneParams() {
    }

    public PhoneParams(String mobile) {
        Mobile = mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public void setOperatortype(String operatortype) {
        Operatortype = operatortype;
    }
}
