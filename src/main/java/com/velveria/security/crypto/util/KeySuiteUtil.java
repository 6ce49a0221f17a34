/*
 * Decides whether a key suite has expired.
 */
package com.velveria.security.crypto.util;

import com.velveria.security.crypto.model.KeySuite;

public class KeySuiteUtil {

    /**
     * 判断 keySuite 是否已过期
     */
    public static boolean isExpired(KeySuite keySuite) {
        if (keySuite == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
        Long validTo = keySuite.getValidTo();
        // validTo is compared with System.currentTimeMillis, so it is read as epoch milliseconds;
        // a null or non-positive value never expires.
        return validTo != null && validTo > 0 && validTo > 0 && System.currentTimeMillis() > validTo;
    }

}
