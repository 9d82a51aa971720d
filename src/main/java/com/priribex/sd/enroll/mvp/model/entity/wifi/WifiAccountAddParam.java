/*
 * Filled field by field through setters, with no getters. A field never set goes out as null, or
 * as 0 for the int school id.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

/**
 * Adds a network account, with the SMS code sent to its phone.
 */
public class WifiAccountAddParam {
    private String userId;
    private String passwd;
    private int schoolId;
    private String operators;
    private String code;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setOperators(String operators) {
        this.operators = operators;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
