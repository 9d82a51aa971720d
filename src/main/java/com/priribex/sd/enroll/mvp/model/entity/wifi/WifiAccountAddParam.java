package com.priribex.sd.enroll.mvp.model.entity.wifi;

/**
 * Adds a network account.
 */
public class WifiAccountAddParam {
    private String userId;
    private String passwd;
    private int schoolId;
    private String operators;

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
}
