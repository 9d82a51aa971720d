/*
 * Holds the display name and the code as text with getters only. It is Serializable, so it can be
 * written out whole.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

import java.io.Serializable;

/**
 * An operator the school's network accounts come from: its name and its code (CMCC, CUCC, CTCC,
 * ...), which the account calls send.
 */
public class SchoolOperator implements Serializable {
    private String operaname;
    private String operacode;

    public String getOperaname() {
        return operaname;
    }

    public String getOperacode() {
        return operacode;
    }
}
