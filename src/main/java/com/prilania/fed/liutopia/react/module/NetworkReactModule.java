/*
 * Turns React Native calls into HTTP requests and settles the JS promise with the response text.
 * request checks connectivity and arguments, then joins the ReactDataManager domain and the api
 * path. It sends the call through an RnNetworkHelper that is built once and reused, choosing the
 * method from the lower-cased type. A listener from getRnNetworkListener caches each parsed body
 * by request path before resolving. uploadFile builds a multipart form itself and sends it through
 * the PDIDataManager gateway client, which supplies its own domain.
 */
package com.prilania.fed.liutopia.react.module;

import android.util.Log;

import com.jalsania.apigetway.utils.JsonUtils;
import com.jalsania.base.BaseResponse;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.google.gson.Gson;
import com.prilania.fed.base.model.data.NetDataManager;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.react.ReactDataManager;
import com.prilania.fed.react.helper.ReactNativeHelper;
import com.prilania.fed.react.helper.RnNetworkHelper;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 封装RN网络请求
 */
public class NetworkReactModule extends ReactContextBaseJavaModule {

    private static final String MODULE_NAME = "NetworkReactModule";
    /**
     * Built on the first request call from the ReactDataManager OkHttpClient and reused
     * afterwards; uploadFile does not use it.
     */
    private RnNetworkHelper mRnNetworkHelper;

    public NetworkReactModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void request(String api, String type, ReadableMap params, Promise promise) {
        // Connectivity is checked before the arguments, so an offline call with a null api rejects
        // with the network message.
        if (!NetworkUtils.isNetworkConnected(ReactDataManager.getInstance().getContext())) {
            promise.reject("网络异常，请稍后重试");
            return;
        }

        // Only api and type are required; params may be null and is handled per method below.
        if (api == null || type == null) {
            promise.reject("请求参数异常");
            return;
        }

        if (mRnNetworkHelper == null) {
            mRnNetworkHelper = new RnNetworkHelper(ReactDataManager.getInstance().getOkHttpClient());
        }

        // No separator is inserted, so the URL is exactly the domain text followed by the api
        // text.
        String url = ReactDataManager.getInstance().getDomain() + api;
        Log.i("RnTest", url);
        // Matching ignores case: "POST" becomes "post" and hits RequestType.POST; anything else
        // rejects in the default branch.
        switch (type.toLowerCase()) {
            case RequestType.GET:
                mRnNetworkHelper.getDataAsync(url, ReactNativeHelper.rnReadableMapToHashMap(params), getRnNetworkListener(promise));
                break;
            case RequestType.POST:
                // The params map is sent as a JSON string; when params is null, or serializing
                // returns null, the body is the empty string.
                String postParamBody = params != null ? JsonUtils.toJSONString(ReactNativeHelper.rnReadableMapToHashMap(params)) : null;
                if (postParamBody == null)
                    postParamBody = "";
                mRnNetworkHelper.postDataWithRequestBody(postParamBody, url, getRnNetworkListener(promise));
                break;
            case RequestType.PUT:
                String putParamBody = params != null ? JsonUtils.toJSONString(ReactNativeHelper.rnReadableMapToHashMap(params)) : null;
                if (putParamBody == null)
                    putParamBody = "";
                // PUT and DELETE pass the same JSON string, but to the helper's form-body methods.
                mRnNetworkHelper.putDataWithFormBody(putParamBody, url, getRnNetworkListener(promise));
                break;
            case RequestType.DELETE:
                String deleteParamBody = params != null ? JsonUtils.toJSONString(ReactNativeHelper.rnReadableMapToHashMap(params)) : null;
                if (deleteParamBody == null)
                    deleteParamBody = "";
                mRnNetworkHelper.deleteDataWithFormBody(deleteParamBody, url, getRnNetworkListener(promise));
                break;
            default:
                promise.reject("不支持的请求类型");
                break;
        }
    }

    @ReactMethod
    public void uploadFile(String url, String filePath, ReadableMap params, Promise promise) {
        //文件转换成 RequestBody
        File uploadFile = new File(filePath);
        // A missing file rejects with an empty message before any request is built.
        if (!uploadFile.exists()) {
            promise.reject("");
            return;
        }

        // The MIME type comes from a case-sensitive suffix check, so "a.PNG" falls through to
        // application/octet-stream.
        String type;
        if (uploadFile.getName().endsWith(".png")) {
            type = "image/png";
        } else if (uploadFile.getName().endsWith(".jpg")) {
            type = "image/jpg";
        } else if (uploadFile.getName().endsWith(".mp4")) {
            type = "video/mp4";
        } else {
            type = "application/octet-stream";
        }

        final RequestBody requestFile =
                RequestBody.create(MediaType.parse(type), uploadFile);

        //构建表单
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes in the form field "file", under its own file name.
        builder.addFormDataPart("file", uploadFile.getName(), requestFile);

        // Extra params are added as one JSON part with no form-data name of its own.
        if (params != null) {
            builder.addPart(
                    RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                            JsonUtils.toJSONString(params.toHashMap())));
        }

        MultipartBody body = builder.build();
        // The domain here comes from the PDI gateway config, not from ReactDataManager as in
        // request.
        Request request = new Request.Builder().url(PDIDataManager.getSingleton().getApiGateway().getApiConfig().getDomain() + url).post(body).build();
        PDIDataManager.getSingleton().getApiGateway().getClientBuilder().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                promise.reject("");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx response rejects with the server's body text as the message, so JS can
                // see the error payload.
                if (response.isSuccessful()) {
                    promise.resolve(response.body().string());
                } else {
                    promise.reject(response.body().string());
                }
            }
        });
    }

    /**
     * Each request gets its own listener bound to its promise; with a null promise both callbacks
     * do nothing.
     */
    protected RnNetworkHelper.INetworkListener getRnNetworkListener(Promise promise) {
        return new RnNetworkHelper.INetworkListener() {
            @Override
            public void onSucceeded(Response okHttpResponse) {//加载成功
                try {
                    if (promise == null) {
                        return;
                    }
                    // The body can be read only once, so the same content string feeds both the
                    // cache and resolve.
                    if (okHttpResponse.body() != null) {
                        String content = okHttpResponse.body().string();

                        // 按请求路径缓存接口返回数据
                        NetDataManager.init().cacheApiData(okHttpResponse.request().url().uri().getPath(), new Gson().fromJson(content, BaseResponse.class));

                        // The promise resolves only after caching; if Gson fails to parse the
                        // content, the catch below leads to a reject even though the body was
                        // read.
                        promise.resolve(content);
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached when the body is null or any step above throws.
                promise.reject("获取数据异常");
            }

            @Override
            public void onFailed(String error_msg) {
                if (promise != null) {
                    promise.reject(error_msg);
                }
            }
        };
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Values are lower case because request lower-cases type before matching.
     */
    interface RequestType {
        String GET = "get";
        String POST = "post";
        String PUT = "put";
        String DELETE = "delete";
    }
}
