/*
 * Finds the wlan0 interface among the device's network interfaces and formats its hardware address
 * as colon-separated uppercase hex.
 */
package com.prilania.fed.sdk.track.util;

import android.content.Context;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/**
 * 设备 MAC 地址
 */
public class FedMacUtil {

    /**
     * 取 wlan0 网卡的地址，如 "02:00:00:00:00:00"；取不到时返回空字符串
     */
    public static String getMac(Context context) {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface networkInterface : interfaces) {
                if (!"wlan0".equalsIgnoreCase(networkInterface.getName())) {
                    continue;
                }
                // getHardwareAddress can return null, for example when no address is available;
                // that ends the search with an empty string.
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : mac) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    // %02X on a signed byte prints its unsigned value, so byte -1 becomes FF, not
                    // -01.
                    builder.append(String.format("%02X", b));
                }
                return builder.toString();
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        // Also reached when no interface is named wlan0.
        return "";
    }
}
