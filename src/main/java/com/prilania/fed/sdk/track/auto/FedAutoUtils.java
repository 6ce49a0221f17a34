/*
 * Decides whether an OkHttp interceptor list still needs the log interceptor, so it gets added to
 * a client builder at most once.
 */
package com.prilania.fed.sdk.track.auto;

import com.prilania.fed.sdk.track.network.HttpLogInterceptor;

import java.util.List;

import okhttp3.Interceptor;

public class FedAutoUtils {

    /**
     * Returns true only for a non-null list that holds no HttpLogInterceptor. trackIntercept adds
     * one exactly in that case.
     */
    public static boolean haveInterceptor(List<Interceptor> interceptors) {
        if (interceptors == null) return false;
        for (Interceptor interceptor : interceptors) {
            if (interceptor instanceof HttpLogInterceptor) {
                return false;
            }
        }
        return true;
    }
}
