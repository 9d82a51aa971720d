package com.priribex.sd.enroll.mvp.model.entity;

/**
 * Request body naming one record by its id.
 */
public class IdParam {
    private String id;
}
