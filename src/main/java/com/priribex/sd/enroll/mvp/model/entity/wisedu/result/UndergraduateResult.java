package com.priribex.sd.enroll.mvp.model.entity.wisedu.result;

/**
 * The record queries' reply; its fields come with the screens that read it.
 */
public class UndergraduateResult<T> {
}
