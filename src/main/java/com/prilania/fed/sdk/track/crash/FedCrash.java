/*
 * Keeps the crash-capture settings in a static field and prepares the log directory. init replaces
 * any earlier parameters, uses defaults for null, creates logDir when one is given, and returns 0
 * on every path. InitParameters is a chained builder whose fields are package-private, so classes
 * in this package read them directly.
 */
package com.prilania.fed.sdk.track.crash;

import android.content.Context;

import com.prilania.fed.sdk.track.util.FileUtil;

/**
 * 崩溃日志采集的初始化参数与日志目录。Java 层崩溃由 SDK 的异常处理器记录；
 * 原生崩溃日志写入 logDir，下次启动时由 FedCrashTrack.readFile 上报
 */
public class FedCrash {

    /**
     * The last parameters passed to init; null until init has run.
     */
    private static InitParameters sParameters;

    public static synchronized int init(Context context, InitParameters params) {
        // With null params these defaults apply: native rethrow on, at most 10 native logs, 128 KB
        // placeholders and a 5000 ms maintenance delay. logDir stays null, so no directory is
        // created.
        sParameters = params == null ? new InitParameters() : params;
        if (sParameters.logDir != null) {
            FileUtil.creatDir(sParameters.logDir);
        }
        return 0;
    }

    /**
     * Each setter stores its argument unchecked and returns this, so values such as a negative
     * count pass through unchanged.
     */
    public static class InitParameters {
        String appVersion;
        String logDir;
        boolean nativeRethrow = true;
        int nativeLogCountMax = 10;
        String[] nativeDumpAllThreadsWhiteList;
        /**
         * With no setter call this count is 0, as is placeholderCountMax.
         */
        int nativeDumpAllThreadsCountMax;
        /**
         * Null unless setNativeCallback is called.
         */
        ICrashCallback nativeCallback;
        int placeholderCountMax;
        int placeholderSizeKb = 128;
        int logFileMaintainDelayMs = 5000;

        public InitParameters setAppVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public InitParameters setLogDir(String logDir) {
            this.logDir = logDir;
            return this;
        }

        public InitParameters setNativeRethrow(boolean rethrow) {
            this.nativeRethrow = rethrow;
            return this;
        }

        public InitParameters setNativeLogCountMax(int countMax) {
            this.nativeLogCountMax = countMax;
            return this;
        }

        public InitParameters setNativeDumpAllThreadsWhiteList(String[] whiteList) {
            this.nativeDumpAllThreadsWhiteList = whiteList;
            return this;
        }

        public InitParameters setNativeDumpAllThreadsCountMax(int countMax) {
            this.nativeDumpAllThreadsCountMax = countMax;
            return this;
        }

        public InitParameters setNativeCallback(ICrashCallback callback) {
            this.nativeCallback = callback;
            return this;
        }

        public InitParameters setPlaceholderCountMax(int countMax) {
            this.placeholderCountMax = countMax;
            return this;
        }

        public InitParameters setPlaceholderSizeKb(int sizeKb) {
            this.placeholderSizeKb = sizeKb;
            return this;
        }

        public InitParameters setLogFileMaintainDelayMs(int delayMs) {
            this.logFileMaintainDelayMs = delayMs;
            return this;
        }
    }

    /**
     * 崩溃日志写完后的回调
     */
    public interface ICrashCallback {
        /**
         * Receives the path of the written log and a second string describing the emergency.
         */
        void onCrash(String logPath, String emergency);
    }
}
