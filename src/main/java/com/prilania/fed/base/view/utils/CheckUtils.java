package com.prilania.fed.base.view.utils;

import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Checks used across the screens: emptiness of any value, number and phone formats, and the
 * repeated-tap filter.
 */
public class CheckUtils {

    /**
     * Taps closer together than this are repeats.
     */
    private static final long MIN_CLICK_INTERVAL = 500;
    private static final Pattern INTEGER = Pattern.compile("^[-+]?\\d+$");
    /**
     * Mainland mobile numbers: 11 digits starting with 13 to 19.
     */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1[3-9]\\d{9}$");

    private static long sLastClickTime;

    /**
     * Null, an empty string, collection, map or array is empty. Any other value is not.
     */
    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof CharSequence) {
            return ((CharSequence) value).length() == 0;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        if (value instanceof Map) {
            return ((Map<?, ?>) value).isEmpty();
        }
        if (value.getClass().isArray()) {
            return java.lang.reflect.Array.getLength(value) == 0;
        }
        return false;
    }

    /**
     * Digits with an optional sign, e.g. "12", "-3". Null and "" are not integers.
     */
    public static boolean isInteger(String value) {
        return value != null && INTEGER.matcher(value).matches();
    }

    public static boolean isPhoneNumber(String value) {
        return value != null && PHONE_NUMBER.matcher(value).matches();
    }

    /**
     * True for a tap at least MIN_CLICK_INTERVAL after the last accepted one; a repeat within it is
     * rejected and does not move the window.
     */
    public static synchronized boolean isRealClick() {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < MIN_CLICK_INTERVAL) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }
}
