/*
 * Maps the cached "phone_os" integer to one of three fixed system name strings.
 */
package com.prilania.fed.base.view.utils;

import com.prilania.fed.base.view.utils.data.DataCacheSingleton;

/**
 * Description 根据缓存的 phone_os 返回系统名称
 */

public class LiutopiaUtils {

    public static String getSystemName() {
        // A missing key reads as -1, which, like 1, falls through to "".
        switch (DataCacheSingleton.get().getInt("phone_os",-1)){
            case 0:return "RB\u96f6\u552e\u7cfb\u7edf";
            case 2:return "DB\u4ea4\u4ed8\u7cfb\u7edf";
            case 3:return "AB\u677f\u55b7\u7cfb\u7edf";
            default:return "";
        }
    }
}
