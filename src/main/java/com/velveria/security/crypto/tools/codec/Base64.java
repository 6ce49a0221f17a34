package com.velveria.security.crypto.tools.codec;

/**
 * <pre>
 * @Description: Base64编码 (RFC 4648 基本字母表, 无换行)
 * </pre>
 */
public final class Base64 {

    private Base64() {
    }

    /**
     * 编码器: encodeToString(byte[])
     */
    public static java.util.Base64.Encoder getEncoder() {
        return java.util.Base64.getEncoder();
    }

    /**
     * 解码器: decode(String), 非法字符抛出 IllegalArgumentException
     */
    public static java.util.Base64.Decoder getDecoder() {
        return java.util.Base64.getDecoder();
    }
}
