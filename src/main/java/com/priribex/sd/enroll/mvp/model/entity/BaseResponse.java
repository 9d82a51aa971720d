package com.priribex.sd.enroll.mvp.model.entity;

/**
 * The face service's reply. Its fields come with the face screens that read them.
 */
public class BaseResponse<T> {
}
