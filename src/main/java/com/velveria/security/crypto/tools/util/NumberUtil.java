/*
 * Packs an int into four bytes, high byte first, by shifting each byte down and masking it.
 */
package com.velveria.security.crypto.tools.util;

public class NumberUtil {

    /**
     * int 转 4 字节数组 (大端, 高位在前), 例如 1 -> {0, 0, 0, 1}
     */
    public static byte[] intToByte4(int value) {
        byte[] bytes = new byte[4];
        // The unsigned shift keeps the sign bit out, e.g. -1 gives four 0xFF bytes.
        bytes[0] = (byte) ((value >>> 24) & 0xFF);
        bytes[1] = (byte) ((value >>> 16) & 0xFF);
        bytes[2] = (byte) ((value >>> 8) & 0xFF);
        bytes[3] = (byte) (value & 0xFF);
        return bytes;
    }

}
