/*
 * Holds one account row with getters only; it is Serializable, so it can be written out whole.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

import java.io.Serializable;

/**
 * One of the user's network accounts: its id, account, password, operator code (CMCC, CUCC, CTCC,
 * or another for staff) and whether it is the default (1).
 */
public class WifiAccountListResult implements Serializable {
    /**
     * Has the same name and type as the field WifiDefaultParam sets, so the id can be passed
     * straight across.
     */
    private int npno_id;
    private String npno_netaccount;
    private String npno_netpwd;
    private String npno_netoperator;
    /**
     * An int flag where 1 marks the default; an absent value reads 0, which means not the default.
     */
    private int npno_isdef;

    public int getNpno_id() {
        return npno_id;
    }

    public String getNpno_netaccount() {
        return npno_netaccount;
    }

    public String getNpno_netpwd() {
        return npno_netpwd;
    }

    public String getNpno_netoperator() {
        return npno_netoperator;
    }

    public int getNpno_isdef() {
        return npno_isdef;
    }
}
