/*
 * Wraps the identity server's reply in a text status and a nested profile. memberOf is typed
 * Object, so a reader must check its runtime type before casting it.
 */
package com.priribex.sd.enroll.mvp.model.entity.login.wisedu;

/**
 * The campus identity server's profile of the user a token belongs to ("1" when it is known).
 */
public class WiseduJson {
    private String status;
    private Profile data;

    public String getStatus() {
        return status;
    }

    public Profile getData() {
        return data;
    }

    /** The user's id and the groups (staff, postgraduate, undergraduate) they belong to. */
    public static class Profile {
        private String uid;
        private Object memberOf;

        public String getUid() {
            return uid;
        }

        public Object getMemberOf() {
            return memberOf;
        }
    }
}
