/*
 * Plain stand-in for AMap location (com.amap.api.location), which cannot be had: one location result, from Android's LocationManager; the address fields stay empty, as no\n * geocoder is at hand.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;
    public static final int LOCATION_TYPE_GPS = 1;
    private final int errorCode;
    private final AMapLocationQualityReport locationQualityReport = new AMapLocationQualityReport();

    public AMapLocation(Location location) {
        super(location == null ? new Location("lbs") : location);
        this.errorCode = location == null ? ERROR_CODE_FAILURE_LOCATION : LOCATION_SUCCESS;
    }

    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Always GPS here, even for a network fix; AMap reports the actual source.
     */
    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public int getSatellites() {
        return getExtras() == null ? 0 : getExtras().getInt("satellites");
    }

    /**
     * Empty here, like the other address getters; AMap fills them by geocoding.
     */
    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAddress() {
        return "";
    }

    public String getPoiName() {
        return "";
    }

    public AMapLocationQualityReport getLocationQualityReport() {
        return locationQualityReport;
    }
}
