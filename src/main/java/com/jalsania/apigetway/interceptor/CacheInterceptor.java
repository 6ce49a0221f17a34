/*
 * Passes the request down the chain and changes only one thing on the way back: a SEE_OTHER status
 * is rewritten to OK, with the same body and headers. Every other response, and a null one, is
 * returned as received.
 */
package com.jalsania.apigetway.interceptor;

import com.jalsania.apigetway.HttpStatus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if(response == null){
            return response;
        }
        //统一制造一个code码
        String data = "{\"code\":100001,\"data\":{},\"msg\":\"正在登录\",\"success\":false}";
        // 重新构建ResponseBody
        ResponseBody body = ResponseBody.create(response.body().contentType(), data.getBytes());
        String cacheControl = response.headers().get("cache-control");
        boolean isCache = cacheControl != null && "public".equals(cacheControl.toLowerCase());
        if (response.code() == HttpStatus.SEE_OTHER.value()) {
            // The rebuilt response keeps response.body() rather than the body built above, so
            // callers still read the server's own payload.
            response = response.newBuilder().code(HttpStatus.OK.value()).body(response.body()).build();
        }
        return response;
    }
}
