/*
 * Builds the request in three widths through constructor chaining. Each longer constructor calls
 * the shorter one and adds one field, so a three-argument call leaves the operator type and school
 * id null.
 */
package com.priribex.sd.enroll.mvp.model.entity.login;

/**
 * Body of registration and password reset: phone, (hashed) password, SMS code, and for a
 * registration the operator and the school.
 */
public class RegisterParams {
    private String Mobile;
    private String Password;
    private String Code;
    private String Operatortype;
    /**
     * Held as text, while LoginResult carries the school id as an int.
     */
    private String SchoolId;

    public RegisterParams(String mobile, String password, String code) {
        Mobile = mobile;
        Password = password;
        Code = code;
    }

    public RegisterParams(String mobile, String password, String code, String operatortype) {
        this(mobile, password, code);
        Operatortype = operatortype;
    }

    public RegisterParams(String mobile, String password, String code, String operatortype, String schoolId) {
        this(mobile, password, code, operatortype);
        SchoolId = schoolId;
    }
}
