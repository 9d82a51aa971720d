/*
 * Plain stand-in for AMap location (com.amap.api.location), which cannot be had: how a location result was obtained.
 */
package com.amap.api.location;

public class AMapLocationQualityReport {
    public int getGpsSatellites() {
        return 0;
    }

    public String getNetworkType() {
        return "";
    }

    public long getNetUseTime() {
        return 0;
    }
}
