/*
 * Sends real HTTP calls through ApiGateway to a local MockWebServer, and to a routed Backend for
 * key-suite activation. The first test recomputes the signing headers from the recorded request
 * and checks them against what the gateway sent; the second shows how answers with various HTTP
 * codes reach a RequestListener; the third activates a key suite and shows that later requests are
 * signed with it. Each test gets a server on a free loopback port, closed afterwards, and
 * ApiUtils' static preferences helper is reset first so preferences from another context cannot
 * leak in.
 */
package com.jalsania.apigetway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.jalsania.apigetway.entity.requestbody.DiagnosisReq;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.jalsania.apigetway.interfaces.UniversalApi;
import com.jalsania.apigetway.listener.ApiGetwayListener;
import com.jalsania.apigetway.listener.RequestListener;
import com.jalsania.apigetway.utils.ApiUtils;
import com.jalsania.apigetway.utils.DeviceUtil;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.jalsania.base.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.math.BigInteger;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import backend.Backend;
import backend.Gateway;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiGatewayTest {

    /**
     * Records each request for takeRequest and answers with the queued responses in order, one per
     * request.
     */
    private final MockWebServer server = new MockWebServer();
    private Context context;

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        context = RuntimeEnvironment.getApplication();
        // ApiUtils keeps the preferences of the first context it saw; an earlier test's application
        // (the app activates its key suite at start) must not leave its own behind.
        java.lang.reflect.Field helper = ApiUtils.class.getDeclaredField("mImplApiGetWayPreferencesHelper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private UniversalApi api(ApiConfig config) {
        ApiGateway gateway = new ApiGateway(context, config);
        gateway.create(null);
        return gateway.createApi(UniversalApi.class, gateway.getApiConfig().getDomain());
    }

    private String domain() {
        String url = server.url("/").toString();
        return url.substring(0, url.length() - 1);
    }

    @Test
    public void signsEveryRequestWithTheStoredKeySuiteAndToken() throws Exception {
        // The gateway reads the HMAC key as Base64, and the test decodes the same string to key
        // its own Mac.
        String hmacKey = Base64.getEncoder().encodeToString("0123456789abcdef0123456789abcdef".getBytes(StandardCharsets.UTF_8));
        ImplApiGetWayPreferencesHelper prefs = new ImplApiGetWayPreferencesHelper(context);
        prefs.setHacKey(hmacKey);
        prefs.setKeyId("22aaaabbbbccccddddeeeeffff000011");
        prefs.setHeadToken("token-1");
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":\"saved\"}"));

        // official(3) with domainDEV gives the dev environment the X-CHJ-Env header reports;
        // blocking for the single answer makes sure the request was recorded.
        api(new ApiConfig.Builder().official(3).domainDEV(domain()).build()).diagnosis(new DiagnosisReq()).toBlocking().single();
        RecordedRequest r = server.takeRequest();

        assertEquals("dev", r.getHeader("X-CHJ-Env"));
        assertEquals("token-1", r.getHeader("X-CHJ-Token"));
        assertEquals("22aaaabbbbccccddddeeeeffff000011", r.getHeader("X-CHJ-Key"));
        assertEquals(DeviceUtil.getDeviceId(context), r.getHeader("X-CHJ-Deviceid"));
        // Content-MD5 is Base64 of the MD5 of the body, which for an empty DiagnosisReq is the two
        // characters {}.
        String md5 = Base64.getEncoder().encodeToString(MessageDigest.getInstance("MD5").digest("{}".getBytes(StandardCharsets.UTF_8)));
        assertEquals(md5, r.getHeader("Content-MD5"));
        // The signed string is these fields in this fixed order, each ended by a newline, with an
        // empty field after POST; changing the order or dropping a separator changes the HMAC.
        String signed = r.getHeader("X-CHJ-Env") + "\n" + r.getHeader("X-CHJ-Version") + "\n" + r.getHeader("X-CHJ-Key") + "\n"
                + r.getHeader("X-CHJ-Deviceid") + "\nPOST\n\n" + r.getHeader("Content-Language") + "\n" + md5 + "\n"
                + r.getHeader("Content-Type") + "\n" + r.getHeader("X-CHJ-Timestamp") + "\n" + r.getHeader("X-CHJ-Nonce") + "\n";
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(Base64.getDecoder().decode(hmacKey), "HmacSHA256"));
        assertEquals(Base64.getEncoder().encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8))), r.getHeader("X-CHJ-Sign"));
        // The salt is read only through InternalStub, and the check just requires it to be
        // non-empty and different from the stored constant.
        String salt = InternalStub.decrypt(ApiConstants.HEADER_SALT);
        assertFalse(salt.isEmpty() || salt.equals(ApiConstants.HEADER_SALT));
        // X-CHJ-CAFC is the lowercase hex MD5 of the full URL, the timestamp and the salt; %032x
        // pads to 32 digits, keeping the leading zeros BigInteger drops.
        String cafc = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(
                (server.url(r.getPath()).toString() + r.getHeader("X-CHJ-Timestamp") + salt).getBytes(StandardCharsets.UTF_8))));
        assertEquals(cafc, r.getHeader("X-CHJ-CAFC"));

        // Without a key suite the request still goes out, unsigned; the query stays out of X-CHJ-CAFC.
        prefs.clear();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":{}}"));
        // No official(...) call here, so the header shows the prod environment.
        api(new ApiConfig.Builder().domain(domain()).build()).configs("rb", 2, "1.0").toBlocking().single();
        r = server.takeRequest();
        assertEquals("prod", r.getHeader("X-CHJ-Env"));
        // The header is still sent, only empty.
        assertEquals("", r.getHeader("X-CHJ-Sign"));
        cafc = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(
                (server.url("/aisp-app-api/v1-0/config/info").toString() + r.getHeader("X-CHJ-Timestamp") + salt).getBytes(StandardCharsets.UTF_8))));
        assertEquals(cafc, r.getHeader("X-CHJ-CAFC"));
    }

    /**
     * Records which callback ran; a field stays null if its callback never did.
     */
    private static class Result extends RequestListener<String> {
        BaseResponse<String> succeeded;
        BaseResponse<String> failed;

        @Override
        public void onSucceed(BaseResponse<String> response) {
            succeeded = response;
        }

        @Override
        public void onFailed(BaseResponse<String> response) {
            failed = response;
        }
    }

    private Result send(UniversalApi api, MockResponse answer) {
        server.enqueue(answer);
        Result result = new Result();
        // The result is read right after subscribe, so these checks rely on the call finishing on
        // this thread before subscribe returns.
        api.diagnosis(new DiagnosisReq()).subscribe(result);
        return result;
    }

    @Test
    public void answersReachTheListenerAsTheGatewayMeansThem() {
        UniversalApi api = api(new ApiConfig.Builder().domain(domain()).build());

        Result ok = send(api, new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":\"saved\"}"));
        assertEquals("saved", ok.succeeded.getData());

        // A 4xx answer is handed on as 200; a failed code loses its data.
        Result refused = send(api, new MockResponse().setResponseCode(401)
                .setBody("{\"code\":100033,\"msg\":\"token invalid\",\"data\":\"secret\"}"));
        // The body's code decides the outcome, so it arrives at onSucceed with the gateway's
        // TOKEN_OUT_PUSH code.
        assertEquals(ApiGatewayHttpStatus.TOKEN_OUT_PUSH.value(), refused.succeeded.getCode());
        assertNull(refused.succeeded.getData());

        // A held 303 (no Location) is answered as 200 after its pause.
        Result held = send(api, new MockResponse().setResponseCode(303)
                .setBody("{\"code\":0,\"msg\":\"ok\",\"data\":\"later\"}"));
        assertEquals("later", held.succeeded.getData());

        // A 5xx answer with a non-JSON body goes to onFailed with the HTTP status as its code.
        Result broken = send(api, new MockResponse().setResponseCode(502).setBody("bad gateway"));
        assertNull(broken.succeeded);
        assertEquals(502, broken.failed.getCode());

        // A JSON array where an object is expected fails as UNKNOWN_ERROR.
        Result notJson = send(api, new MockResponse().setBody("[1,2]"));
        assertEquals(ApiGatewayHttpStatus.UNKNOWN_ERROR.value(), notJson.failed.getCode());
    }

    @Test
    public void keySuiteActivationStoresKeysThatSignLaterRequests() throws Exception {
        Backend backend = Backend.start();
        // The download route answers only requests that Gateway.signed accepts and fails the rest
        // with SECRET_MISMATCH.
        backend.route("/ddes/v1-1/app/key-suite", Gateway::keySuite);
        backend.route("/op-net-diagnosis-service/net-diagnosis/v1-0/test/download",
                call -> Gateway.signed(call) ? "signed" : Gateway.fail(ApiGatewayHttpStatus.SECRET_MISMATCH));
        String url = backend.url();
        ApiGateway gateway = new ApiGateway(context, new ApiConfig.Builder().domain(url.substring(0, url.length() - 1)).build());
        gateway.create(null);

        // One-element array so the anonymous listener can hand the answer out.
        final BaseResponse<?>[] answer = new BaseResponse<?>[1];
        gateway.activationSecurity(new ApiGetwayListener() {
            @Override
            public void onSucceed(BaseResponse<KeySuiteRes> response) {
                answer[0] = response;
            }

            @Override
            public void onFailed(BaseResponse<?> response) {
                answer[0] = response;
            }
        });
        // Polls up to 500 times every 10 ms, about 5 seconds, idling the main looper so callbacks
        // posted there run; with no answer, the next line fails.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, answer[0].getCode());
        KeySuiteRes keySuiteRes = (KeySuiteRes) answer[0].getData();

        // The answer's signature covers it: a changed field is refused and nothing is stored.
        String requestId = keySuiteRes.getRequestId();
        keySuiteRes.setRequestId("other");
        assertFalse(ApiUtils.onKeySuiteData(context, keySuiteRes));
        keySuiteRes.setRequestId(requestId);
        // The unchanged data passes and stores its keys, which the key id read back confirms.
        assertTrue(ApiUtils.onKeySuiteData(context, keySuiteRes));
        ImplApiGetWayPreferencesHelper prefs = new ImplApiGetWayPreferencesHelper(context);
        assertEquals(keySuiteRes.getKeySuite().getKeyId(), prefs.getKeyId());

        // A fresh api from the same gateway reads the stored key suite, so its download is signed.
        UniversalApi api = gateway.createApi(UniversalApi.class, gateway.getApiConfig().getDomain());
        assertEquals("signed", api.download().toBlocking().single().getData());

        // Signed with another key, the gateway refuses the request.
        prefs.setHacKey(Base64.getEncoder().encodeToString(new byte[32]));
        assertEquals(ApiGatewayHttpStatus.SECRET_MISMATCH.value(), api.download().toBlocking().single().getCode());
    }
}
