package com.priribex.sd.enroll.mvp.model.entity.login;

/**
 * A phone, a new password and the SMS code sent to the phone (with the operator of the network
 * account it is for).
 */
public class RegisterParams {
    private String mobile;
    private String pwd;
    private String code;
    private String operator;

    public RegisterParams(String mobile, String pwd, String code, String operator) {
        this.mobile = mobile;
        this.pwd = pwd;
        this.code = code;
        this.operator = operator;
    }
}
