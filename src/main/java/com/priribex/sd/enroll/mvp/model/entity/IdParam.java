package com.priribex.sd.enroll.mvp.model.entity;

/**
 * The request body of the notice-detail call; the app sets none of its fields.
 */
public class IdParam {
}
