/*
 * Plain stand-in for AMap location (com.amap.api.location), which cannot be had: receives each location result.
 */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
