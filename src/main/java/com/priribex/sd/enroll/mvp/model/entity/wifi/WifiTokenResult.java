/*
 * Holds the token and its lifetime with getters only. The class keeps no issue time, so a caller
 * must note when it arrived to know when it expires.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

import java.io.Serializable;

/**
 * The campus portal's access token and how many seconds it stays valid.
 */
public class WifiTokenResult implements Serializable {
    private String access_token;
    private int expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public int getExpires_in() {
        return expires_in;
    }
}
