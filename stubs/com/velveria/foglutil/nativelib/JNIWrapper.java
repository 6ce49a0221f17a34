// Stand-in for the native library "fOpenGLUtils" that the first-commit
// src/main/java/com/velveria/foglutil/JNIWrapper.java binds (the device's crypto: local
// encryption, device RSA key, request HMAC, key-suite checks). The library cannot be had, so that
// file stays out of the build and this class answers the same reflective calls of InternalStub
// and FedInternalStub in Java, with the app's own crypto tools (velveria).
// It lies in nativelib/ (not its package's folder) because the compiler's exclude of the
// first-commit file, a path under every source root, would leave it out too.
package com.velveria.foglutil;

import com.velveria.security.crypto.model.KeySecret;
import com.velveria.security.crypto.model.KeySuite;
import com.velveria.security.crypto.tools.codec.Base64;
import com.velveria.security.crypto.tools.encryptor.HmacCoder;
import com.velveria.security.crypto.tools.encryptor.RsaCoder;
import com.velveria.security.crypto.tools.extension.VersionedAesCoder;
import com.velveria.security.crypto.util.KeySuiteApplyUtil;

import java.nio.charset.StandardCharsets;

public class JNIWrapper {

    /**
     * The root public key the library carries; it signs the server's (SP) public key. Its private
     * half belongs to the backend stand-in (stubs/backend/Gateway.java).
     */
    public static final String ROOT_PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDQJvYv99n5oJzoMrYCqRSK480SOsmkMwF1Hg0yZlkSDVFenOp9G88u7RUBTTsIbZmCp8nP8OUke8mLNn6Jpyjp5izWi/HxaodV9JdrZviq8pnHaPH+mF/ybjJFpxeizzOv9lo0rsgYh4ZXuf8fKYWhuEthYlY1mD1RGyd8nPZ1bQIDAQAB";

    /**
     * The device key pair, made once per process.
     */
    private static RsaCoder.RsaKey sDeviceKey;

    private static synchronized RsaCoder.RsaKey deviceKey() {
        if (sDeviceKey == null) {
            sDeviceKey = RsaCoder.generateRsaKey();
        }
        return sDeviceKey;
    }

    /**
     * encrypt: local encryption (versioned AES-CTR, fallback key), Base64 text; "" stays "".
     */
    public static String o148231fbb4464763098915002b0a623e(String input) {
        if (input.isEmpty()) {
            return "";
        }
        return Base64.getEncoder().encodeToString(VersionedAesCoder.fallbackEncrypt(input.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * decrypt: reverses o148231fbb4464763098915002b0a623e.
     */
    public static String o2bb7ff23fd9885ebf6cedfe9a10238fb(String input) {
        if (input.isEmpty()) {
            return "";
        }
        return new String(VersionedAesCoder.decrypt(Base64.getDecoder().decode(input), VersionedAesCoder.FALLBACK_AES_KEY), StandardCharsets.UTF_8);
    }

    /**
     * getPriId: the device public key (X.509, Base64) that identifies the device's key.
     */
    public static String od0891fc3d4990c1e61a7ccb0fa5dd4ce() {
        return deviceKey().getPublicKeyStr();
    }

    /**
     * rsaSign(key, data): SHA256withRSA, Base64; an empty key signs with the device private key.
     */
    public static synchronized String o9863c14dd3b5a77892abcb948ab83a92(String key, String data) {
        return KeySuiteApplyUtil.sign(data, key.isEmpty() ? deviceKey().getPrivateKeyStr() : key);
    }

    /**
     * hmacSign(key, data): HmacSHA256 with the Base64 key, Base64 result.
     */
    public static synchronized String ob1442c25d95552a50643bd0ecd85695b(String key, String data) {
        return HmacCoder.hmac(data, key);
    }

    /**
     * rsaVerify(key, sign, data, nid, useKey): with useKey "1" the sign is the root key's signature
     * of the public key in data; with "0" key is a public key as o148231f... encrypted it and the
     * sign covers the UTF-8 data. Any failure is false.
     */
    public static synchronized boolean oe1e991556490cf04c0370f36a07ee3d1(String key, String sign, String data,
            String nid, String useKey) {
        try {
            if ("1".equals(useKey)) {
                return KeySuiteApplyUtil.verifyServerPublicKey(data, sign, ROOT_PUBLIC_KEY);
            }
            return KeySuiteApplyUtil.verify(data, sign, o2bb7ff23fd9885ebf6cedfe9a10238fb(key));
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * formatDK(tempAesKey, tempIv, aesKey, hmacKey): the temporary AES key comes encrypted with the
     * device public key; it and the IV decrypt the key suite's AES and HMAC keys. Null on failure.
     */
    public static synchronized String[] obf59c6facd202b526ec3767b039023fe(String tempAesKey, String tempIv,
            String aesKey, String hmacKey) {
        try {
            KeySecret keySecret = new KeySecret();
            keySecret.setAesKey(aesKey);
            keySecret.setHmacKey(hmacKey);
            KeySuite keySuite = new KeySuite();
            keySuite.setKeySecret(keySecret);
            KeySuiteApplyUtil.decryptKeySuite(keySuite,
                    KeySuiteApplyUtil.decryptTempAesKey(tempAesKey, deviceKey().getPrivateKeyStr()),
                    Base64.getDecoder().decode(tempIv));
            return new String[]{keySecret.getAesKey(), keySecret.getHmacKey()};
        } catch (RuntimeException e) {
            return null;
        }
    }
}
