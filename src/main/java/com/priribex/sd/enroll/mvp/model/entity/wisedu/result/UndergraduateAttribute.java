/*
 * Holds four text values with getters only. XM and XH match the postgraduate record, while DWMC
 * and BJMC appear only here.
 */
package com.priribex.sd.enroll.mvp.model.entity.wisedu.result;

/**
 * An undergraduate's record: name (XM), student number (XH), unit (DWMC) and class (BJMC).
 */
public class UndergraduateAttribute {
    private String XM;
    private String XH;
    private String DWMC;
    private String BJMC;

    public String getXM() {
        return XM;
    }

    public String getXH() {
        return XH;
    }

    public String getDWMC() {
        return DWMC;
    }

    public String getBJMC() {
        return BJMC;
    }
}
