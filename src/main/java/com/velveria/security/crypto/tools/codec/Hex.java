/*
 * Converts between byte arrays and hexadecimal text, two characters per byte, high nibble first.
 */
package com.velveria.security.crypto.tools.codec;

/**
 * <pre>
 * @Description: 16进制编码
 * </pre>
 */
public final class Hex {

    /**
     * Indexed by nibble value 0 to 15, so encoded output is uppercase.
     */
    private static final char[] hexDigits = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

    /**
     * 编码 转化成大写 (default 大写)
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        int len = data.length;
        // Each byte yields two characters, so a 3-byte input gives 6 characters; an empty array
        // gives an empty string.
        char[] out = new char[len << 1];
        for (int i = 0, j = 0; i < len; i++) {
            // Masking before the unsigned shift handles negative bytes: -1 is 0xFF, so (0xF0 & -1)
            // >>> 4 is 15, and both characters are 'F'.
            out[j++] = hexDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = hexDigits[0x0F & data[i]];
        }
        return new String(out);
    }

    /**
     * 编码 字母转化成小写
     */
    public static String encodeLowerCase(byte[] data) {
        String encode = encode(data);
        if (encode == null) {
            return null;
        }
        return encode.toLowerCase();
    }

    /**
     * 解码
     */
    public static byte[] decode(String hexCode) {
        if (hexCode == null) {
            return null;
        }
        int len = hexCode.length();
        // An odd length such as "abc" is rejected, since every byte needs a full pair of digits.
        if (len % 2 != 0) {
            throw new IllegalArgumentException();
        }
        byte[] out = new byte[len / 2];
        for (int i = 0; i < len; i = i + 2) {
            // Character.digit accepts either case and returns -1 for non-hex characters; "3c"
            // gives h = 3, l = 12 and the byte 0x3C.
            int h = Character.digit(hexCode.charAt(i), 16);
            int l = Character.digit(hexCode.charAt(i + 1), 16);
            if (h < 0 || l < 0) {
                throw new IllegalArgumentException("illegal hex string:" + hexCode);
            }
            out[i / 2] = (byte) ((h << 4) | l);
        }
        return out;
    }
}
