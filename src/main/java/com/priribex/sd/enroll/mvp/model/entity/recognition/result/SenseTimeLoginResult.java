package com.priribex.sd.enroll.mvp.model.entity.recognition.result;

/**
 * A face service answer; its fields come with the face screens that read them.
 */
public class SenseTimeLoginResult {
}
