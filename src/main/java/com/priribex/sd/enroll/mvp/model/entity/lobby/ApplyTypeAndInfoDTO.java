/*
 * Groups the apps of one category behind getters only. The list comes back as the same object, not
 * a copy, so changes a caller makes to it show up in this object.
 */
package com.priribex.sd.enroll.mvp.model.entity.lobby;

import java.util.List;

/**
 * An app category with its apps.
 */
public class ApplyTypeAndInfoDTO {
    private String id;
    private String typeName;
    private List<ApplyInfoDTO> applicationTbs;

    public String getId() {
        return id;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<ApplyInfoDTO> getApplicationTbs() {
        return applicationTbs;
    }
}
