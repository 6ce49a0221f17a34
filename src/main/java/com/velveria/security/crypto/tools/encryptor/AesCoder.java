/*
 * Encrypts and decrypts with AES in CTR mode without padding, using 256-bit keys and 16-byte
 * random IVs. The two-argument byte methods prepend the IV to the ciphertext on encryption and
 * split it off again on decryption. The String methods wrap those, using UTF-8 for text and Base64
 * for key and ciphertext, while the three-argument methods leave IV handling to the caller. All
 * paths end in process, which runs a per-thread Cipher and turns JCA checked exceptions into
 * CryptoException.
 */
package com.velveria.security.crypto.tools.encryptor;

import com.velveria.security.crypto.tools.codec.Base64;
import com.velveria.security.crypto.tools.exception.CryptoException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * <pre>
 * @Description: AES 加解密
 *      AES/CTR无填充分组加解密模式
 * </pre>
 */
public class AesCoder {

    public static final int KEY_SIZE = 256;

    public static final int IV_LENGTH = 16;

    public static final String AES_ALGORITHM = "AES";

    public static final String AES_CTR_NOPADDING = "AES/CTR/NoPadding";

    /**
     * Supplies the random bytes for every generated IV.
     */
    private static Random random = new SecureRandom();

    /**
     * Cipher objects are not thread-safe, so each thread gets its own, created on first use; a
     * missing algorithm surfaces as CryptoException at that first use.
     */
    private static ThreadLocal<Cipher> cipherThreadLocal = ThreadLocal.withInitial(() -> {
        try {
            return Cipher.getInstance(AES_CTR_NOPADDING);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new CryptoException(e);
        }
    });

    /**
     * 生成AES密钥
     */
    public static byte[] generateAesKey() {
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(AES_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        }
        // 256 bits, so the returned key is 32 bytes.
        keyGenerator.init(KEY_SIZE);
        return keyGenerator.generateKey().getEncoded();
    }

    /**
     * 生成AES密钥
     */
    public static String generateAesKeyStr() {
        return Base64.getEncoder().encodeToString(generateAesKey());
    }

    /**
     * 生成向量
     */
    public static byte[] generateIv() {
        byte[] initialIv = new byte[IV_LENGTH];
        random.nextBytes(initialIv);
        return initialIv;
    }

    /**
     * 生成向量
     */
    public static String generateIvStr() {
        return Base64.getEncoder().encodeToString(generateIv());
    }

    /**
     * 加密
     * 注意 结果要包含IV [iv:ciphertext]
     */
    public static byte[] encrypt(byte[] clearBytes, byte[] aesKeyBytes) {
        // A fresh IV on each call. In CTR mode the ciphertext is as long as the input, so 10 clear
        // bytes give 16 + 10 = 26 bytes.
        byte[] iv = generateIv();
        byte[] ciphertext = encrypt(clearBytes, aesKeyBytes, iv);
        byte[] ivAndCiphertext = new byte[iv.length + ciphertext.length];
        System.arraycopy(iv, 0, ivAndCiphertext, 0, iv.length);
        System.arraycopy(ciphertext, 0, ivAndCiphertext, iv.length, ciphertext.length);
        return ivAndCiphertext;
    }

    /**
     * 加密
     * 注意 结果要包含IV [iv:ciphertext]
     */
    public static String encrypt(String clear, String aesKey) {
        // A null clear string throws NullPointerException here, and an empty one becomes zero
        // bytes, which process rejects with IllegalArgumentException.
        byte[] clearBytes = clear.getBytes(StandardCharsets.UTF_8);
        byte[] aesKeyBytes;
        try {
            // Malformed Base64 in the key is rethrown as CryptoException.
            aesKeyBytes = Base64.getDecoder().decode(aesKey);
        } catch (IllegalArgumentException e) {
            throw new CryptoException(e);
        }
        return Base64.getEncoder().encodeToString(encrypt(clearBytes, aesKeyBytes));
    }


    /**
     * 加密
     */
    public static byte[] encrypt(byte[] clearBytes, byte[] aesKeyBytes, byte[] iv) {
        return process(clearBytes, aesKeyBytes, iv, Cipher.ENCRYPT_MODE);
    }

    /**
     * 解密
     * 注意：数据中要携带IV
     */
    public static byte[] decrypt(byte[] ciphertextBytes, byte[] aesKeyBytes) {
        // Requires at least one ciphertext byte after the IV, so 16 bytes or fewer is rejected.
        // For 26 bytes, bytes 0 to 15 become the IV and the remaining 10 the ciphertext.
        if (ciphertextBytes.length <= IV_LENGTH) {
            throw new CryptoException("data byte length must > 16 Bytes");
        }
        byte[] iv = Arrays.copyOf(ciphertextBytes, IV_LENGTH);
        byte[] ciphertext = new byte[ciphertextBytes.length - IV_LENGTH];
        System.arraycopy(ciphertextBytes, IV_LENGTH, ciphertext, 0, ciphertext.length);
        return decrypt(ciphertext, aesKeyBytes, iv);
    }

    /**
     * 解密
     * 注意：数据中要携带IV
     */
    public static String decrypt(String ciphertext, String aesKey) {
        byte[] ciphertextBytes;
        byte[] aesKeyBytes;
        try {
            // Malformed Base64 in either argument is rethrown as CryptoException.
            ciphertextBytes = Base64.getDecoder().decode(ciphertext);
            aesKeyBytes = Base64.getDecoder().decode(aesKey);
        } catch (IllegalArgumentException e) {
            throw new CryptoException(e);
        }

        byte[] clearBytes = decrypt(ciphertextBytes, aesKeyBytes);

        return new String(clearBytes, StandardCharsets.UTF_8);
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] ciphertextBytes, byte[] aesKeyBytes, byte[] iv) {
        return process(ciphertextBytes, aesKeyBytes, iv, Cipher.DECRYPT_MODE);
    }

    private static byte[] process(byte[] inputBytes, byte[] aesKeyBytes, byte[] iv, int cipherMode) {

        // Null or empty input, key or IV fails fast with IllegalArgumentException, which is not
        // wrapped in CryptoException.
        if (inputBytes == null || inputBytes.length == 0 ||
                aesKeyBytes == null || aesKeyBytes.length == 0 ||
                iv == null || iv.length == 0) {
            throw new IllegalArgumentException();
        }

        try {
            SecretKeySpec key = new SecretKeySpec(aesKeyBytes, AES_ALGORITHM);
            Cipher cipher = cipherThreadLocal.get();
            // Initialising with this call's key and IV on every use resets the thread's Cipher, so
            // no state carries over from the previous call. A key length AES rejects, such as 20
            // bytes, or an IV that is not 16 bytes, fails here and becomes CryptoException.
            cipher.init(cipherMode, key, new IvParameterSpec(iv));
            byte[] outputBytes = cipher.doFinal(inputBytes);
            return outputBytes;
        } catch (BadPaddingException | InvalidKeyException | IllegalBlockSizeException | InvalidAlgorithmParameterException e) {
            throw new CryptoException(e);
        }
    }
}
