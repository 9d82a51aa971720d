/*
 * Carries a password change as two values fixed in the constructor; the class has no getters or
 * setters, so nothing here reads or changes them afterwards.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

/**
 * Request body with the old and the new password; the new one may be null.
 */
public class UpdatePasswordManagerVO {
    private String oldPassword;
    private String newPassword;

    public UpdatePasswordManagerVO(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
