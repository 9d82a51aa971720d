/*
 * A read-only reply with three String fields. The similarity arrives as text, so callers must
 * parse it before comparing it as a number.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

import java.io.Serializable;

/**
 * The result of a face verification: the similarity to the account's stored photo, the account and
 * the face session.
 */
public class InformationVerifyVO implements Serializable {
    private String similarity;
    private String userCode;
    private String sessionId;

    public String getSimilarity() {
        return similarity;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getSessionId() {
        return sessionId;
    }
}
