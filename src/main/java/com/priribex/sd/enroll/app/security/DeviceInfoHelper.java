package com.priribex.sd.enroll.app.security;

/**
 * Device and network details that the campus checks read.
 */
public final class DeviceInfoHelper {
    private DeviceInfoHelper() {
    }

    /** A dotted IPv4 address as a number, so that address ranges compare in order. */
    public static long ipToLong(String dottedIp) {
        long value = 0;
        for (String part : dottedIp.trim().split("\\.")) {
            value = (value << 8) | Long.parseLong(part);
        }
        return value;
    }
}
