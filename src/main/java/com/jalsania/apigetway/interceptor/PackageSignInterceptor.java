/*
 * Stamps every outgoing request with identity and signature headers taken from the configured
 * HttpHeaders, falling back to the preferences helper for several of them. The request body is
 * hashed with MD5, and that hash goes into a string that is HMAC-signed with the HAC key. A second
 * MD5 covers the URL path, the timestamp and a decrypted salt. Caller-supplied extra headers are
 * appended last. setHttpHeaders and setImplApiGetWayPreferencesHelper must both be called before
 * the first request.
 */
package com.jalsania.apigetway.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.jalsania.apigetway.ApiConstants;
import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.utils.ApiUtils;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.jalsania.apigetway.utils.Md5Utils;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class PackageSignInterceptor implements Interceptor {

    private HttpHeaders mHttpHeaders;

    private ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    /**
     * Optional extra headers appended after all computed ones; null or empty adds nothing.
     */
    private Map<String, String> mExpendHeaders;

    /**
     * Only the first occurrence counts when the URL is cut for the X-CHJ-CAFC checksum.
     */
    private String DELIMIT_QUESTION = "?";

    @Override
    public Response intercept(Chain chain) throws IOException {

        // Both must be set before the first request. A missing helper is only printed; a null
        // mHttpHeaders fails the request with an IOException.
        if (mHttpHeaders == null || mImplApiGetWayPreferencesHelper == null) {
            try {
                throw new RuntimeException("Please Set HttpHeaders And ImplApiGetWayPreferencesHelper");
            } catch (RuntimeException e) {
                e.printStackTrace();
                if (mHttpHeaders == null) {
                    throw new IOException(e.getMessage(), e);
                }
            }
        }
        Request newRequest;
        Request request = chain.request();
        String httpVerb = request.method();
        String deviceId = mHttpHeaders.getX_CHJ_Deviceid();
        // The device id falls back on null or empty, unlike keyId, token and hacKEY below, which
        // fall back only on null and keep an empty string.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = mImplApiGetWayPreferencesHelper == null ? "" : mImplApiGetWayPreferencesHelper.getDeviceId();
        }
        String keyId = mHttpHeaders.getX_CHJ_KEY() != null ? mHttpHeaders.getX_CHJ_KEY() : mImplApiGetWayPreferencesHelper.getKeyId();
        String headerToken = mHttpHeaders.getX_CHJ_TOKEN() != null ? mHttpHeaders.getX_CHJ_TOKEN() : mImplApiGetWayPreferencesHelper.getHeadToken();
        String hacKEY = mHttpHeaders.getX_CHJ_HAC_KEY() != null ? mHttpHeaders.getX_CHJ_HAC_KEY() : mImplApiGetWayPreferencesHelper.getHacKEY();
        String environment = mHttpHeaders.getX_CHJ_Env();
        String versionName = mHttpHeaders.getX_CHJ_Version();
        String language = mHttpHeaders.getContent_Language();
        String contentType = request.header("Content-Type") != null ? request.header("Content-Type") : mHttpHeaders.getContent_Type();
        String accept = request.header("accept");
        // Milliseconds since the epoch. The same value feeds the signature, the X-CHJ-Timestamp
        // header and X-CHJ-CAFC, so all three agree.
        String timestamp = (System.currentTimeMillis()) + "";
        String nonce = ApiUtils.getUUID();
        // An absent body hashes "", and an unreadable one hashes the fixed text from bodyToString;
        // either way Content-MD5 always has a value.
        String contentMd5 = Md5Utils.MD5(bodyToString(chain.request()));
        String sign = "";
        if (!TextUtils.isEmpty(hacKEY)) {
            // The argument order defines the string the receiver must rebuild to verify the sign,
            // so reordering these breaks verification.
            sign = InternalStub.hmacSign(hacKEY, ApiUtils.packageSentStringToSign(environment, versionName, keyId, deviceId, httpVerb, accept, language, contentMd5, contentType, timestamp, nonce));
        }
        String appVersion = mHttpHeaders.getX_CHJ_APP_Version();
        String modelName = mHttpHeaders.getX_CHJ_ModelName() == null ? "ANDROID" : mHttpHeaders.getX_CHJ_ModelName();
        String deviceModel = mHttpHeaders.getX_CHJ_DeviceModel() == null ? Build.MODEL : mHttpHeaders.getX_CHJ_DeviceModel();
        // Starts from the request's own headers, and add appends rather than replaces, so a header
        // the caller already set is sent twice; only Content-Type and User-Agent use set.
        Headers.Builder newBuilder = request.headers().newBuilder();
        // OkHttp's Headers.Builder rejects null values, so every value added below, such as
        // appVersion, environment, language or keyId, must be non-null or the request fails here.
        newBuilder.add("X-CHJ-Deviceid", deviceId);
        newBuilder.add("X-CHJ-APP-Version", appVersion);
        newBuilder.add("X-CHJ-Env", environment);
        newBuilder.add("X-CHJ-Version", versionName);
        newBuilder.add("X-CHJ-Key", keyId);
        newBuilder.add("X-CHJ-Timestamp", timestamp);
        newBuilder.add("X-CHJ-Nonce", nonce);
        newBuilder.set("Content-Type", contentType);
        newBuilder.add("Content-Language", language);
        newBuilder.add("Content-MD5", contentMd5);
        newBuilder.add("X-CHJ-Sign", sign);
        newBuilder.add("X-CHJ-Token", headerToken);
        newBuilder.add("X-CHJ-DeviceType", "2");
        newBuilder.add("X-CHJ-ModelName", modelName);
        newBuilder.add("X-CHJ-DeviceModel", deviceModel);
        if (request != null && request.url() != null){
            // Checksum over the URL without query string, the timestamp and the salt
            String url = request.url().toString();
            int indexOf = url.indexOf(DELIMIT_QUESTION);
            // Example: for a URL ending in "/items?page=2", only the part before "?" is hashed,
            // followed by timestamp and salt, so query parameters do not change X-CHJ-CAFC.
            newBuilder.add("X-CHJ-CAFC", Md5Utils.md5EncoderString((indexOf >= 0 ? request.url().toString().substring(0, indexOf) : url) + timestamp + InternalStub.decrypt(ApiConstants.HEADER_SALT)));
        }
        // A fresh UUID per call, so a retry that runs through this interceptor again gets a new
        // trace id and also a new nonce and timestamp.
        newBuilder.add("X-CHJ-TraceId", UUID.randomUUID().toString());
        newBuilder.set("User-Agent", mHttpHeaders.getX_CHJ_User_Agent());

        // Extra headers go in last with add, so they cannot override the computed ones; an entry
        // with a computed name produces a second value.
        newBuilder = expendHeader(newBuilder);
        newRequest = chain.request()
                .newBuilder()
                .headers(newBuilder.build())
                .build();
        return chain.proceed(newRequest);
    }

    /**
     * The body is written into a buffer and decoded as UTF-8, whatever charset its content type
     * names.
     */
    private static String bodyToString(Request request) {
        try {
            RequestBody copy = request.body();
            Buffer buffer = new Buffer();
            if (copy != null) {
                copy.writeTo(buffer);
            } else {
                return "";
            }
            return buffer.readUtf8();
        } catch (IOException e) {
            // This fixed text is what gets hashed when writing the body fails, so the request is
            // still sent rather than aborted.
            return "did not work";
        }
    }

    /**
     * 设置请求头
     */

    public void setHttpHeaders(HttpHeaders mHttpHeaders) {
        this.mHttpHeaders = mHttpHeaders;
    }


    public HttpHeaders getHttpHeaders() {
        return mHttpHeaders;
    }


    public void setImplApiGetWayPreferencesHelper(ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper) {
        this.mImplApiGetWayPreferencesHelper = mImplApiGetWayPreferencesHelper;
    }


    public ImplApiGetWayPreferencesHelper getImplApiGetWayPreferencesHelper() {
        return mImplApiGetWayPreferencesHelper;
    }

    public void setExpendHeader(Map<String, String> map) {
        this.mExpendHeaders = map;
    }

    /**
     * Returns the same builder it was given, after appending the extra headers in the map's
     * iteration order.
     */
    private Headers.Builder expendHeader(Headers.Builder headersBuilder) {
        if (mExpendHeaders != null) {
            if (!mExpendHeaders.isEmpty()) {
                for (Map.Entry<String, String> entry : mExpendHeaders.entrySet()) {
                    headersBuilder.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return headersBuilder;
    }

}
