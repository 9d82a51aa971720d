/*
 * A request body with a single setter-only field, so a username that is never set stays null when
 * the body is built.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

/**
 * Request body of the instant-messaging signature: the account.
 */
public class TIMSignParam {
    private String username;

    public void setUsername(String username) {
        this.username = username;
    }
}
