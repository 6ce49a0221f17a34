/*
 * Wraps AesCoder output in a layout of a 4-byte version, then the IV, then the ciphertext. encrypt
 * draws a new IV per call and builds that layout; decrypt reads the IV back from it and skips the
 * version bytes without checking them.
 */
package com.velveria.security.crypto.tools.extension;

import com.velveria.security.crypto.tools.encryptor.AesCoder;
import com.velveria.security.crypto.tools.util.NumberUtil;

public class VersionedAesCoder {

    private final static int FALLBACK_VERSION = 0;

    /**
     * Refers to FallbackAesCoder's key array itself, so both classes use the same 32 bytes.
     */
    public static byte[] FALLBACK_AES_KEY = FallbackAesCoder.AES_KEY;
    /**
     * 版本号长度
     */
    public static final int VERSION_LENGTH = 4;

    public static byte[] encrypt(byte[] src, byte[] key, int version) {
        byte[] iv = AesCoder.generateIv();
        return assembleResult(AesCoder.encrypt(src, key, iv), iv, version);
    }

    public static byte[] fallbackEncrypt(byte[] src) {
        return encrypt(src, FALLBACK_AES_KEY, FALLBACK_VERSION);
    }


    // 格式: 版本号(4字节) + IV(16字节) + 密文
    public static byte[] decrypt(byte[] src, byte[] key) {
        byte[] iv = new byte[16];
        // Example: a 52-byte input leaves 52 - 4 - 16 = 32 bytes of ciphertext. An input shorter
        // than 20 bytes gives a negative size and throws NegativeArraySizeException.
        byte[] dist = new byte[src.length - VERSION_LENGTH - 16];
        System.arraycopy(src, VERSION_LENGTH, iv, 0, iv.length);
        System.arraycopy(src, VERSION_LENGTH + 16, dist, 0, dist.length);
        return AesCoder.decrypt(dist, key, iv);
    }

    private static byte[] assembleResult(byte[] encryptResult, byte[] iv, int version) {
        // The layout uses iv.length, but decrypt reads exactly 16 IV bytes, so the two match only
        // when generateIv returns 16 bytes.
        byte[] result = new byte[iv.length + VERSION_LENGTH + encryptResult.length];
        System.arraycopy(NumberUtil.intToByte4(version), 0, result, 0, VERSION_LENGTH);
        System.arraycopy(iv, 0, result, VERSION_LENGTH, iv.length);
        System.arraycopy(encryptResult, 0, result, iv.length + VERSION_LENGTH, encryptResult.length);
        return result;
    }

}
