/*
 * The upper-case field names match the JSON keys directly under Gson's default naming, so no
 * SerializedName is needed. Renaming a field would break that mapping.
 */
package com.priribex.sd.enroll.mvp.model.entity.information;

/**
 * A staff member's record: name (XM), staff number (ZGH) and unit (DWMC).
 */
public class TeacherAttribute {
    private String XM;
    private String ZGH;
    private String DWMC;

    public String getXM() {
        return XM;
    }

    public String getZGH() {
        return ZGH;
    }

    public String getDWMC() {
        return DWMC;
    }
}
