/*
 * Passes each request through unchanged and rewrites the response status. The FOUND, SEE_OTHER,
 * NOT_MODIFIED and TEMPORARY_REDIRECT codes, and any code at or above INTERNAL_SERVER_ERROR, keep
 * their real status, while every other response is rebuilt with the OK code. A SEE_OTHER response
 * first blocks the calling thread for a delay read from its Retry-After header.
 */
package com.prilania.fed.sdk.track.network.interceptor;

import com.prilania.fed.sdk.track.config.FedHttpStatus;
import com.prilania.fed.sdk.track.network.api.FedHttpHeaders;
import com.prilania.fed.sdk.track.network.utils.ImplFedApiPreferencesHelper;
import com.prilania.fed.sdk.track.util.FedLog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class FedCheckSignInterceptor implements Interceptor {

    private static final String TAG = "FedCheckSignInterceptor";
    private FedHttpHeaders mHttpHeaders;
    private ImplFedApiPreferencesHelper mImplFedApiPreferencesHelper;

    @Override
    public Response intercept(Chain chain) throws IOException {
        FedLog.i(TAG, "---- start ----");
        Response response = chain.proceed(chain.request());
        if (response == null){
            FedLog.i(TAG, "---- start1 ----");
            return response;
        }else if (response.code() == FedHttpStatus.FOUND.value()
                || response.code() == FedHttpStatus.SEE_OTHER.value()
                || response.code() == FedHttpStatus.NOT_MODIFIED.value()
                || response.code() == FedHttpStatus.TEMPORARY_REDIRECT.value()
                || response.code() >= FedHttpStatus.INTERNAL_SERVER_ERROR.value()) {
            if (response.code() == FedHttpStatus.SEE_OTHER.value()) {
                FedLog.i(TAG, "---- start3 ----");
                try {
                    // Thread.sleep takes milliseconds, so a Retry-After of "5" sleeps 5 ms, and a
                    // missing or unparsable header sleeps 10 ms before the response is returned.
                    Thread.sleep(parseRetryAfter(response.header("Retry-After"), 10)); //延迟
                } catch (InterruptedException e) {
                    // An interrupt only ends the wait early; it is logged and the original
                    // response is still returned.
                    FedLog.i(TAG, "---- start4 ----");
                    e.printStackTrace();
                }
            }
        } else {
            // 其余响应统一以 200 返回
            FedLog.i(TAG, "start2:" + response.code() + "-------" + response.body().toString());
            // Only the status code changes; the same body object moves to the new response, so
            // callers read the original payload under the OK code.
            return response.newBuilder().code(FedHttpStatus.OK.value()).body(response.body()).build();
        }
        FedLog.i(TAG, "---- end ----");
        return response;
    }

    /**
     * Null, text that Integer.parseInt rejects after trimming, and negative numbers all give
     * defaultValue, so " 7 " gives 7 and "-3" or "abc" gives the default.
     */
    private static int parseRetryAfter(String value, int defaultValue) {
        if (value == null) {
            return defaultValue;
        }
        try {
            int parsed = Integer.parseInt(value.trim());
            return parsed < 0 ? defaultValue : parsed;
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public void setHttpHeaders(FedHttpHeaders httpHeaders) {
        this.mHttpHeaders = httpHeaders;
    }

    public FedHttpHeaders getHttpHeaders() {
        return this.mHttpHeaders;
    }

    public void setImplFedApiPreferencesHelper(ImplFedApiPreferencesHelper implApiGetWayPreferencesHelper) {
        mImplFedApiPreferencesHelper = implApiGetWayPreferencesHelper;
    }

    public ImplFedApiPreferencesHelper getImplFedApiPreferencesHelper() {
        return mImplFedApiPreferencesHelper;
    }
}
