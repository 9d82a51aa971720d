/*
 * Read-only profile fields filled when the reply is deserialized. Being Serializable, an instance
 * can be put into a Bundle or an Intent extra. A reply without a gender leaves it at 0.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

import java.io.Serializable;

/**
 * The signed-in user's profile as the Mine tab shows it; gender 1 is male, 2 female.
 */
public class InformationDTO implements Serializable {
    private String avatar;
    private String realName;
    private String organizationName;
    private String idsUid;
    private int gender;

    public String getAvatar() {
        return avatar;
    }

    public String getRealName() {
        return realName;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getIdsUid() {
        return idsUid;
    }

    public int getGender() {
        return gender;
    }
}
