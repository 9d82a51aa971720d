/*
 * Both fields are text with getters only, and nothing here makes sure exactly one of them is set.
 */
package com.priribex.sd.enroll.mvp.model.entity.login.wisedu;

/**
 * The campus identity server's answer to a mobile code: a token, or why there is none.
 */
public class WiseduJsonToken {
    private String token;
    private String errMsg;

    public String getToken() {
        return token;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
