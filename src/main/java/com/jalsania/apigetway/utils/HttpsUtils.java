/*
 * TLS helpers that add host checks on top of system certificate validation. The trust manager in
 * TrustAllCerts validates the server chain with the platform's default trust manager, then
 * requires the first subject common name found in the chain to equal one of two fixed wildcard
 * names. A mismatch is reported to LiTrack before the chain is rejected.
 * systemDefaultSslSocketFactory builds a TLS context around that trust manager, and
 * TrustAllHostnameVerifier accepts exactly one host name. localCheckServerTrusted validates a
 * chain through Android's network-security-config classes by reflection and maps failures to
 * CertificateException messages.
 */
package com.jalsania.apigetway.utils;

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
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
    /**
     * Validates the server chain against the system trust store, then checks the certificate's common name.
     */
    public static final X509TrustManager[] TrustAllCerts = new X509TrustManager[]{
            new X509TrustManager() {
                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    // An empty array advertises no acceptable issuers.
                    return new X509Certificate[0];
                }

                @Override
                public void checkClientTrusted(
                        java.security.cert.X509Certificate[] certs, String authType) {
                }

                @Override
                public void checkServerTrusted(
                        X509Certificate[] cert, String authType
                ) throws CertificateException {
                    // Order matters: the chain must pass system validation before its names are
                    // inspected, so an untrusted chain fails with the system's exception and is
                    // never tracked as a DNS error.
                    checkSystemTrusted(cert, authType);
                    checkCert(cert, authType);
                }
            }
    };

    public static class TrustAllHostnameVerifier implements HostnameVerifier {
        @Override
        public boolean verify(String host, SSLSession hostname) {
            // Any other host, including null, is rejected, and the session is not consulted.
            return TextUtils.equals(host, "www.vendor-a.example");
        }
    }

    public static SSLSocketFactory systemDefaultSslSocketFactory() {
        try {
            // No key managers are given, and a null random source lets the platform use its
            // default.
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, TrustAllCerts, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new AssertionError(); // The system has no TLS. Just give up.
        }
    }

    private static void checkSystemTrusted(X509Certificate[] cert, String authType) throws CertificateException {
        X509TrustManager systemTrustManager = null;
        try {
            // Initialising with a null key store selects the system's default trusted CAs.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // The first X509 manager found is used, and any further ones are ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    systemTrustManager = (X509TrustManager) manager;
                    break;
                }
            }
        } catch (NoSuchAlgorithmException | KeyStoreException e) {
            throw new CertificateException("TRUST_MANAGER_UNAVAILABLE", e);
        }
        if (systemTrustManager == null) {
            throw new CertificateException("TRUST_MANAGER_UNAVAILABLE");
        }
        // Throws CertificateException when the chain does not lead to a trusted root.
        systemTrustManager.checkServerTrusted(cert, authType);
    }

    /**
     * Walks the chain from the leaf, recording the first CN in a subject and the first O in an
     * issuer. Only the CN is checked. Once a CN is recorded, a later certificate does not
     * replace it.
     */
    private static void checkCert(X509Certificate[] cert, String authType) throws CertificateException {
        // The "DNS" key holds the subject CN entry, for example "CN=*.host", and the "O" key holds
        // an issuer organisation entry. The loop stops once both keys are present.
        Map<String, String> attrMap = new ArrayMap<>();
        String filter;
        for (X509Certificate x : cert) {
            filter = "CN=";
            // Entries are compared untrimmed, so a CN preceded by a space does not match the "CN="
            // prefix.
            String[] tempm = x.getSubjectDN().getName().split(",");
            for (String t : tempm) {
                if (t.startsWith(filter) && !attrMap.containsKey("DNS")) {
                    attrMap.put("DNS", t);
                    break;
                }
            }
            filter = "O=";
            String[] tempi = x.getIssuerDN().getName().split(",");
            for (String it : tempi) {
                // Each issuer's first O entry overwrites the previous one, so the recorded O comes
                // from the last certificate visited.
                if (it.startsWith(filter)) {
                    attrMap.put("O", it);
                    break;
                }
            }
            if (attrMap.size() == 2) {
                break;
            }
        }
        // A missing CN yields null, which matches neither name, so the chain is rejected and null
        // is the tracked value.
        if (!TextUtils.equals(attrMap.get("DNS"), "CN=*.vendor-a.example")
                && !TextUtils.equals(attrMap.get("DNS"), "CN=*.vendor-b.example")
        ) {
            //当DNS检验失败的时候上报
            LiTrack.sharedInstance().track("DNS_ERROR", attrMap.get("DNS"));
            throw new CertificateException("DNS 检验失败!");
        }
    }

    /**
     * Reflects on Android's ApplicationConfig and RootTrustManager, which apply the app's network
     * security configuration. These are not public API classes, so a failed lookup or construction
     * surfaces as REFLECT_EXCEPTION.
     */
    private static void localCheckServerTrusted(X509Certificate[] cert, String authType) throws CertificateException {
        try {
            Class ApplicationConfigClazz = Class.forName("android.security.net.config.ApplicationConfig");
            Method getDefaultInstance = ApplicationConfigClazz.getDeclaredMethod("getDefaultInstance");
            Object ac = getDefaultInstance.invoke(null);
            Class RootTrustManagerClazz = Class.forName("android.security.net.config.RootTrustManager");
            Constructor RootTrustManagerConstructor = RootTrustManagerClazz.getConstructor(ApplicationConfigClazz);
            Object mRootTrustManager = RootTrustManagerConstructor.newInstance(ac);
            Method checkServerTrusted = RootTrustManagerClazz.getDeclaredMethod("checkServerTrusted", new Class[]{X509Certificate[].class, String.class});
            checkServerTrusted.invoke(mRootTrustManager, cert, authType);
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException
                | InstantiationException e) {
            throw new CertificateException("REFLECT_EXCEPTION", e);
        } catch (InvocationTargetException e) {
            // The wrapped exception's full stack trace is rendered as text and searched for
            // "CERTIFICATION_PATH_NOT_FOUND", which maps to CERTIFICATION_RULE, while anything
            // else maps to REFLECT_EXCEPTION.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            PrintWriter wr = new PrintWriter(out, true);
            e.printStackTrace(wr);
            String exceptionStr = out.toString();
            wr.close();
            if (!TextUtils.isEmpty(exceptionStr) && exceptionStr.contains("CERTIFICATION_PATH_NOT_FOUND")) {
                throw new CertificateException("CERTIFICATION_RULE", e);
            } else {
                throw new CertificateException("REFLECT_EXCEPTION", e);
            }
        }
    }
}
