/*
 * Describes one organisational unit by ids and names. It can be built empty and filled field by
 * field, or built directly from an organize id and a full name.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

public class MajorInfo {

    /**
     * DepartmentId
     * FullName
     * OrganizeId
     * ShortName
     */

    private String DepartmentId;
    private String ShortName;
    private String OrganizeId;
    private String FullName;

    public String getDepartmentId() {
        return DepartmentId;
    }

    public String getFullName() {
        return FullName;
    }

    public String getOrganizeId() {
        return OrganizeId;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setDepartmentId(String DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public void setFullName(String FullName) {
        this.FullName = FullName;
    }

    public void setOrganizeId(String OrganizeId) {
        this.OrganizeId = OrganizeId;
    }

    public void setShortName(String ShortName) {
        this.ShortName = ShortName;
    }

    /**
     * The parameters are lower-case and the fields are capitalised, so plain assignment reaches
     * the fields without this. DepartmentId and ShortName stay null.
     */
    public MajorInfo(String organizeId, String fullName) {
        OrganizeId = organizeId;
        FullName = fullName;
    }

    /**
     * Leaves all four fields null until the setters are called.
     */
    public MajorInfo() {
    }
}
