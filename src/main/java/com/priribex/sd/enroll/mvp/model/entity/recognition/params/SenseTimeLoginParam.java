package com.priribex.sd.enroll.mvp.model.entity.recognition.params;

/**
 * Request body of the face service's login; its fields come with the face screens.
 */
public class SenseTimeLoginParam {
}
