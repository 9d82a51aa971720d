/*
 * Static helpers that read the Wi-Fi MAC address and the IPv4 address and turn a dotted address
 * into a number; none of them keeps state.
 */
package com.priribex.sd.enroll.app.security;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.NetworkInterface;
import java.util.Collections;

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

    /** The Wi-Fi interface's hardware address ("aa:bb:..."), or Android's placeholder when it cannot be read. */
    public static String getMacAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    // A null address stops the search at once, so the method returns the
                    // placeholder below.
                    break;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    sb.append(String.format("%02x:", b));
                }
                if (sb.length() > 0) {
                    // Drops the trailing colon. An empty address skips this step and returns an
                    // empty string, not the placeholder.
                    sb.deleteCharAt(sb.length() - 1);
                }
                return sb.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "02:00:00:00:00:00";
    }

    /** The phone's IPv4 address on the Wi-Fi network, dotted ("0.0.0.0" when it has none). */
    public static String getIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        int ip = info == null ? 0 : info.getIpAddress();
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
