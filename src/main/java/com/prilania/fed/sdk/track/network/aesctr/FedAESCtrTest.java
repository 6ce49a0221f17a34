/*
 * Static string helpers: a Base64-encoded MD5 digest, colon-joined key-suite fields, and reading a
 * UTF-8 stream into a String.
 */
package com.prilania.fed.sdk.track.network.aesctr;

import android.util.Base64;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FedAESCtrTest {
    /**
     * Hashes the string's bytes in the platform default charset; the 16-byte digest becomes 24
     * Base64 characters with no line breaks. Returns null if MD5 is unavailable.
     */
    public static String getStringMD5(String str) {
        String result = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");//获取16位长度的MD5
            byte[] bytes = digest.digest(str.getBytes());
            result = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Joins the arguments with ":", so ("a","b","c") gives "a:b:c". At least one argument is
     * needed, since args[0] is read unconditionally.
     */
    private static String appendStr(String... args) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(args[0]);
        for (int i = 1; i < args.length; i++) {
            stringBuilder.append(":").append(args[i]);
        }
        return stringBuilder.toString();
    }

    private static String appendDKApiRequestParas(String deviceUid, String clientId, String clientAccessKeyId, String appToken, String ts) {
        return appendStr(deviceUid, clientId, clientAccessKeyId, appToken, ts);
    }

    /**
     * Joins eight values in fixed order: keyId, the suite's key id, AES key, HMAC key, validFrom,
     * validTo, appSecret and clientAccessKeyId.
     */
    public static String appendDKApiResponseData(String keyId, FedKeySutieRO.KeySuite keySuite, String appSecret, String clientAccessKeyId) {
        return appendStr(keyId, keySuite.getKeyId(), keySuite.getKeySecret().getAesKey(), keySuite.getKeySecret().getHmacKey(), String.valueOf(keySuite.getValidFrom()), String.valueOf(keySuite.getValidTo()), appSecret, clientAccessKeyId);
    }

    public static String streamTOString(InputStream is) throws Exception {
        int k = -1;
        StringBuilder sb = new StringBuilder();
        char[] tmp = new char[1024];
        Reader reader = new InputStreamReader(is, "UTF-8");
        // Reads up to 1024 chars at a time until read returns -1, appending only the k chars
        // actually read.
        while ((k = reader.read(tmp, 0, tmp.length)) >= 0) {
            sb.append(tmp, 0, k);
        }
        return sb.toString();
    }

}
