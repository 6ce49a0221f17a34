/*
 * Passes AES encryption and decryption to AesCoder with one fixed 32-byte key, so callers supply
 * only data and, if they choose, an IV.
 */
package com.velveria.security.crypto.tools.extension;

import com.velveria.security.crypto.tools.encryptor.AesCoder;

/**
 * 降级算法
 */
public class FallbackAesCoder {

    public static final byte[] AES_KEY = new byte[32];

    static {
        // The loop sets each of the 32 bytes to 0xff, so the key is the same on every run.
        for (int i = 0; i < AES_KEY.length; i++) {
            AES_KEY[i] = (byte) 0xff;
        }
    }

    public static byte[] encrypt(byte[] data, byte[] iv) {
        return AesCoder.encrypt(data, AES_KEY, iv);
    }

    public static byte[] decrypt(byte[] data, byte[] iv) {
        return AesCoder.decrypt(data, AES_KEY, iv);
    }

    public static byte[] encrypt(byte[] data) {
        return AesCoder.encrypt(data, AES_KEY);
    }

    public static byte[] decrypt(byte[] data) {
        return AesCoder.decrypt(data, AES_KEY);
    }

}
