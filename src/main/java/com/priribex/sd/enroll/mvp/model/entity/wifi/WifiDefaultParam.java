/*
 * Holds only the account's int id; if never set, it stays 0.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

/**
 * Makes a network account the default.
 */
public class WifiDefaultParam {
    private int npno_id;

    public void setNpno_id(int npno_id) {
        this.npno_id = npno_id;
    }
}
