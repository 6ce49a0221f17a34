/*
 * Generates RSA key pairs, encrypts and decrypts with either key, and signs and verifies with
 * SHA256withRSA, all through static methods. Keys travel as encoded bytes or Base64 strings:
 * private keys in PKCS#8 form and public keys in X.509 form, which are the forms generateRsaKey
 * produces through getEncoded. The byte-array encrypt and decrypt methods go through processPublic
 * or processPrivate, which rebuild the key with the shared KEY_FACTORY and run a Cipher held per
 * thread. sign and verify use a per-thread Signature in the same way. The String overloads convert
 * text as UTF-8 and binary values as Base64.
 */
package com.velveria.security.crypto.tools.encryptor;

import com.velveria.security.crypto.tools.codec.Base64;
import com.velveria.security.crypto.tools.exception.CryptoException;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * All members are static; apart from the per-thread Cipher and Signature, the class keeps no state
 * between calls.
 */
public class RsaCoder {

    /**
     * 密钥规格
     */
    public static final int KEY_SIZE = 2048;
    public static final String RSA_ALGORITHM = "RSA";
    /**
     * PKCS#1 v1.5 padding takes 11 bytes of each block, so with a KEY_SIZE key one call handles at
     * most 2048/8 - 11 = 245 input bytes and yields 256 bytes of ciphertext.
     */
    public static final String RSA_ENCRYPTION_ALGORITHM = "RSA/ECB/PKCS1Padding";
    /**
     * With a KEY_SIZE key the signature is 256 bytes.
     */
    public static final String RSA_SIGNATURE_ALGORITHM = "SHA256withRSA";
    /**
     * RSA密钥工厂
     */
    public static final KeyFactory KEY_FACTORY;

    /**
     * Each thread gets its own instance on its first get(). Every use calls init first, which
     * resets whatever the thread's previous call left behind.
     */
    private static ThreadLocal<Cipher> cipherThreadLocal;
    private static ThreadLocal<Signature> signatureThreadLocal;

    /**
     * Holds one generated key pair as encoded bytes. The getters return the stored arrays
     * themselves, and the Str getters Base64-encode them for the String overloads.
     */
    public static class RsaKey {

        /**
         * RSA公钥
         */
        private byte[] publicKey;
        /**
         * RSA私钥
         */
        private byte[] privateKey;

        /**
         * Takes the private key first. The constructor is package-private, so instances come from
         * generateRsaKey or other code in this package.
         */
        RsaKey(byte[] privateKey, byte[] publicKey) {
            this.privateKey = privateKey;
            this.publicKey = publicKey;
        }

        public byte[] getPublicKey() {
            return publicKey;
        }

        public String getPublicKeyStr() {
            return Base64.getEncoder().encodeToString(publicKey);
        }

        public byte[] getPrivateKey() {
            return privateKey;
        }

        public String getPrivateKeyStr() {
            return Base64.getEncoder().encodeToString(privateKey);
        }

    }

    static {
        try {
            // A failure here escapes the static initializer, so the first use of the class fails
            // with an ExceptionInInitializerError that wraps the CryptoException.
            KEY_FACTORY = KeyFactory.getInstance(RSA_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        }
        // Cipher非线程安全
        cipherThreadLocal = new ThreadLocal<Cipher>() {
            @Override
            protected Cipher initialValue() {
                try {
                    // Runs lazily on each thread's first get(), so a missing transformation shows
                    // up as a CryptoException from the calling method rather than when the class
                    // loads.
                    return Cipher.getInstance(RSA_ENCRYPTION_ALGORITHM);
                } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                    throw new CryptoException(e);
                }
            }
        };
        // Signature同Cipher
        signatureThreadLocal = new ThreadLocal<Signature>() {
            @Override
            protected Signature initialValue() {
                try {
                    return Signature.getInstance(RSA_SIGNATURE_ALGORITHM);
                } catch (NoSuchAlgorithmException e) {
                    throw new CryptoException(e);
                }
            }
        };
    }

    /**
     * 生成RSA密钥对
     */
    public static RsaKey generateRsaKey() {
        try {
            KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(RSA_ALGORITHM);
            // Each call builds a new generator and a new key pair of KEY_SIZE bits.
            keyPairGenerator.initialize(KEY_SIZE);
            KeyPair keyPair = keyPairGenerator.generateKeyPair();
            RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
            RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
            // getEncoded yields PKCS#8 bytes for the private key and X.509 bytes for the public
            // key, the forms that processPrivate, processPublic, sign and verify decode.
            return new RsaKey(privateKey.getEncoded(), publicKey.getEncoded());
        } catch (NoSuchAlgorithmException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * 使用PRIVATE_KEY加密
     *
     * @param privateKey 私钥, PKCS8格式
     */
    public static byte[] encryptByPrivateKey(byte[] src, byte[] privateKey) {
        // Output of this method is decrypted with decryptByPublicKey using the matching public
        // key.
        return processPrivate(src, privateKey, Cipher.ENCRYPT_MODE);
    }

    /**
     * 使用PRIVATE_KEY加密
     *
     * @param privateKey 私钥, PKCS8格式, Base64编码
     */
    public static String encryptByPrivateKey(String src, String privateKey) {
        // Text longer than 245 UTF-8 bytes is more than one RSA block for a 2048-bit key and fails
        // as CryptoException; each multi-byte character counts as several bytes.
        return Base64.getEncoder().encodeToString(encryptByPrivateKey(src.getBytes(StandardCharsets.UTF_8), Base64.getDecoder().decode(privateKey)));
    }

    /**
     * 使用公钥加密
     *
     * @param publicKey X509格式
     */
    public static byte[] encryptByPublicKey(byte[] src, byte[] publicKey) {
        // Pairs with decryptByPrivateKey; only the matching private key reads the result.
        return processPublic(src, publicKey, Cipher.ENCRYPT_MODE);
    }

    /**
     * 使用公钥加密
     *
     * @param publicKey X509格式, Base64编码
     */
    public static String encryptByPublicKey(String src, String publicKey) {
        return Base64.getEncoder().encodeToString(encryptByPublicKey(src.getBytes(StandardCharsets.UTF_8), Base64.getDecoder().decode(publicKey)));
    }

    /**
     * 使用PRIVATE_KEY解密
     *
     * @param privateKey 私钥, PKCS8格式
     */
    public static byte[] decryptByPrivateKey(byte[] src, byte[] privateKey) {
        return processPrivate(src, privateKey, Cipher.DECRYPT_MODE);
    }

    /**
     * 使用PRIVATE_KEY解密
     *
     * @param privateKey 私钥, PKCS8格式, Base64编码
     */
    public static String decryptByPrivateKey(String src, String privateKey) {
        // Expects the Base64 ciphertext produced by encryptByPublicKey(String, String) and reads
        // the decrypted bytes as UTF-8.
        return new String(decryptByPrivateKey(Base64.getDecoder().decode(src), Base64.getDecoder().decode(privateKey)), StandardCharsets.UTF_8);
    }

    /**
     * 使用公钥解密
     *
     * @param publicKey X509格式
     */
    public static byte[] decryptByPublicKey(byte[] src, byte[] publicKey) {
        return processPublic(src, publicKey, Cipher.DECRYPT_MODE);
    }

    /**
     * 使用公钥解密
     *
     * @param publicKey X509格式, Base64编码
     */
    public static String decryptByPublicKey(String src, String publicKey) {
        // Reads Base64 ciphertext made by encryptByPrivateKey(String, String) and returns it as
        // UTF-8 text.
        return new String(decryptByPublicKey(Base64.getDecoder().decode(src), Base64.getDecoder().decode(publicKey)), StandardCharsets.UTF_8);
    }

    /**
     * 使用公钥进行加解密处理,加密或者解密
     *
     * @param publicKey X509格式
     * @param mode Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE
     * @return 处理结果; src为null、src的长度为0、publicKey为null或者publicKey的长度为0时抛出IllegalArgumentException, 其他异常抛出CryptoException
     */
    private static byte[] processPublic(byte[] src, byte[] publicKey, int mode) {
        // A null or empty input or key is rejected with a message-less IllegalArgumentException
        // before any decoding.
        if (null == src || 0 == src.length
                || null == publicKey || 0 == publicKey.length) {
            throw new IllegalArgumentException();
        }
        try {
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKey);
            // Bytes that are not a valid X.509 public key throw InvalidKeySpecException, which is
            // rethrown as CryptoException.
            PublicKey key = KEY_FACTORY.generatePublic(x509EncodedKeySpec);
            Cipher cipher = cipherThreadLocal.get();
            // init must come before doFinal, and it also clears state from this thread's earlier
            // use of the shared Cipher.
            cipher.init(mode, key);
            // To decrypt, src must be one whole block, 256 bytes with a 2048-bit key, or doFinal
            // fails. A wrong key usually fails the padding check; both cases surface as
            // CryptoException.
            return cipher.doFinal(src);
        } catch (InvalidKeyException | BadPaddingException
                | InvalidKeySpecException | IllegalBlockSizeException e) {
            throw new CryptoException(e);
        }

    }

    /**
     * 使用私钥进行加解密处理,加密或者解密
     *
     * @param privateKey PKCS8编码
     * @param mode Cipher.ENCRYPT_MODE or Cipher.DECRYPT_MODE
     * @return 处理结果; src为null、src的长度为0、privateKey为null或者privateKey的长度为0时抛出IllegalArgumentException, 其他异常抛出CryptoException
     */
    private static byte[] processPrivate(byte[] src, byte[] privateKey, int mode) {
        if (null == src || 0 == src.length
                || null == privateKey || 0 == privateKey.length) {
            throw new IllegalArgumentException();
        }
        try {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(privateKey);
            // Needs PKCS#8 bytes such as those from RsaKey.getPrivateKey; other encodings fail
            // with InvalidKeySpecException.
            PrivateKey key = KEY_FACTORY.generatePrivate(pkcs8EncodedKeySpec);

            // This is the same per-thread Cipher that processPublic uses; the init below switches
            // it to this key and mode.
            Cipher cipher = cipherThreadLocal.get();
            cipher.init(mode, key);
            return cipher.doFinal(src);
        } catch (InvalidKeySpecException | InvalidKeyException
                | IllegalBlockSizeException | BadPaddingException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * 签名
     *
     * @param privateKey PKCS8格式
     * @return 签名
     */
    public static byte[] sign(byte[] src, byte[] privateKey) {
        if (null == src || 0 == src.length
                || null == privateKey || 0 == privateKey.length) {
            throw new IllegalArgumentException();
        }
        try {
            PKCS8EncodedKeySpec pkcs8EncodedKeySpec = new PKCS8EncodedKeySpec(privateKey);
            PrivateKey key = KEY_FACTORY.generatePrivate(pkcs8EncodedKeySpec);
            Signature signature = signatureThreadLocal.get();
            // initSign resets the per-thread Signature and binds this key, so earlier use on the
            // thread has no effect on this result.
            signature.initSign(key);
            signature.update(src);
            // sign hashes src with SHA-256, signs the digest and resets the object for the next
            // call.
            return signature.sign();
        } catch (InvalidKeySpecException | InvalidKeyException
                | SignatureException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * 签名
     *
     * @param src        utf-8编码
     * @param privateKey PKCS8格式, Base64编码
     * @return 签名处理后的src, Base64编码
     */
    public static String sign(String src, String privateKey) {
        // src is read as UTF-8 text, while the key comes in as Base64 and the signature goes out
        // as Base64.
        return Base64.getEncoder().encodeToString(sign(src.getBytes(StandardCharsets.UTF_8), Base64.getDecoder().decode(privateKey)));
    }

    /**
     * 验证签名
     *
     * @param signature 签名后的src
     * @param publicKey X509格式
     */
    public static boolean verify(byte[] src, byte[] signature, byte[] publicKey) {
        // All three inputs are checked for null or empty, and IllegalArgumentException is thrown
        // before any key decoding.
        if (null == src || 0 == src.length
                || null == signature || 0 == signature.length
                || null == publicKey || null == publicKey || 0 == publicKey.length) {
            throw new IllegalArgumentException();
        }
        try {
            X509EncodedKeySpec x509EncodedKeySpec = new X509EncodedKeySpec(publicKey);
            PublicKey key = KEY_FACTORY.generatePublic(x509EncodedKeySpec);
            Signature sig = signatureThreadLocal.get();
            sig.initVerify(key);
            sig.update(src);
            // A signature that does not match the data or key returns false. Bytes that cannot be
            // parsed as a signature may instead throw SignatureException, which is rethrown as
            // CryptoException.
            return sig.verify(signature);
        } catch (InvalidKeySpecException | InvalidKeyException
                | SignatureException e) {
            throw new CryptoException(e);
        }
    }

    /**
     * 验证签名, Base64编码
     *
     * @param signature 签名后的src
     * @param publicKey X509格式
     */
    public static boolean verify(String src, String signature, String publicKey) {
        // src is plain UTF-8 text, not Base64, matching how sign(String, String) reads it; only
        // signature and publicKey are Base64-decoded.
        return verify(src.getBytes(StandardCharsets.UTF_8), Base64.getDecoder().decode(signature), Base64.getDecoder().decode(publicKey));
    }


}
