/*
 * Reads the active connection through ConnectivityManager and decides whether tracking data may be
 * uploaded on it. networkType turns the connection into a label: "NULL", "WIFI", a mobile
 * generation or "UNKNOWN". isShouldFlush maps that same label back to a LiTrack.NetworkType
 * constant and tests it against a caller's policy bit mask. A label from networkType can be passed
 * straight to isShouldFlush. Both connectivity readers log any exception and fall back to "no
 * network".
 */
package com.prilania.fed.sdk.track.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.LiTrack;

/**
 * 网络状态及上报网络策略
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context) {
        // Any exception, for example a SecurityException when the network-state permission is
        // missing, is logged and treated as offline.
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return false;
    }

    /**
     * 当前网络类型："WIFI"、"2G"、"3G"、"4G"、"5G"，无网络为 "NULL"，无法识别的移动网络为 "UNKNOWN"
     */
    public static String networkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NULL";
            }
            // Wi-Fi is tested first because the subtype switch below only describes mobile radios.
            // Any other non-Wi-Fi connection also falls through to the switch.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return "WIFI";
            }
            // The radio subtype picks the generation, e.g. NETWORK_TYPE_HSPAP gives "3G" and
            // NETWORK_TYPE_LTE gives "4G". Subtypes not listed give "UNKNOWN".
            switch (info.getSubtype()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return "2G";
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return "3G";
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return "4G";
                case TelephonyManager.NETWORK_TYPE_NR:
                    return "5G";
                default:
                    return "UNKNOWN";
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        // Reached only after an exception, so a failure reads the same as being offline.
        return "NULL";
    }

    /**
     * 网络类型是否在上报策略（LiTrack.NetworkType 的位组合）之内；无法识别的类型按允许处理
     */
    public static boolean isShouldFlush(String networkType, int flushNetworkPolicy) {
        // Worked case: "WIFI" becomes TYPE_WIFI, and the result is true only if the policy mask
        // shares a bit with it.
        return (toNetworkType(networkType) & flushNetworkPolicy) != 0;
    }

    /**
     * Inverse of networkType's labels. Null, "" and "NULL" give TYPE_NONE. "UNKNOWN" and any
     * unrecognised text fall through to TYPE_ALL.
     */
    private static int toNetworkType(String networkType) {
        if (TextUtils.isEmpty(networkType) || "NULL".equals(networkType)) {
            return LiTrack.NetworkType.TYPE_NONE;
        } else if ("WIFI".equals(networkType)) {
            return LiTrack.NetworkType.TYPE_WIFI;
        } else if ("2G".equals(networkType)) {
            return LiTrack.NetworkType.TYPE_2G;
        } else if ("3G".equals(networkType)) {
            return LiTrack.NetworkType.TYPE_3G;
        } else if ("4G".equals(networkType)) {
            return LiTrack.NetworkType.TYPE_4G;
        } else if ("5G".equals(networkType)) {
            return LiTrack.NetworkType.TYPE_5G;
        }
        return LiTrack.NetworkType.TYPE_ALL;
    }
}
