/*
 * Static logging gate over android.util.Log. Every method writes only while enableLog is true.
 * Null messages are printed as the text "null" through String.valueOf.
 */
package com.prilania.fed.sdk.track.util;

import android.util.Log;

/**
 * SDK 日志：enableLog 关闭时不输出
 */
public class FedLog {
    private static boolean debug;
    private static boolean enableLog;

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    /**
     * This setting is global and unsynchronized. It defaults to false, so nothing is logged until
     * it is turned on.
     */
    public static void setEnableLog(boolean isEnableLog) {
        enableLog = isEnableLog;
    }

    public static void d(String tag, String msg) {
        if (enableLog) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (enableLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, Throwable tr) {
        if (enableLog) {
            Log.i(tag, "", tr);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (enableLog) {
            Log.i(tag, String.valueOf(msg), tr);
        }
    }

    public static void e(String tag, String msg) {
        if (enableLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, Throwable tr) {
        if (enableLog) {
            Log.e(tag, "", tr);
        }
    }

    public static void printStackTrace(Exception e) {
        if (enableLog && e != null) {
            // Stack traces go under one fixed tag, whatever tag the caller normally uses.
            Log.e("CHJ.FedTrack", "", e);
        }
    }
}
