package com.priribex.sd.enroll.mvp.model.entity.lobby;

/**
 * Request body of the app-visit record; its fields come with the screen that fills it.
 */
public class ApplyCountParam {
}
