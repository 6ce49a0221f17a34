/*
 * Signs every outgoing request by adding device, key, token, timing and signature headers before
 * passing it down the chain. Values come first from the configured FedHttpHeaders; the device id,
 * key, token and HMAC key fall back to the preferences helper. A body MD5, a millisecond timestamp
 * and a random nonce feed both the HMAC string built by FedApiUtils and the headers, so the server
 * can recompute the same signature. A second digest ties the URL without its query to the same
 * timestamp. setHttpHeaders must be called before use, and extra headers from setExpendHeader are
 * appended last.
 */
package com.prilania.fed.sdk.track.network.interceptor;

import android.os.Build;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.config.LiFedTrackConst;
import com.prilania.fed.sdk.track.network.api.FedHttpHeaders;
import com.prilania.fed.sdk.track.network.api.FedInternalStub;
import com.prilania.fed.sdk.track.network.utils.FedApiUtils;
import com.prilania.fed.sdk.track.network.utils.FedMd5Utils;
import com.prilania.fed.sdk.track.network.utils.ImplFedApiPreferencesHelper;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class FedPackageSignInterceptor implements Interceptor {
    private static final String TAG = "FedPackageSignInterceptor";
    private FedHttpHeaders mHttpHeaders;
    private ImplFedApiPreferencesHelper mImplFedApiPreferencesHelper;
    private Map<String, String> mExpendHeaders;
    private String DELIMIT_QUESTION = "?";

    @Override
    public Response intercept(Chain chain) throws IOException {
        FedLog.i(TAG, "---- start ----");
        // A missing FedHttpHeaders aborts the call with an IOException that wraps the message; a
        // missing helper alone is only logged and the request goes on.
        if (mHttpHeaders == null || mImplFedApiPreferencesHelper == null) {
            try {
                throw new RuntimeException("Please Set HttpHeaders And ImplApiGetWayPreferencesHelper");
            } catch (RuntimeException e) {
                e.printStackTrace();
                if (mHttpHeaders == null) {
                    throw new IOException(e.getMessage(), e);
                }
            }
        }

        Request original = chain.request();
        String method = original.method();

        String deviceId = mHttpHeaders.getX_CHJ_Deviceid();
        // An empty device id from the headers, not only a null one, switches to the helper's
        // value, or to an empty string when no helper is set.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = mImplFedApiPreferencesHelper == null ? "" : mImplFedApiPreferencesHelper.getDeviceId();
        }

        // Unlike the device id, these three fall back only when the header value is null; an empty
        // string is kept as is.
        String keyId = mHttpHeaders.getX_CHJ_KEY() != null ? mHttpHeaders.getX_CHJ_KEY() : mImplFedApiPreferencesHelper.getKeyId();
        String tokenId = mHttpHeaders.getX_CHJ_TOKEN() != null ? mHttpHeaders.getX_CHJ_TOKEN() : mImplFedApiPreferencesHelper.getHeadToken();
        String hac_key = mHttpHeaders.getX_CHJ_HAC_KEY() != null ? mHttpHeaders.getX_CHJ_HAC_KEY() : mImplFedApiPreferencesHelper.getHacKEY();

        String environment = mHttpHeaders.getX_CHJ_Env();
        String version = mHttpHeaders.getX_CHJ_Version();
        String Content_Language = mHttpHeaders.getContent_Language();

        // The request's own Content-Type wins over the configured default, and it is later applied
        // with set, which replaces the header rather than duplicating it.
        String contentType = original.header("Content-Type") != null ? original.header("Content-Type") : mHttpHeaders.getContent_Type();

        String accept = original.header("accept");

        String timeStamp = String.valueOf(System.currentTimeMillis());
        String nonce = FedApiUtils.getUUID();

        // The timestamp, nonce and body digest are both signed and sent as headers, so the same
        // values must be used in both places.
        String md5 = FedMd5Utils.MD5(bodyToString(chain.request()));

        String hmacSign = "";
        // Without an HMAC key, X-CHJ-Sign is still added, with an empty value.
        if (!TextUtils.isEmpty(hac_key))
            hmacSign = FedInternalStub.hmacSign(hac_key, FedApiUtils.packageSentStringToSign(environment, version, keyId, deviceId, method, accept, Content_Language, md5, contentType, timeStamp, nonce));

        String appVersion = mHttpHeaders.getX_CHJ_APP_Version();

        String modelName = mHttpHeaders.getX_CHJ_ModelName() == null ? "ANDROID" : mHttpHeaders.getX_CHJ_ModelName();

        String deviceModel = mHttpHeaders.getX_CHJ_DeviceModel() == null ? android.os.Build.MODEL : mHttpHeaders.getX_CHJ_DeviceModel();

        Headers.Builder headerBuilder = original.headers().newBuilder();

        // add appends, so a header of the same name already on the request stays next to the new
        // one, while set replaces it. OkHttp's Headers.Builder rejects null values, so every value
        // added here must be non-null.
        headerBuilder.add("X-CHJ-Deviceid", deviceId)
                .add("X-CHJ-APP-Version", appVersion)
                .add("X-CHJ-Env", environment)
                .add("X-CHJ-Version", version)
                .add("X-CHJ-Key", keyId)
                .add("X-CHJ-Timestamp", timeStamp)
                .add("X-CHJ-Nonce", nonce)
                .set("Content-Type", contentType)
                .add("Content-Language", Content_Language)
                .add("Content-MD5", md5)
                .add("X-CHJ-Sign", hmacSign)
                .add("X-CHJ-Token", tokenId)
                .add("X-CHJ-DeviceType", "2")
                .add("X-CHJ-ModelName", modelName)
                .add("X-CHJ-DeviceModel", deviceModel);
        if (original != null && original.url() != null) {
            String url = original.url().toString();
            int index = url.indexOf(DELIMIT_QUESTION);
            // Only the part before the first '?' is hashed, so a URL ending in /path?a=1
            // contributes up to /path, followed by the timestamp and the decrypted salt.
            if (index >= 0){
                url = original.url().toString().substring(0, index);
            }
            headerBuilder.add("X-CHJ-CAFC", FedMd5Utils.md5EncoderString(url + timeStamp +FedInternalStub.decrypt(LiFedTrackConst.HEADER_SALT)));

        }
        String traceId = UUID.randomUUID().toString().trim();
        // traceId
        headerBuilder.add("X-CHJ-TraceId", traceId);
        // User-Agent
        headerBuilder.set("User-Agent", mHttpHeaders.getX_CHJ_User_Agent());
        // 添加扩展header
        expendHeader(headerBuilder);


        // The new request keeps the original method, URL and body and takes its whole header set
        // from the builder.
        Request compressedRequest = chain.request().newBuilder()
                .headers(headerBuilder.build())
                .build();
        FedLog.i(TAG, "---- end ----");
        return chain.proceed(compressedRequest);
    }

    /**
     * The body is written into a buffer and read back as UTF-8. No body gives "", and an
     * IOException gives the fixed text "did not work", which is then hashed like any body.
     */
    private static String bodyToString(final Request request) {
        try {
            RequestBody requestBody = request.body();
            Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
                return buffer.readUtf8();
            } else {
                return "";
            }
        } catch (final IOException e) {
            return "did not work";
        }
    }

    public void setHttpHeaders(FedHttpHeaders httpHeaders) {
        this.mHttpHeaders = httpHeaders;
    }

    public FedHttpHeaders getHttpHeaders() {
        return this.mHttpHeaders;
    }

    public void setImplApiGetWayPreferencesHelper(ImplFedApiPreferencesHelper implApiGetWayPreferencesHelper) {
        mImplFedApiPreferencesHelper = implApiGetWayPreferencesHelper;
    }

    public ImplFedApiPreferencesHelper getImplApiGetWayPreferencesHelper() {
        return mImplFedApiPreferencesHelper;
    }

    //扩展header
    public void setExpendHeader(Map<String, String> headersMap){
        mExpendHeaders = headersMap;
    }

    /**
     * Entries are added after all the signing headers, so a key matching an earlier header adds a
     * second value instead of replacing it.
     */
    private Headers.Builder expendHeader(Headers.Builder headerBuilder){
        if (mExpendHeaders != null && !mExpendHeaders.isEmpty()){
            for (Map.Entry<String, String> entry : mExpendHeaders.entrySet()){
                headerBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        return headerBuilder;
    }
}
