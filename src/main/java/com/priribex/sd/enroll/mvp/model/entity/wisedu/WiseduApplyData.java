package com.priribex.sd.enroll.mvp.model.entity.wisedu;

/**
 * Plainest form, for the login service to compile: the login issue brings this entity.
 */
public class WiseduApplyData {
}
