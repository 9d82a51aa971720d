/*
 * Exposes only the new member's id; it has no setter, so it stays as received.
 */
package com.priribex.sd.enroll.mvp.model.entity.login;

/**
 * The account that /api/Security/RegisterMember made.
 */
public class RegisterResult {
    private String memberId;

    public String getMemberId() {
        return memberId;
    }
}
