/*
 * Finds wlan0 among the network interfaces and formats its hardware address as lowercase hex
 * pairs.
 */
package com.priribex.sd.enroll.app.security;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The Wi-Fi interface's hardware address, which the password login sends.
 */
public final class MacUtils {
    private MacUtils() {
    }

    /** The MAC address of wlan0 as "aa:bb:cc:dd:ee:ff", or "" when there is none to read. */
    public static String getMacAddr() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                // A wlan0 with no address is skipped like any other interface, and the search then
                // ends in the "" below.
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName()) || address == null) {
                    continue;
                }
                StringBuilder mac = new StringBuilder();
                for (byte b : address) {
                    // A colon is written before every byte except the first. b & 0xff makes a byte
                    // such as 0xAB print as ab rather than as a negative value.
                    mac.append(mac.length() == 0 ? "" : ":").append(String.format("%02x", b & 0xff));
                }
                return mac.toString();
            }
        } catch (SocketException e) {
            return "";
        }
        return "";
    }
}
