/*
 * Maps a network operator code to its Chinese display name.
 */
package com.priribex.sd.enroll.util;

/**
 * The name of a network account's operator from its code.
 */
public final class CarrierNameHelper {
    private CarrierNameHelper() {
    }

    /** CMCC, CUCC and CTCC name the three operators; any other code, or none, is a staff account. */
    public static String carrierName(String operator) {
        // The constant goes first in each equals, so a null operator matches no code and gets the
        // last name.
        if ("CMCC".equals(operator)) {
            return "中国移动";
        } else if ("CUCC".equals(operator)) {
            return "中国联通";
        } else if ("CTCC".equals(operator)) {
            return "中国电信";
        }
        return "教职工";
    }
}
