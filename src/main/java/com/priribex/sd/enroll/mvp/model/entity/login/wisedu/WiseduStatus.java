package com.priribex.sd.enroll.mvp.model.entity.login.wisedu;

/**
 * The campus identity server's answer to a logout.
 */
public class WiseduStatus {
}
