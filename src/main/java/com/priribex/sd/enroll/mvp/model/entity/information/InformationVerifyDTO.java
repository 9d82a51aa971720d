/*
 * A request body set entirely by the constructor. The arguments are three Strings in the order
 * code, type, name, so swapping two of them compiles silently.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

/**
 * Request body naming a user by code, type and name.
 */
public class InformationVerifyDTO {
    private String userCode;
    private String userType;
    private String userName;

    public InformationVerifyDTO(String userCode, String userType, String userName) {
        this.userCode = userCode;
        this.userType = userType;
        this.userName = userName;
    }
}
