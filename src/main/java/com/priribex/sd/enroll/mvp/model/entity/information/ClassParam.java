package com.priribex.sd.enroll.mvp.model.entity.information;

/**
 * Request body; its fields come with the information screens that fill it.
 */
public class ClassParam {
}
