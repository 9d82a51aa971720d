/*
 * Four values go in through setters, with no getters: text for the account, password and operator,
 * and an int school id that stays 0 if unset. The field names differ from WifiAccountAddParam, so
 * the same value is sent under a different key.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

/**
 * Asks for the used time of a network account.
 */
public class WifiAccountTimeParam {
    private String userId;
    private String password;
    private int schoolId;
    private String operator;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }
}
