/*
 * Holds the used time as one text value, kept as received with no parsing here.
 */
package com.priribex.sd.enroll.mvp.model.entity.wifi;

import java.io.Serializable;

/**
 * The used time of a network account, as the app server words it.
 */
public class WifiAccountTimeNewResult implements Serializable {
    private String usedTime;

    public String getUsedTime() {
        return usedTime;
    }
}
