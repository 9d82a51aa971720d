package com.priribex.sd.enroll.mvp.model.entity.wisedu.params;

/**
 * Request body of the student record queries; its fields come with the screens that fill it.
 */
public class UndergraduateParam {
}
