/*
 * Both values are text set once in the constructor; there are no getters, so nothing in this class
 * reads them back.
 */
package com.priribex.sd.enroll.mvp.model.entity.version;

/**
 * Request body of the version check: the app type ("0") and the installed version name.
 */
public class CheckVersionParam {
    private String type;
    private String versionName;

    public CheckVersionParam(String type, String versionName) {
        this.type = type;
        this.versionName = versionName;
    }
}
