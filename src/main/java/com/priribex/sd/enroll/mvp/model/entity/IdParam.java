package com.priribex.sd.enroll.mvp.model.entity;

/**
 * A request body naming one record by its id (the Home tab's issue completes it).
 */
public class IdParam {
}
