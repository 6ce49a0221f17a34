package com.prilania.fed.react.helper;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Runs the requests of the RN network module on the given OkHttp client (its interceptors add the
 * gateway's headers and token). Results come back on OkHttp's thread.
 */
public class RnNetworkHelper {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient mOkHttpClient;

    public RnNetworkHelper(OkHttpClient okHttpClient) {
        mOkHttpClient = okHttpClient;
    }

    /**
     * GET with the params as query parameters.
     */
    public void getDataAsync(String url, Map<String, Object> params, INetworkListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            listener.onFailed("请求地址错误");
            return;
        }
        HttpUrl.Builder builder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    builder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        enqueue(new Request.Builder().url(builder.build()).get().build(), listener);
    }

    /**
     * POST with the JSON text as body.
     */
    public void postDataWithRequestBody(String json, String url, INetworkListener listener) {
        Request request = build(url, listener);
        if (request != null) {
            enqueue(request.newBuilder().post(RequestBody.create(JSON, json)).build(), listener);
        }
    }

    /**
     * PUT with the JSON text as body.
     */
    public void putDataWithFormBody(String json, String url, INetworkListener listener) {
        Request request = build(url, listener);
        if (request != null) {
            enqueue(request.newBuilder().put(RequestBody.create(JSON, json)).build(), listener);
        }
    }

    /**
     * DELETE with the JSON text as body.
     */
    public void deleteDataWithFormBody(String json, String url, INetworkListener listener) {
        Request request = build(url, listener);
        if (request != null) {
            enqueue(request.newBuilder().delete(RequestBody.create(JSON, json)).build(), listener);
        }
    }

    private Request build(String url, INetworkListener listener) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            listener.onFailed("请求地址错误");
            return null;
        }
        return new Request.Builder().url(httpUrl).build();
    }

    private void enqueue(Request request, INetworkListener listener) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailed("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx answer is a failure with its status code and message.
                if (response.isSuccessful()) {
                    listener.onSucceeded(response);
                } else {
                    listener.onFailed(response.code() + " " + response.message());
                    response.close();
                }
            }
        });
    }

    public interface INetworkListener {
        void onSucceeded(Response okHttpResponse);

        void onFailed(String error_msg);
    }
}
