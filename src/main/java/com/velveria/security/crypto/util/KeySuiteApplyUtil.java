/*
 * Helpers for a key exchange built on RsaCoder and AesCoder, in which keys, signatures and
 * ciphertext travel as Base64 strings that are decoded before each call. The four
 * session-signature methods build their text with dataToSign, so a signer and its verifier
 * (clientSign with verifyClientSign, serverSign with verifyServerSign) must supply the same fields
 * in the same order. A temporary AES key is wrapped with RSA for transport and then used to
 * encrypt or decrypt the key suite's AES and HMAC keys in place.
 */
package com.velveria.security.crypto.util;

import com.velveria.security.crypto.model.KeySecret;
import com.velveria.security.crypto.model.KeySuite;
import com.velveria.security.crypto.tools.codec.Base64;
import com.velveria.security.crypto.tools.encryptor.AesCoder;
import com.velveria.security.crypto.tools.encryptor.RsaCoder;
import com.velveria.security.crypto.tools.exception.CryptoException;

import java.nio.charset.StandardCharsets;

public class KeySuiteApplyUtil {

    /**
     * 用 ":" 拼接待签名的原文
     */
    public static String dataToSign(String... strings) {
        // strings[0] is read unconditionally, so an empty argument list throws
        // ArrayIndexOutOfBoundsException and a null first element throws NullPointerException,
        // while later nulls become "null". For example, ("s1", "v2", "p") gives "s1:v2:p".
        StringBuilder builder = new StringBuilder(strings[0]);
        for (int i = 1; i < strings.length; i++) {
            builder.append(":");
            builder.append(strings[i]);
        }
        return builder.toString();
    }

    public static String sign(String data, String privKey) throws CryptoException {
        // The text is signed as UTF-8 bytes with a Base64-encoded private key, and the signature
        // comes back Base64-encoded so that verify below can take it.
        byte[] bytes = RsaCoder.sign(data.getBytes(StandardCharsets.UTF_8), Base64.getDecoder().decode(privKey));
        return Base64.getEncoder().encodeToString(bytes);
    }

    public static boolean verify(String data, String sign, String pubKey) throws CryptoException {
        return RsaCoder.verify(data.getBytes(StandardCharsets.UTF_8),
                Base64.getDecoder().decode(sign), Base64.getDecoder().decode(pubKey));
    }

    /**
     * @param tempKey   临时 aes 密钥
     * @param serverKey 服务端公钥
     */
    public static String encryptTempAesKey(byte[] tempKey, String serverKey) throws CryptoException {
        byte[] bytes = RsaCoder.encryptByPublicKey(tempKey, Base64.getDecoder().decode(serverKey));
        return Base64.getEncoder().encodeToString(bytes);
    }

    /**
     * @param encryptedTempKey 被公钥加密的 aes 密钥
     * @param clientPriKey     公钥加密 aesKey 对应的私钥
     */
    public static byte[] decryptTempAesKey(String encryptedTempKey, String clientPriKey) throws CryptoException {
        // Returns raw key bytes, which is the form encryptKeySuite and decryptKeySuite expect as
        // tempAesKey.
        return RsaCoder.decryptByPrivateKey(Base64.getDecoder().decode(encryptedTempKey), Base64.getDecoder().decode(clientPriKey));
    }

    /**
     * @param tempAesKey 加密 keySuite.key_secret 中 aesKey, hmacKey 的 aes 密钥
     * @param tempIv     加密 keySuite.key_secret 中 aesKey, hmacKey 时使用的 iv
     */
    public static void encryptKeySuite(KeySuite keySuite, byte[] tempAesKey, byte[] tempIv) throws CryptoException {
        // Changes the KeySecret inside keySuite: both keys are encrypted with the same tempAesKey
        // and tempIv, and the Base64 ciphertext replaces the stored values.
        KeySecret keySecret = keySuite.getKeySecret();
        byte[] aesKey = Base64.getDecoder().decode(keySecret.getAesKey());
        byte[] hmacKey = Base64.getDecoder().decode(keySecret.getHmacKey());
        String encryptedAesKey = Base64.getEncoder().encodeToString(AesCoder.encrypt(aesKey, tempAesKey, tempIv));
        String encryptedHmacKey = Base64.getEncoder().encodeToString(AesCoder.encrypt(hmacKey, tempAesKey, tempIv));
        keySecret.setAesKey(encryptedAesKey);
        keySecret.setHmacKey(encryptedHmacKey);
    }

    /**
     * @param tempAesKey 解密 keySuite.key_secret 中 aesKey, hmacKey 的 aes 密钥
     * @param tempIv     解密 keySuite.key_secret 中 aesKey, hmacKey 时使用的 iv
     */
    public static void decryptKeySuite(KeySuite keySuite, byte[] tempAesKey, byte[] tempIv) throws CryptoException {
        KeySecret keySecret = keySuite.getKeySecret();
        byte[] aesKey = Base64.getDecoder().decode(keySecret.getAesKey());
        byte[] hmacKey = Base64.getDecoder().decode(keySecret.getHmacKey());
        // Reverses encryptKeySuite, so the stored values must be Base64 ciphertext made with the
        // same key and iv; the recovered keys are written back Base64-encoded.
        String decryptedAesKey = Base64.getEncoder().encodeToString(AesCoder.decrypt(aesKey, tempAesKey, tempIv));
        String decryptedHmacKey = Base64.getEncoder().encodeToString(AesCoder.decrypt(hmacKey, tempAesKey, tempIv));
        keySecret.setAesKey(decryptedAesKey);
        keySecret.setHmacKey(decryptedHmacKey);
    }

    /**
     * 校验服务端公钥的签名
     */
    public static boolean verifyServerPublicKey(String publicKey, String signature, String signerPublicKey) throws CryptoException {
        // What is checked is the signature over the decoded public-key bytes, not over their
        // Base64 text.
        return RsaCoder.verify(Base64.getDecoder().decode(publicKey), Base64.getDecoder().decode(signature), Base64.getDecoder().decode(signerPublicKey));
    }

    /**
     * 客户端签名
     */
    public static String clientSign(String sessionId, String keyVersion, String params, String timestamp, String responseSessionId, String privateKey) throws CryptoException {
        // Fields are joined as sessionId, keyVersion, params, timestamp, responseSessionId, the
        // same order verifyClientSign rebuilds.
        return KeySuiteApplyUtil.sign(KeySuiteApplyUtil.dataToSign(sessionId, keyVersion, params, timestamp, responseSessionId), privateKey);
    }


    /**
     * 验证服务端签名
     */
    public static boolean verifyServerSign(String sessionId, KeySuite keySuite, String params, String timestamp, String serverSign, String publicKey) throws CryptoException {
        // The signed text includes the AES and HMAC key strings as they are stored now, so
        // verification passes only if the suite is in the same encrypted or decrypted state it was
        // in when serverSign ran.
        return KeySuiteApplyUtil.verify(KeySuiteApplyUtil.dataToSign(sessionId,
                keySuite.getKeyId(),
                keySuite.getKeySecret().getAesKey(),
                keySuite.getKeySecret().getHmacKey(),
                String.valueOf(keySuite.getValidFrom()),
                String.valueOf(keySuite.getValidTo()),
                params, timestamp), serverSign, publicKey);
    }

    /**
     * 服务端签名
     */
    public static String serverSign(String timestamp, KeySuite keySuite, String params, String sessionId, String privateKey) throws CryptoException {
        // The parameter order differs from verifyServerSign, but the fields are joined in the
        // identical order, with validFrom and validTo made into text by String.valueOf.
        return KeySuiteApplyUtil.sign(KeySuiteApplyUtil.dataToSign(sessionId,
                keySuite.getKeyId(),
                keySuite.getKeySecret().getAesKey(),
                keySuite.getKeySecret().getHmacKey(),
                String.valueOf(keySuite.getValidFrom()),
                String.valueOf(keySuite.getValidTo()),
                params, timestamp), privateKey);
    }


    /**
     * 验证客户端签名
     */
    public static boolean verifyClientSign(String sessionId, String keyVersion, String params, String timestamp, String responseSessionId, String clientSign, String publicKey) throws CryptoException {
        return KeySuiteApplyUtil.verify(KeySuiteApplyUtil.dataToSign(sessionId, keyVersion, params,
                timestamp, responseSessionId), clientSign, publicKey);
    }
}
