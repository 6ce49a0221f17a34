/*
 * Static helpers for the gateway's TLS setup, key-suite handling and signing strings.
 * getX509TrustManager builds a trust manager that trusts a single certificate read from a stream,
 * getSSLSocketFactory wraps a trust manager in a TLSv1.2 socket factory, and getCaStream supplies
 * a stream from the app's assets. onKeySuiteData checks the two server signatures on a key-suite
 * response, derives the keys through InternalStub.formatDK and persists them through a lazily
 * created, shared preferences helper. The two package methods build newline-terminated strings for
 * signing outgoing and incoming messages.
 */
package com.jalsania.apigetway.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.aesctr.AESCtrTest;
import com.jalsania.apigetway.aesctr.KeySutieRO;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuite;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.UUID;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class ApiUtils {
    private static final String TAG = "ApiUtils";
    /**
     * Created on the first onKeySuiteData call from that call's context and reused by all later
     * calls.
     */
    private static ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    /**
     * Returns null if the certificate cannot be parsed or the key store fails. The stream is
     * closed only after parsing succeeds.
     */
    public static X509TrustManager getX509TrustManager(Context context, InputStream cert) {
        X509TrustManager x509TrustManager = null;
        try {
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty key store, so the single "ca" entry is the only
            // trusted certificate.
            ks.load(null);
            ks.setCertificateEntry("ca", certificateFactory.generateCertificate(cert));
            cert.close();
            String defaultAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory factory = TrustManagerFactory.getInstance(defaultAlgorithm);
            factory.init(ks);
            TrustManager[] trustManagers = factory.getTrustManagers();
            // Throws IllegalStateException, which is not caught here, when the factory does not
            // yield exactly one X509 trust manager.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            e.printStackTrace();
        }
        return x509TrustManager;
    }


    /**
     * 可以在这里验证keyselete的key这样做可以进行验证，验证通过进行存储返回true
     *
     * @param context
     * @param keySuiteRes
     */
    public static boolean onKeySuiteData(Context context,
                                         KeySuiteRes keySuiteRes) {
        // keySuiteRes must be non-null, because it is dereferenced without a check.
        if (mImplApiGetWayPreferencesHelper == null) {
            mImplApiGetWayPreferencesHelper = new ImplApiGetWayPreferencesHelper(context);
        }
        // Returns false, storing nothing, when the response carries no key suite.
        KeySuite keySuite = keySuiteRes.getKeySuite();
        if (keySuite != null) {
            KeySutieRO.KeySuite keySuite1 = new KeySutieRO.KeySuite();
            KeySutieRO.KeySecret keySecret1 = new KeySutieRO.KeySecret();
            // The nested key secret must be non-null, because its fields are read directly.
            keySecret1.setAesKey(keySuite.getKeySecret().getAesKey());
            keySecret1.setHmacKey(keySuite.getKeySecret().getHmacKey());

            keySuite1.setKeyId(keySuite.getKeyId());
            keySuite1.setKeySecret(keySecret1);
            keySuite1.setValidFrom(keySuite.getValidFrom());
            keySuite1.setValidTo(keySuite.getValidTo());

            // First check: the signature on the server public key. A failure returns before
            // anything is stored.
            if (!InternalStub.rsaVerify(null, keySuiteRes.getSpPublicKeySign(), keySuiteRes.getSpPublicKey(),
                    2, 1)) {
                return false;
            }

            // Second check: the response signature over the request ID, key suite, temporary AES
            // key and IV, verified with a value that InternalStub.encrypt derives from the server
            // public key.
            String signString = AESCtrTest.appendDKApiResponseData(keySuiteRes.getRequestId(), keySuite1,
                    keySuiteRes.getTempAesKey(), keySuiteRes.getTempIv());
            if (!InternalStub.rsaVerify(InternalStub.encrypt(keySuiteRes.getSpPublicKey()), keySuiteRes.getSign(), signString, -1, 0)) {
                return false;
            }

            // formatDK turns the temporary key, the IV and the two received keys into values. The
            // first is stored as the AES key and the second as the HMAC key, and both must be
            // non-empty.
            String[] values = InternalStub.formatDK(keySuiteRes.getTempAesKey(), keySuiteRes.getTempIv(),
                    keySecret1.getAesKey(), keySecret1.getHmacKey());
            // A null result falls through to return false.
            if (values != null) {
                if (values.length < 2) {
                    return false;
                }
                if (TextUtils.isEmpty(values[0]) || TextUtils.isEmpty(values[1])) {
                    return false;
                }
                if (keySuite1.getKeySecret() != null) {
                    // Only the key ID, the two derived keys and updateFrom are stored. validFrom
                    // and validTo are copied into the local key suite but not persisted.
                    mImplApiGetWayPreferencesHelper.setKeyId(keySuite.getKeyId());
                    mImplApiGetWayPreferencesHelper.setAesKey(values[0]);
                    mImplApiGetWayPreferencesHelper.setHacKey(values[1]);
                    mImplApiGetWayPreferencesHelper.setUpdateFrom(keySuite.getUpdateFrom());
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null, after printing the stack trace, if the asset cannot be opened. The caller
     * receives an open stream and is responsible for closing it.
     */
    public static InputStream getCaStream(Context context) {
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().getAssets().open("test.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }


    public static String getUUID() {
        UUID uuid = UUID.randomUUID();
        return uuid.toString();
    }


    /**
     * Returns null when TLSv1.2 is unavailable or initialisation fails. No key managers are
     * supplied, so no client certificate is offered.
     */
    public static SSLSocketFactory getSSLSocketFactory(TrustManager trustManager) {
        try {
            // Create a SSLSocketFactory that uses our trust manager
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new TrustManager[]{trustManager}, new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each argument is followed by "\n", with null written as empty, so the result always has
     * eleven lines; all nulls give eleven newline characters. Reordering the arguments changes the
     * signed text.
     */
    public static String packageSentStringToSign(String refererAppId, String refererAppToken,
                                                 String refererDeviceTokenKey, String refererTaskId,
                                                 String deviceIdKey, String commandId, String commandKey,
                                                 String cmdType, String commandContent, String deviceToken,
                                                 String sessionId) {
        StringBuilder text = new StringBuilder();
        text.append(refererAppId == null ? "" : refererAppId).append("\n");
        text.append(refererAppToken == null ? "" : refererAppToken).append("\n");
        text.append(refererDeviceTokenKey == null ? "" : refererDeviceTokenKey).append("\n");
        text.append(refererTaskId == null ? "" : refererTaskId).append("\n");
        text.append(deviceIdKey == null ? "" : deviceIdKey).append("\n");
        text.append(commandId == null ? "" : commandId).append("\n");
        text.append(commandKey == null ? "" : commandKey).append("\n");
        text.append(cmdType == null ? "" : cmdType).append("\n");
        text.append(commandContent == null ? "" : commandContent).append("\n");
        text.append(deviceToken == null ? "" : deviceToken).append("\n");
        text.append(sessionId == null ? "" : sessionId).append("\n");
        return text.toString();
    }

    /**
     * Uses the same scheme with five fields: errorCode "0" with the others null gives
     * "0\n\n\n\n\n".
     */
    public static String packageReceivedStringToSign(String errorCode, String requestBody, String id, String sessionKey, String deviceToken) {
        StringBuilder text = new StringBuilder();
        text.append(errorCode == null ? "" : errorCode).append("\n");
        text.append(requestBody == null ? "" : requestBody).append("\n");
        text.append(id == null ? "" : id).append("\n");
        text.append(sessionKey == null ? "" : sessionKey).append("\n");
        text.append(deviceToken == null ? "" : deviceToken).append("\n");
        return text.toString();
    }
}
