package com.priribex.sd.enroll.mvp.model.entity.login.wisedu;

/**
 * Plainest form, for the login service to compile: the login issue brings this entity.
 */
public class WiseduStatus {
}
