/*
 * Computes HMAC-SHA256 over bytes, or over UTF-8 text with a Base64 key and a Base64 result, and
 * generates keys for it. Each thread reuses one Mac, which is re-keyed on every call.
 */
package com.velveria.security.crypto.tools.encryptor;

import com.velveria.security.crypto.tools.codec.Base64;
import com.velveria.security.crypto.tools.exception.CryptoException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * <pre>
 * @Description: Hmac算法(sha256)
 * </pre>
 */
public class HmacCoder {

    public static final String HMAC_SHA256_ALGORITHM = "HmacSHA256";

    /**
     * Mac objects are not thread-safe, hence one per thread; a missing algorithm surfaces as
     * CryptoException on first use.
     */
    private static ThreadLocal<Mac> macThreadLocal = ThreadLocal.withInitial(() -> {
        try {
            return Mac.getInstance(HMAC_SHA256_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        }
    });

    /**
     * 生成hmacSha256密钥
     */
    public static byte[] generateHmacKey() {
        try {
            // Uses the generator's default key length for HmacSHA256.
            KeyGenerator keyGenerator = KeyGenerator.getInstance(HMAC_SHA256_ALGORITHM);
            return keyGenerator.generateKey().getEncoded();
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * 生成hmacSha256密钥
     */
    public static String generateHmacKeyStr() {
        return Base64.getEncoder().encodeToString(generateHmacKey());
    }

    /**
     * Hmac算法(sha256)
     */
    public static byte[] hmac(byte[] data, byte[] hmacKey) {
        // Null or empty data or key fails with IllegalArgumentException, which is not wrapped in
        // CryptoException.
        if (data == null || data.length == 0 ||
                hmacKey == null || hmacKey.length == 0) {
            throw new IllegalArgumentException();
        }
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(hmacKey, HMAC_SHA256_ALGORITHM);
            Mac mac = macThreadLocal.get();
            // init with this call's key also resets the Mac, so nothing from a previous call
            // affects the result, which is 32 bytes for SHA-256.
            mac.init(secretKeySpec);
            byte[] hmacResult = mac.doFinal(data);
            return hmacResult;
        } catch (InvalidKeyException e) {
            throw new CryptoException(e);
        }
    }

    public static String hmac(String data, String hmacKey) {
        // Unlike AesCoder, a key-decoding failure is not caught here, so it reaches the caller
        // unwrapped; empty data still ends in IllegalArgumentException.
        byte[] hmacResult = hmac(data.getBytes(StandardCharsets.UTF_8), Base64.getDecoder().decode(hmacKey));
        return Base64.getEncoder().encodeToString(hmacResult);
    }

}
