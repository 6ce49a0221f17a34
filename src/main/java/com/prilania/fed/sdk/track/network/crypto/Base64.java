/*
 * Non-instantiable facade that returns the JDK's standard java.util.Base64 encoder and decoder
 * unchanged.
 */
package com.prilania.fed.sdk.track.network.crypto;

/**
 * 标准 Base64（RFC 4648）编码与解码
 */
public class Base64 {

    private Base64() {
    }

    public static java.util.Base64.Encoder getEncoder() {
        return java.util.Base64.getEncoder();
    }

    public static java.util.Base64.Decoder getDecoder() {
        return java.util.Base64.getDecoder();
    }
}
