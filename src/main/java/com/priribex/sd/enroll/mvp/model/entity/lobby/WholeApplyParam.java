package com.priribex.sd.enroll.mvp.model.entity.lobby;

/**
 * Request body of the apps-by-service list; its fields come with the screen that fills it.
 */
public class WholeApplyParam {
}
