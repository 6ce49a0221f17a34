/*
 * Stand-in for the API gateway's key service, the server side of the app's SecurityApi: it hands
 * a device a key suite that the app's ApiUtils.onKeySuiteData accepts, and checks the signature
 * (X-CHJ-Sign, Content-MD5) of later requests with that suite's HMAC key. Built on the app's own
 * crypto tools (velveria). A routes class registers it, e.g.
 *     b.route("/ddes/v1-1/app/key-suite", Gateway::keySuite);
 */
package backend;

import com.google.gson.JsonObject;
import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.velveria.security.crypto.model.KeySecret;
import com.velveria.security.crypto.model.KeySuite;
import com.velveria.security.crypto.tools.codec.Base64;
import com.velveria.security.crypto.tools.codec.Hex;
import com.velveria.security.crypto.tools.encryptor.AesCoder;
import com.velveria.security.crypto.tools.encryptor.HashCoder;
import com.velveria.security.crypto.tools.encryptor.HmacCoder;
import com.velveria.security.crypto.tools.encryptor.RsaCoder;
import com.velveria.security.crypto.tools.util.RandomUtil;
import com.velveria.security.crypto.util.KeySuiteApplyUtil;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public final class Gateway {

    /**
     * Private half of the root key that the native crypto stand-in carries
     * (com.velveria.foglutil.JNIWrapper.ROOT_PUBLIC_KEY); it signs the key service's public key.
     */
    static final String ROOT_PRIVATE_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBANAm9i/32fmgnOgytgKpFIrjzRI6yaQzAXUeDTJmWRINUV6c6n0bzy7tFQFNOwhtmYKnyc/w5SR7yYs2fomnKOnmLNaL8fFqh1X0l2tm+Krymcdo8f6YX/JuMkWnF6LPM6/2WjSuyBiHhle5/x8phaG4S2FiVjWYPVEbJ3yc9nVtAgMBAAECgYBaMefPlUiAoJYdD4xKztU18cv0sECbw/ZHt4PkaPEDn324z6nUGG7IWLcXX03LMyKnuOj8D9ha3MDScASYxTQ2jgPwJMSMezTsqbcCKihvANf1RguEPPCKWezk+QkjPXzbxSsHfnYUbYSE6AGt1lQpOgywKUZcegvhc+I5KYJMiQJBAO0uso9uMaoaCeyRi+HJ+Fp8mfkVizh4WehSfl+xG+hz43PNf/LyvCigc8dZTTlsxsEUBY/pe+C2Sb7Sn99sU38CQQDgqqUSIC3gr9zkYbdXE2P+CzN6DwVNALeZ+9eYn0NbgcjHEoO3XbEBJ4gjH6V6KqLpByDGoPV/tIDmNJ2/eT0TAkB58M5Ay6ihCa4cgF/of8w9yV3oH9lp+QZQWUk7rXTpt9syyG6F26I9SPD9hr4bTf+JeN+7M5FK4K1dfDBR0AHFAkEAxxKN+BSpcjmCep+XTEHzTUzxjQs4QDYNehUswaEFl1TV6oeeTOFpEUPNHopRH4IeHmvhf/9p6YGw4crnqJ0uHwJBAOKz4hDi1s+UBiJe5UcJL/6me2D+vwZ2ViWnmouyxoSJnPmbxFQo2Bau6OShdZ58Pwz/AAoMIuF8G9QO6Ohyyzc=";

    /** How long a key suite is valid. */
    private static final long VALID_MILLIS = 30L * 24 * 3600 * 1000;

    /** The key service's own (SP) key pair. */
    private static RsaCoder.RsaKey spKey;

    /** HMAC key of each key suite handed out, by key id. */
    private static final Map<String, String> HMAC_KEYS = new HashMap<>();

    private Gateway() {
    }

    /**
     * POST /ddes/v1-x/app/key-suite: checks the device's signature over
     * requestId:deviceId:deviceKeyId:nonce:timestamp with its public key (deviceKeyId), then answers
     * a new key suite whose AES and HMAC keys are encrypted with a temporary AES key (AES-CTR) that
     * is itself encrypted with the device public key (RSA), signed with the SP key over
     * requestId:keyId:aesKey:hmacKey:validFrom:validTo:tempAesKey:tempIv, the SP key signed with
     * the root key.
     */
    public static synchronized Object keySuite(Backend.Call call) {
        JsonObject req = call.json();
        String requestId = text(req, "requestId");
        String deviceKeyId = text(req, "deviceKeyId");
        String data = KeySuiteApplyUtil.dataToSign(requestId, text(req, "deviceId"), deviceKeyId,
                text(req, "nonce"), text(req, "timestamp"));
        boolean signed;
        try {
            signed = KeySuiteApplyUtil.verify(data, text(req, "sign"), deviceKeyId);
        } catch (RuntimeException e) {
            signed = false;
        }
        if (!signed) {
            return fail(ApiGatewayHttpStatus.SECRET_MISMATCH);
        }
        if (spKey == null) {
            spKey = RsaCoder.generateRsaKey();
        }
        KeySecret keySecret = new KeySecret();
        keySecret.setAesKey(AesCoder.generateAesKeyStr());
        keySecret.setHmacKey(HmacCoder.generateHmacKeyStr());
        KeySuite keySuite = new KeySuite();
        keySuite.setKeyId("22" + Hex.encodeLowerCase(RandomUtil.randomBytes(15)));
        keySuite.setKeySecret(keySecret);
        keySuite.setValidFrom(System.currentTimeMillis());
        keySuite.setValidTo(keySuite.getValidFrom() + VALID_MILLIS);
        HMAC_KEYS.put(keySuite.getKeyId(), keySecret.getHmacKey());

        byte[] tempAesKey = AesCoder.generateAesKey();
        byte[] tempIv = AesCoder.generateIv();
        KeySuiteApplyUtil.encryptKeySuite(keySuite, tempAesKey, tempIv);
        String encryptedTempKey = KeySuiteApplyUtil.encryptTempAesKey(tempAesKey, deviceKeyId);
        String tempIvStr = Base64.getEncoder().encodeToString(tempIv);

        JsonObject suite = Backend.GSON.toJsonTree(keySuite).getAsJsonObject();
        suite.addProperty("updateFrom", keySuite.getValidFrom());
        JsonObject out = new JsonObject();
        out.addProperty("requestId", requestId);
        out.add("keySuite", suite);
        out.addProperty("tempAesKey", encryptedTempKey);
        out.addProperty("tempIv", tempIvStr);
        out.addProperty("spPublicKey", spKey.getPublicKeyStr());
        out.addProperty("spPublicKeySign", Base64.getEncoder().encodeToString(
                RsaCoder.sign(spKey.getPublicKey(), Base64.getDecoder().decode(ROOT_PRIVATE_KEY))));
        out.addProperty("sign", KeySuiteApplyUtil.sign(KeySuiteApplyUtil.dataToSign(requestId,
                keySuite.getKeyId(), keySecret.getAesKey(), keySecret.getHmacKey(),
                String.valueOf(keySuite.getValidFrom()), String.valueOf(keySuite.getValidTo()),
                encryptedTempKey, tempIvStr), spKey.getPrivateKeyStr()));
        return out;
    }

    /**
     * True when the request carries the key id of a suite handed out here, its Content-MD5 is the
     * Base64 MD5 of its body, and X-CHJ-Sign is the Base64 HMAC-SHA256, with that suite's key, of
     * Env, Version, Key, Deviceid, method, Accept, Content-Language, Content-MD5, Content-Type,
     * Timestamp and Nonce, each followed by "\n".
     */
    public static synchronized boolean signed(Backend.Call call) {
        RecordedRequest r = call.request;
        String hmacKey = HMAC_KEYS.get(r.getHeader("X-CHJ-Key"));
        if (hmacKey == null) {
            return false;
        }
        String md5 = Base64.getEncoder().encodeToString(HashCoder.md5(
                new ByteArrayInputStream(call.body.getBytes(StandardCharsets.UTF_8))));
        if (!md5.equals(r.getHeader("Content-MD5"))) {
            return false;
        }
        StringBuilder text = new StringBuilder();
        for (String value : new String[]{r.getHeader("X-CHJ-Env"), r.getHeader("X-CHJ-Version"),
                r.getHeader("X-CHJ-Key"), r.getHeader("X-CHJ-Deviceid"), r.getMethod(), r.getHeader("Accept"),
                r.getHeader("Content-Language"), md5, r.getHeader("Content-Type"),
                r.getHeader("X-CHJ-Timestamp"), r.getHeader("X-CHJ-Nonce")}) {
            text.append(value == null ? "" : value).append("\n");
        }
        return HmacCoder.hmac(text.toString(), hmacKey).equals(r.getHeader("X-CHJ-Sign"));
    }

    /** An answer with a gateway status code in the envelope, as the gateway refuses a request. */
    public static MockResponse fail(ApiGatewayHttpStatus status) {
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(Backend.GSON.toJson(Backend.envelope(status.value(), status.getMsg(), null)));
    }

    private static String text(JsonObject json, String name) {
        return json.has(name) && !json.get(name).isJsonNull() ? json.get(name).getAsString() : null;
    }
}
