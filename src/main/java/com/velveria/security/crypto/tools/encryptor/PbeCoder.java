/*
 * Encrypts and decrypts with a password-derived key using PBEWithSHA1AndDESede, with a
 * caller-supplied salt and 100 iterations. Callers make a salt with generateSalt or
 * generateSaltStr, then pass the same password and salt to encrypt and later to decrypt. The
 * String overloads take UTF-8 text and use Base64 for ciphertext and salt. Every path goes through
 * process, which checks the inputs, derives the key through toKey and runs a new Cipher once;
 * checked JCE failures come back as the unchecked CryptoException.
 */
package com.velveria.security.crypto.tools.encryptor;

import com.velveria.security.crypto.tools.codec.Base64;
import com.velveria.security.crypto.tools.exception.CryptoException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

/**
 * PBE, 基于口令的加密方法
 */
public class PbeCoder {

    /**
     * ITERATION_COUNT的迭代次数
     */
    private static final int HASH_ITERATION_COUNT = 100;
    /**
     * JDK中目前受支持的PBE算法: SHA1与DESede
     */
    public static final String PBE_ALGORITHM = "PBEWithSHA1AndDESede";
    /**
     * JDK中长度必须为8字节
     */
    private static final int PBE_SALT_LENGTH = 8;

    /**
     * One SecureRandom, created when the class loads and shared by every salt generation call.
     */
    private static SecureRandom random = new SecureRandom();


    /**
     * 初始化盐
     *
     * @return 长度SALT_LENGTH的盐数组
     */
    public static byte[] generateSalt() {
        // Eight bytes matches the salt length that the constant's comment requires for this JDK
        // algorithm; process itself rejects only an empty salt, not other lengths.
        byte[] salt = new byte[PBE_SALT_LENGTH];
        random.nextBytes(salt);
        return salt;
    }

    /**
     * 初始化盐的Base64编码字符串
     *
     * @return 长度SALT_LENGTH的盐数组的base64字符串
     */
    public static String generateSaltStr() {
        // Example: 8 random bytes encode to a 12-character Base64 string, the form the String
        // encrypt and decrypt overloads decode back.
        return Base64.getEncoder().encodeToString(generateSalt());
    }

    /**
     * 口令转化为密钥
     */
    private static Key toKey(String password) {
        // The spec carries only the password characters; the salt and iteration count reach the
        // cipher later through PBEParameterSpec in process.
        PBEKeySpec pbeKeySpec = new PBEKeySpec(password.toCharArray());
        try {
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(PBE_ALGORITHM);
            return keyFactory.generateSecret(pbeKeySpec);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * 加密
     * @param salt 长度必须为PBE_SALT_LENGTH, 为了调用方更方便, 可以使用generateSalt()生成
     */
    public static byte[] encrypt(byte[] data, String password, byte[] salt) {
        return process(data, password, salt, Cipher.ENCRYPT_MODE);
    }

    /**
     * 加密
     * @param salt Base64编码
     */
    public static String encrypt(String data, String password, String salt) {
        // The plaintext becomes UTF-8 bytes and the ciphertext becomes Base64. A null data throws
        // NullPointerException here before process can check it, and an empty string reaches
        // process as an empty array and is rejected.
        return Base64.getEncoder().encodeToString(encrypt(data.getBytes(StandardCharsets.UTF_8), password, Base64.getDecoder().decode(salt)));
    }

    /**
     * 解密
     */
    public static byte[] decrypt(byte[] data, String password, byte[] salt) {
        return process(data, password, salt, Cipher.DECRYPT_MODE);
    }

    /**
     * 解密
     * @param salt Base64编码
     */
    public static String decrypt(String data, String password, String salt) {
        // Reverses the String encrypt: it Base64-decodes the ciphertext and salt, decrypts, then
        // reads the bytes as UTF-8, so it round-trips output of that overload.
        return new String(decrypt(Base64.getDecoder().decode(data), password, Base64.getDecoder().decode(salt)), StandardCharsets.UTF_8);
    }

    /**
     * 加密或解密
     * @param mode 分别交给Cipher.ENCRYPT_MODE和Cipher.DECRYPT_MODE处理
     */
    private static byte[] process(byte[] data, String password, byte[] salt, int mode) {
        // Any null or empty data, password or salt ends here with an IllegalArgumentException that
        // has no message, before any key or cipher is built.
        if (null == data || 0 == data.length
                || null == password || password.isEmpty()
                || null == salt || 0 == salt.length) {
            throw new IllegalArgumentException();
        }
        try {
            // The key is derived from the password again on every call; nothing is cached between
            // calls.
            Key key = toKey(password);
            PBEParameterSpec pbeParameterSpec = new PBEParameterSpec(salt, HASH_ITERATION_COUNT);
            // A new Cipher is created per call, so this class shares no Cipher instance between
            // threads.
            Cipher cipher = Cipher.getInstance(PBE_ALGORITHM);
            cipher.init(mode, key, pbeParameterSpec);
            // Decrypting with a wrong password or salt usually fails the padding check as
            // BadPaddingException, which is rethrown below as CryptoException.
            return cipher.doFinal(data);
        } catch (NoSuchAlgorithmException | InvalidKeyException | InvalidAlgorithmParameterException
                | NoSuchPaddingException | BadPaddingException | IllegalBlockSizeException e) {
            throw new CryptoException(e);
        }
    }
}
