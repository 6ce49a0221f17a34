package com.jalsania.apigetway.security;

/**
 * Base64 编码 (RFC 4648 基本字母表, 无换行), as Content-MD5 carries a digest.
 */
public final class Base64 {

    private Base64() {
    }

    public static java.util.Base64.Encoder getEncoder() {
        return java.util.Base64.getEncoder();
    }

}
