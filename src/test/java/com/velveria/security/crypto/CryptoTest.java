/*
 * Checks the crypto library's coders end to end with freshly generated keys. The first test covers
 * AES encryption and its versioned form. The second covers the key-suite exchange: a suite's
 * secrets are encrypted under a temporary AES key and IV, then signed with the server's RSA
 * private key. The temporary key is wrapped with the device's RSA public key. Both sides then run
 * in one place: verify the signature, unwrap the key and decrypt the suite back to its original
 * secrets.
 */
package com.velveria.security.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.velveria.security.crypto.model.KeySecret;
import com.velveria.security.crypto.model.KeySuite;
import com.velveria.security.crypto.tools.encryptor.AesCoder;
import com.velveria.security.crypto.tools.encryptor.HmacCoder;
import com.velveria.security.crypto.tools.encryptor.RsaCoder;
import com.velveria.security.crypto.tools.extension.VersionedAesCoder;
import com.velveria.security.crypto.util.KeySuiteApplyUtil;

import org.junit.Test;

import java.nio.charset.StandardCharsets;

public class CryptoTest {

    @Test
    public void aesEncryptionRoundTripsOnlyWithItsKey() {
        String key = AesCoder.generateAesKeyStr();
        String cipher = AesCoder.encrypt("客户 13800000000", key);
        // Two encryptions of the same text under the same key must differ, so each encryption
        // brings its own randomness.
        assertNotEquals(cipher, AesCoder.encrypt("客户 13800000000", key));
        assertEquals("客户 13800000000", AesCoder.decrypt(cipher, key));
        // A wrong key must not give the text back; decrypt is expected to return a value here
        // rather than throw.
        assertNotEquals("客户 13800000000", AesCoder.decrypt(cipher, AesCoder.generateAesKeyStr()));

        // With version 7 the output must start with the version as four big-endian bytes, 0 0 0 7,
        // ahead of the encrypted data.
        byte[] versioned = VersionedAesCoder.encrypt("payload".getBytes(StandardCharsets.UTF_8), AesCoder.generateAesKey(), 7);
        assertArrayEquals(new byte[]{0, 0, 0, 7}, java.util.Arrays.copyOf(versioned, 4));
        // fallbackEncrypt takes no key, and its output must decrypt under FALLBACK_AES_KEY.
        assertEquals("payload", new String(VersionedAesCoder.decrypt(VersionedAesCoder.fallbackEncrypt(
                "payload".getBytes(StandardCharsets.UTF_8)), VersionedAesCoder.FALLBACK_AES_KEY), StandardCharsets.UTF_8));
    }

    @Test
    public void keySuiteTravelsEncryptedAndSigned() {
        RsaCoder.RsaKey device = RsaCoder.generateRsaKey();
        RsaCoder.RsaKey server = RsaCoder.generateRsaKey();
        KeySecret secret = new KeySecret();
        secret.setAesKey(AesCoder.generateAesKeyStr());
        secret.setHmacKey(HmacCoder.generateHmacKeyStr());
        KeySuite suite = new KeySuite();
        suite.setKeyId("22" + "0123456789abcdef0123456789abcd");
        suite.setKeySecret(secret);
        String aesKey = secret.getAesKey();
        String hmacKey = secret.getHmacKey();

        byte[] tempKey = AesCoder.generateAesKey();
        byte[] tempIv = AesCoder.generateIv();
        KeySuiteApplyUtil.encryptKeySuite(suite, tempKey, tempIv);
        // encryptKeySuite replaces the secret's keys in place with their encrypted form, which is
        // why the originals were saved beforehand.
        assertNotEquals(aesKey, secret.getAesKey());
        // Signed while the suite is encrypted, and verified below while it still is. serverSign
        // takes the timestamp first and s1 fourth, and verifyServerSign takes them the other way
        // round.
        String sign = KeySuiteApplyUtil.serverSign("1700000000000", suite, "p", "s1", server.getPrivateKeyStr());
        String sentKey = KeySuiteApplyUtil.encryptTempAesKey(tempKey, device.getPublicKeyStr());

        assertTrue(KeySuiteApplyUtil.verifyServerSign("s1", suite, "p", "1700000000000", sign, server.getPublicKeyStr()));
        // A timestamp one millisecond later must fail, so the timestamp is part of what is signed.
        assertFalse(KeySuiteApplyUtil.verifyServerSign("s1", suite, "p", "1700000000001", sign, server.getPublicKeyStr()));
        // verify must reject this signature for other data under the device's key.
        assertFalse(KeySuiteApplyUtil.verify("x", sign, device.getPublicKeyStr()));

        // The device unwraps the temporary key with its private key and, with the same IV,
        // restores both keys of the secret.
        KeySuiteApplyUtil.decryptKeySuite(suite, KeySuiteApplyUtil.decryptTempAesKey(sentKey, device.getPrivateKeyStr()), tempIv);
        assertEquals(aesKey, secret.getAesKey());
        assertEquals(hmacKey, secret.getHmacKey());
    }
}
