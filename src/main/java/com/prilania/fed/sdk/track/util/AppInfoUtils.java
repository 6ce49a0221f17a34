/*
 * Reads version data and process names through PackageManager, ApplicationInfo and
 * ActivityManager. On failure it falls back to an empty string, 0 or null instead of throwing.
 * isMainProcess compares an expected main-process name with the current one. getCurrentProcessName
 * finds the current name first through Application.getProcessName, and otherwise by matching this
 * pid among the running processes.
 */
package com.prilania.fed.sdk.track.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.List;

/**
 * 应用版本与进程信息
 */
public class AppInfoUtils {

    public static String getAppVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return "";
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return 0;
    }

    /**
     * 主进程名即应用的进程名（默认为包名）
     */
    public static String getMainProcessName(Context context) {
        try {
            return context.getApplicationContext().getApplicationInfo().processName;
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return "";
    }

    public static boolean isMainProcess(Context context, String mainProcessName) {
        // An empty expected name, as returned when getMainProcessName fails, is treated as the
        // main process.
        if (TextUtils.isEmpty(mainProcessName)) {
            return true;
        }
        String currentProcess = getCurrentProcessName(context);
        // An unknown current name also counts as main, so false comes only from two known names
        // that differ.
        return TextUtils.isEmpty(currentProcess) || mainProcessName.equals(currentProcess);
    }

    private static String getCurrentProcessName(Context context) {
        String name = Application.getProcessName();
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null process list ends the search with null.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // The match is by pid because one app can run several processes that share its
                // uid.
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return null;
    }
}
