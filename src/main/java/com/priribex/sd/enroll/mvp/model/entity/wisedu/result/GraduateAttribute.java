/*
 * Holds five text values with getters only, under uppercase names such as getXM. XM and XH match
 * the undergraduate record, so code that reads both kinds can use the same getter names for them.
 */
package com.priribex.sd.enroll.mvp.model.entity.wisedu.result;

/**
 * A postgraduate's record: name (XM), student number (XH), school (XSMC), programme (MC) and
 * admission category (LQLB).
 */
public class GraduateAttribute {
    private String XM;
    private String XH;
    private String XSMC;
    private String MC;
    private String LQLB;

    public String getXM() {
        return XM;
    }

    public String getXH() {
        return XH;
    }

    public String getXSMC() {
        return XSMC;
    }

    public String getMC() {
        return MC;
    }

    public String getLQLB() {
        return LQLB;
    }
}
