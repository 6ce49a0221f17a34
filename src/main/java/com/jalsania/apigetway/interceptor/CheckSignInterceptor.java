/*
 * Changes how some HTTP statuses reach callers. The redirect-type codes FOUND, SEE_OTHER,
 * NOT_MODIFIED and TEMPORARY_REDIRECT pass through unchanged, as does anything at or above
 * INTERNAL_SERVER_ERROR. Every other code is rewritten to OK while keeping the original body. The
 * stored HttpHeaders and preferences helper are only held for the setters and getters.
 */
package com.jalsania.apigetway.interceptor;

import com.jalsania.apigetway.HttpStatus;
import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class CheckSignInterceptor implements Interceptor {

    private HttpHeaders mHttpHeaders;

    private ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if(response == null){
            return response;
        }
        // For example, a client error below INTERNAL_SERVER_ERROR is not in this list, so it falls
        // through to the OK rewrite at the end.
        if (response.code() == HttpStatus.FOUND.value() || response.code() == HttpStatus.SEE_OTHER.value()
                || response.code() == HttpStatus.NOT_MODIFIED.value() || response.code() == HttpStatus.TEMPORARY_REDIRECT.value()
                || response.code() >= HttpStatus.INTERNAL_SERVER_ERROR.value()) {
            if (response.code() == HttpStatus.SEE_OTHER.value()) {
                try {
                    // Thread.sleep counts milliseconds, so a Retry-After of "5" blocks this call
                    // thread for 5 ms; an interruption is printed and the response is still
                    // returned.
                    Thread.sleep(parseRetryAfter(response.header("Retry-After"), 10));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            return response;
        }
        response = response.newBuilder().code(HttpStatus.OK.value()).body(response.body()).build();
        return response;
    }

    /**
     * Returns defaultValue for a null, non-numeric or negative value. Surrounding spaces are
     * trimmed first, so " 3 " gives 3.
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
}
