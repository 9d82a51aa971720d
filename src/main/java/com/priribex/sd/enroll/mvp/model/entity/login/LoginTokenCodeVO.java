package com.priribex.sd.enroll.mvp.model.entity.login;

/**
 * What auth/ids/login answers for a mobile code.
 */
public class LoginTokenCodeVO {
}
