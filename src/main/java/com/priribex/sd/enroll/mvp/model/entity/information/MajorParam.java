/*
 * Carries a single parent id string, which stays null until setPartentId is called.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

public class MajorParam {

    /**
     * partentId			父级ID
     */

    private String partentId;

    public String getPartentId() {
        return partentId;
    }

    public void setPartentId(String partentId) {
        this.partentId = partentId;
    }
}
