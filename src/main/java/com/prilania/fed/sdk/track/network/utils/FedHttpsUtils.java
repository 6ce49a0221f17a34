/*
 * Applies TLS checks for HTTPS connections. TrustAllCerts holds one X509TrustManager whose server
 * check first runs the platform's default trust manager over the chain. It then requires, through
 * checkCert, a subject common name from a fixed pair and a fixed issuer organization.
 * systemDefaultSslSocketFactory builds a TLS socket factory around it. TrustAllHostnameVerifier
 * separately accepts exactly one fixed host name, and a failed name check in checkCert is reported
 * through LiTrack before it throws.
 */
package com.prilania.fed.sdk.track.network.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.prilania.fed.sdk.track.LiTrack;

import java.io.ByteArrayOutputStream;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class FedHttpsUtils {

    /**
     * The single manager in this array rejects a chain unless it passes both the platform check
     * and checkCert.
     */
    public static final X509TrustManager[] TrustAllCerts = new X509TrustManager[]{
            new X509TrustManager() {
                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }

                @Override
                public void checkServerTrusted(X509Certificate[] certs, String authType) throws CertificateException {
                    // Validate the chain against the system trust store before the name checks
                    try {
                        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                        // A null KeyStore makes the factory use the system's installed CA
                        // certificates.
                        factory.init((KeyStore) null);
                        // Only the first X509TrustManager found is used. Its CertificateException
                        // propagates unchanged, so checkCert runs only for chains that manager
                        // accepts.
                        for (TrustManager manager : factory.getTrustManagers()) {
                            if (manager instanceof X509TrustManager) {
                                ((X509TrustManager) manager).checkServerTrusted(certs, authType);
                                break;
                            }
                        }
                    } catch (NoSuchAlgorithmException | KeyStoreException e) {
                        // A failure to create or initialise the factory is reported as a
                        // CertificateException, so the handshake fails the same way as for a
                        // rejected chain.
                        throw new CertificateException(e);
                    }
                    FedHttpsUtils.checkCert(certs, authType);
                }

                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                }
            }
    };

    public static javax.net.ssl.SSLSocketFactory systemDefaultSslSocketFactory() {
        try {
            // Key managers and the random source are null, so the platform defaults are used; only
            // the server-chain decision comes from TrustAllCerts.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, TrustAllCerts, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            // Only GeneralSecurityException is converted, into an AssertionError with no message
            // or cause, so this method never returns null.
            throw new AssertionError();
        }
    }

    /**
     * Scans the chain from the first certificate. It records the first CN= item of a subject and
     * the first O= item of an issuer, and stops once both are found. A later certificate does
     * not replace a recorded CN; it can overwrite the O only while the CN is still missing.
     */
    private static void checkCert(X509Certificate[] certs, String authType) throws CertificateException {
        ArrayMap<String, String> arrayMap = new ArrayMap<>();
        for (X509Certificate cert : certs) {
            for (String item : cert.getSubjectDN().getName().split(",")) {
                if (item.startsWith("CN=") && !arrayMap.containsKey("DNS")) {
                    arrayMap.put("DNS", item);
                    break;
                }
            }
            for (String item : cert.getIssuerDN().getName().split(",")) {
                if (item.startsWith("O=")) {
                    arrayMap.put("O", item);
                    break;
                }
            }
            // Two keys present means a CN and an O have both been recorded, so later certificates
            // are not read.
            if (arrayMap.size() == 2) {
                break;
            }
        }
        // The name check comes first. A CN outside the two fixed values, or none at all (null), is
        // reported as a DNS_ERROR event carrying that value and then thrown. The organization is
        // compared only when the name passes.
        if (!TextUtils.equals(arrayMap.get("DNS"), "CN=*.brand-a.example") && !TextUtils.equals(arrayMap.get("DNS"), "CN=*.brand-b.example")) {
            LiTrack.sharedInstance().track("DNS_ERROR",arrayMap.get("DNS"));
            throw new CertificateException("DNS 检验失败!");
        } else if (!TextUtils.equals(arrayMap.get("O"), "O=GlobalSign nv-sa")) {
            throw new CertificateException("签名组织 检验失败!");
        }
    }

    private static void localCheckServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        CertificateException exception = null;

        try {
            @SuppressLint("PrivateApi") Class<?> applicationConfigClass = Class.forName("android.security.net.config.ApplicationConfig");
            Method getDefaultInstanceMethod = applicationConfigClass.getDeclaredMethod("getDefaultInstance");
            Object applicationConfig = getDefaultInstanceMethod.invoke(null);

            @SuppressLint("PrivateApi") Class<?> rootTrustManagerClass = Class.forName("android.security.net.config.RootTrustManager");

            Constructor<?> rootTrustManagerConstructor = rootTrustManagerClass.getConstructor(applicationConfigClass);
            Object rootTrustManager = rootTrustManagerConstructor.newInstance(applicationConfig);

            Method checkServerTrustedMethod = rootTrustManagerClass.getDeclaredMethod("checkServerTrusted",
                    new Class[]{X509Certificate[].class, String.class});
            checkServerTrustedMethod.invoke(rootTrustManager, chain, authType);
        } catch (ClassNotFoundException e) {
            exception = new CertificateException("REFLECT_EXCEPTION",e);
        } catch (NoSuchMethodException e) {
            exception = new CertificateException("REFLECT_EXCEPTION",e);
        } catch (IllegalAccessException e) {
            exception = new CertificateException("REFLECT_EXCEPTION",e);
        } catch (InstantiationException e) {
            exception = new CertificateException("REFLECT_EXCEPTION",e);
        } catch (InvocationTargetException e) {
            exception = new CertificateException("REFLECT_EXCEPTION",e);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PrintWriter pout = new PrintWriter(out, true);
            e.printStackTrace(pout);
            String certStr = out.toString();
            pout.close();

            if(!TextUtils.isEmpty(certStr) && certStr.contains("CERTIFICATION_PATH_NOT_FOUND")){
                exception = new CertificateException("CERTIFICATION_RULE", e);
            }
        }

        if(null!=exception){
            throw exception;
        }
    }


    /**
     * Accepts a connection only when the requested host equals one fixed name exactly; the
     * comparison is case-sensitive and a null host is rejected.
     */
    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return TextUtils.equals(s, "www.brand-a.example");
        }
    }
}
