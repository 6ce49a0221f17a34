/*
 * Tests whether a string looks like a phone number: exactly eleven characters, all of them digits.
 */
package com.prilania.fed.sdk.bootauth.utils;

import android.text.TextUtils;

public class StringUtils {


    public static boolean isPhone(String strUrl) {
        // Null or empty input fails the first test, so length() is never called on null.
        if (TextUtils.isEmpty(strUrl) || strUrl.length() != 11 || !TextUtils.isDigitsOnly(strUrl)) {
            return false;
        }
        return true;
    }
}
