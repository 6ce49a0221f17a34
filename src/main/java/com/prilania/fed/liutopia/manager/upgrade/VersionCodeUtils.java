/*
 * Reads the running app's own package info through PackageManager and returns its version code or
 * name, turning a failed lookup into a fallback value.
 */
package com.prilania.fed.liutopia.manager.upgrade;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 安装的应用版本：版本号和版本名称
 */
public class VersionCodeUtils {

    /**
     * 版本号，读不到时为 0
     */
    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * 版本名称，读不到时为 ""
     */
    public static String getVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Looks up this app's own package name with flags 0. A NameNotFoundException is
            // printed and turned into null, which both public methods map to their fallbacks.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
