package com.priribex.sd.enroll.mvp.model.entity.information;

import java.io.Serializable;

/**
 * The result of a face verification; its fields come with the face screens that read them.
 */
public class InformationVerifyVO implements Serializable {
}
