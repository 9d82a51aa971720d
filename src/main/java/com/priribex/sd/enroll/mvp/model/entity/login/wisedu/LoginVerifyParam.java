/*
 * Holds four text values set once in the constructor: user number, token, registration id, then
 * app id. All four are strings, so swapped arguments still compile and send the wrong values.
 */
package com.priribex.sd.enroll.mvp.model.entity.login.wisedu;

/**
 * Body of /api/Security/JzLogin: the campus user, the identity server's token, the push id and the
 * app's hashed id.
 */
public class LoginVerifyParam {
    private String userno;
    private String token;
    private String registration_id;
    private String appid;

    public LoginVerifyParam(String userno, String token, String registration_id, String appid) {
        this.userno = userno;
        this.token = token;
        this.registration_id = registration_id;
        this.appid = appid;
    }
}
