/*
 * Helpers for the network layer: building a TLS 1.2 socket factory that accepts servers chaining
 * to one certificate read from an asset, verifying and storing a key suite from an activation
 * reply, and building newline-joined strings for request and response signatures. getCaStream
 * feeds getX509TrustManager, whose result feeds getSSLSocketFactory. Each of these steps returns
 * null when it fails. onKeySuiteData writes through one static preferences helper created on first
 * use.
 */
package com.prilania.fed.sdk.track.network.utils;

import android.content.Context;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.network.aesctr.FedAESCtrTest;
import com.prilania.fed.sdk.track.network.aesctr.FedKeySutieRO;
import com.prilania.fed.sdk.track.network.api.FedInternalStub;
import com.prilania.fed.sdk.track.network.res.FedKeySuite;
import com.prilania.fed.sdk.track.network.res.FedKeySuiteRes;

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

public class FedApiUtils {

    private static final String TAG = "FedApiUtils";
    /**
     * Created lazily by onKeySuiteData with the first context it receives and reused on every
     * later call.
     */
    private static ImplFedApiPreferencesHelper mImplFedApiPreferencesHelper;

    /**
     * Returns a {@link javax.net.ssl.X509TrustManager}
     */
    public static X509TrustManager getX509TrustManager(Context context,InputStream caInfoInputStream) {
        try {
            // The keystore holds only the certificate read from the stream, under the alias "ca",
            // so the resulting trust manager accepts chains ending at that certificate alone.
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            keyStore.load(null);
            keyStore.setCertificateEntry("ca", cf.generateCertificate(caInfoInputStream));
            // The stream is closed here, so a caller must not read from it afterwards.
            caInfoInputStream.close();
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Anything other than exactly one X509TrustManager throws IllegalStateException, which
            // the catch below does not cover and which reaches the caller. The checked failures
            // instead print a stack trace and return null.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            return (X509TrustManager) trustManagers[0];
        } catch (CertificateException | NoSuchAlgorithmException | KeyStoreException | IOException e) {
            e.printStackTrace();
        }
        return null;

    }
    public static boolean onKeySuiteData(Context context, FedKeySuiteRes result) {

        // Returns true only after both signatures verify and both derived keys are non-empty. Only
        // then are keyId, both keys and updateFrom written. Every other path returns false and
        // writes nothing. A null keySuite returns false; a null result or keySecret throws.
        boolean flag = false;
        if(mImplFedApiPreferencesHelper==null){
            mImplFedApiPreferencesHelper = new ImplFedApiPreferencesHelper(context);
        }
        FedKeySuite fedKeySuite = result.getKeySuite();
        if (fedKeySuite!=null) {
            // The received suite is copied into a FedKeySutieRO.KeySuite without updateFrom; this
            // copy is what appendDKApiResponseData turns into the data that the second signature
            // must cover.
            FedKeySutieRO.KeySuite keySuite = new FedKeySutieRO.KeySuite();
            FedKeySutieRO.KeySecret keySecret = new FedKeySutieRO.KeySecret();
            keySecret.setAesKey(fedKeySuite.getKeySecret().getAesKey());
            keySecret.setHmacKey(fedKeySuite.getKeySecret().getHmacKey());
            keySuite.setKeyId(fedKeySuite.getKeyId());
            keySuite.setKeySecret(keySecret);
            keySuite.setValidFrom(fedKeySuite.getValidFrom());
            keySuite.setValidTo(fedKeySuite.getValidTo());

            //动态分发的公钥
            String spPublicKey = result.getSpPublicKey();
            //动态公钥签名
            String spKeySign = result.getSpPublicKeySign();
            // First check: spKeySign must verify over spPublicKey, and on failure nothing is
            // stored.
            boolean verifyed = FedInternalStub.rsaVerify(null,spKeySign,spPublicKey, 2, 1);
            if (!verifyed) {
                //验签失败
                return flag;
            }
            //验证请求数据签名是否通过
            String data = FedAESCtrTest.appendDKApiResponseData(result.getRequestId(),keySuite,result.getTempAesKey(),result.getTempIv());

            // The key for the second check is derived from spPublicKey, so the response signature
            // is checked with a key that depends on the one that just passed.
            String dkPublicKey = FedInternalStub.encrypt(spPublicKey);
            verifyed = FedInternalStub.rsaVerify(dkPublicKey,result.getSign(),data,-1,0);
            if (!verifyed) {
                //验签失败
                return flag;
            }

            //动态密钥key和 hmacKey解密
            String[] keysArray = FedInternalStub.formatDK(result.getTempAesKey(),result.getTempIv(), keySecret.getAesKey(), keySecret.getHmacKey());
            // formatDK decodes the received AES and HMAC keys with tempAesKey and tempIv. A null
            // array, fewer than two entries, or an empty first or second entry ends with false.
            if (keysArray == null) {
                return flag;
            }
            if (keysArray.length < 2 || TextUtils.isEmpty(keysArray[0]) || TextUtils.isEmpty(keysArray[1])) {
                return flag;
            }
            if (keySuite.getKeySecret() == null) {
                return flag;
            }
            // The stored AES and HMAC keys are the decoded values from keysArray, not the
            // encrypted ones in the reply, while keyId and updateFrom come straight from
            // fedKeySuite.
            mImplFedApiPreferencesHelper.setKeyId(fedKeySuite.getKeyId());
            mImplFedApiPreferencesHelper.setAesKey(keysArray[0]);
            mImplFedApiPreferencesHelper.setHacKey(keysArray[1]);
            mImplFedApiPreferencesHelper.setUpdateFrom(fedKeySuite.getUpdateFrom());
            flag = true;
        }
        return flag;
    }
    /**
     * Opens a fixed asset; any failure is printed and yields null. The caller owns the returned
     * stream, and getX509TrustManager closes it after reading.
     */
    public static InputStream getCaStream(Context context) {
        InputStream caInput = null;
        try {
            caInput = context.getResources().getAssets().open("test.txt");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return caInput;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
    /**
     * Builds a TLSv1.2 context whose only trust manager is the one given, with no client keys and
     * a fresh SecureRandom; any failure is printed and null is returned.
     */
    public static javax.net.ssl.SSLSocketFactory getSSLSocketFactory(TrustManager x509TrustManager) {
        SSLSocketFactory sslSocketFactory = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            sslContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sslSocketFactory;
    }
    /**
     * Joins the eleven values in this fixed order, each followed by "\n", with null written as
     * empty. For example, method "GET" with every other value null gives "GET" followed by eleven
     * newlines. Null and "" give the same text.
     */
    public static String packageSentStringToSign(String method, String accept, String acceptEncoding, String acceptLanguage
            , String appId, String contentMd5, String contentType, String authorization, String date, String host, String timestamp){
        if(method==null){
            method = "";
        }
        if(accept==null){
            accept = "";
        }
        if(acceptEncoding==null){
            acceptEncoding = "";
        }
        if(acceptLanguage==null){
            acceptLanguage = "";
        }
        if(appId==null){
            appId = "";
        }
        if(contentMd5==null){
            contentMd5 = "";
        }
        if(contentType==null){
            contentType = "";
        }
        if(authorization==null){
            authorization = "";
        }
        if(date==null){
            date = "";
        }
        if(host==null){
            host = "";
        }
        if(timestamp==null){
            timestamp = "";
        }
        return  method+"\n"+accept+"\n"+acceptEncoding+"\n"+acceptLanguage+"\n"+appId+"\n"+contentMd5+"\n"+contentType+"\n"+authorization+"\n"+date+"\n"+host+"\n"+timestamp+"\n";
    }
    /**
     * Builds requestId, sign, spSign, timestamp and nonce in that order, each followed by "\n",
     * with null written as empty; all five null give five newlines.
     */
    public static String packageReceivedStringToSign(String requestId, String sign, String spSign, String timestamp,String nonce){
        if(spSign==null){
            spSign = "";
        }
        if(sign==null){
            sign = "";
        }
        if(requestId==null){
            requestId = "";
        }
        if(timestamp==null){
            timestamp = "";
        }
        if(nonce==null){
            nonce = "";
        }
        return  requestId+"\n"+sign+"\n"+spSign+"\n"+timestamp+"\n"+nonce+"\n";
    }
}
