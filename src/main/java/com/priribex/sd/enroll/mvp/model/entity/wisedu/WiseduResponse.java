package com.priribex.sd.enroll.mvp.model.entity.wisedu;

/**
 * The campus authentication server's reply to a password change; its fields come with its screen.
 */
public class WiseduResponse {
}
