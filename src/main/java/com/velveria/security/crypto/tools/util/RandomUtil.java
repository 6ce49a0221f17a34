/*
 * Produces random bytes and strings from one shared SecureRandom, and throws
 * IllegalArgumentException for any length below 1.
 */
package com.velveria.security.crypto.tools.util;

import java.security.SecureRandom;

public class RandomUtil {

    private static final String BASE = "abcdefghijkLmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ01234567890";

    private static final SecureRandom random = new SecureRandom();

    public static byte[] randomBytes(int len) {
        if (len <= 0) {
            throw new IllegalArgumentException("长度必须大于0");
        }
        byte[] bytes = new byte[len];
        random.nextBytes(bytes);
        return bytes;
    }

    public static String randomLengthString(int maxLen) {
        if (maxLen <= 0) {
            throw new IllegalArgumentException("最大长度必须大于0");
        }
        // nextInt(maxLen) yields 0 to maxLen-1, so adding 1 gives a length from 1 to maxLen
        // inclusive; maxLen 3 gives 1, 2 or 3.
        return fixedLengthString(random.nextInt(maxLen) + 1);
    }

    public static String fixedLengthString(int len) {
        if (len <= 0) {
            throw new IllegalArgumentException("长度必须大于0");
        }
        StringBuilder builder = new StringBuilder();
        // Each character is picked on its own by a uniform random index into BASE.
        for (int i = 0; i < len; i++) {
            builder.append(BASE.charAt(random.nextInt(BASE.length())));
        }
        return builder.toString();
    }

}
