/*
 * Reads the installed package's version name from the package manager, and returns an empty string
 * when the context is null or the package lookup fails.
 */
package com.prilania.fed.liutopia.db.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Version name of the installed app.
 */
public class VersionUtils {

    /**
     * 获取版本名称，取不到时为空字符串
     */
    public static String getVerName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}
