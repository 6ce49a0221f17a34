package com.jalsania.apigetway;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.jalsania.apigetway.convert.MyGsonConverterFactory;
import com.jalsania.apigetway.entity.HttpHeaders;
import com.jalsania.apigetway.interceptor.CacheInterceptor;
import com.jalsania.apigetway.interceptor.CheckSignInterceptor;
import com.jalsania.apigetway.interceptor.PackageSignInterceptor;
import com.jalsania.apigetway.interfaces.SecurityApi;
import com.jalsania.apigetway.listener.ApiGetwayListener;
import com.jalsania.apigetway.operation.SecurityOperation;
import com.jalsania.apigetway.utils.DeviceUtil;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The API gateway client: one OkHttp client whose network interceptors sign every request
 * (PackageSignInterceptor) and hand every answer to the converter (CheckSignInterceptor, with
 * CacheInterceptor turning a held 303 into 200), and the Retrofit *Api interfaces made from it
 * against the domain of the chosen environment (ApiConfig). Call create() before createApi().
 */
@NBSInstrumented
public class ApiGateway {

    private static final long DEFAULT_TIMEOUT = 30;
    private static final String MODEL_NAME = "ANDROID";

    private final Context mContext;

    private final ApiConfig mApiConfig;

    private final ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    private final PackageSignInterceptor mPackageSignInterceptor = new PackageSignInterceptor();

    private final CheckSignInterceptor mCheckSignInterceptor = new CheckSignInterceptor();

    private final OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder()
            .followRedirects(true)
            .addInterceptor(new CacheInterceptor())
            .addNetworkInterceptor(mPackageSignInterceptor)
            .addNetworkInterceptor(mCheckSignInterceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

    private OkHttpClient mHttpClient;

    private SecurityOperation mSecurityOperation;

    public ApiGateway(Context context, ApiConfig apiConfig) {
        this.mContext = context;
        this.mApiConfig = apiConfig;
        this.mImplApiGetWayPreferencesHelper = new ImplApiGetWayPreferencesHelper(context);
    }

    public ApiConfig getApiConfig() {
        return mApiConfig;
    }

    /**
     * Fills every header the caller leaves empty (environment from the ApiConfig, device id,
     * app version, the stored token), hands them to both sign interceptors and builds the client.
     * A null argument is an empty header set.
     */
    public void create(HttpHeaders headers) {
        if (headers == null) {
            headers = new HttpHeaders();
        }
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setX_CHJ_User_Agent(headers.getX_CHJ_User_Agent() != null ? headers.getX_CHJ_User_Agent() : "undefined");
        httpHeaders.setX_CHJ_Env(mApiConfig.getEnvironment());
        httpHeaders.setX_CHJ_Version(TextUtils.isEmpty(headers.getX_CHJ_Version()) ? "0.1-20160523142212" : headers.getX_CHJ_Version());
        httpHeaders.setContent_Language(TextUtils.isEmpty(headers.getContent_Language()) ? "zh-CN" : headers.getContent_Language());
        httpHeaders.setX_CHJ_Deviceid(TextUtils.isEmpty(headers.getX_CHJ_Deviceid()) ? DeviceUtil.getDeviceId(mContext) : headers.getX_CHJ_Deviceid());
        httpHeaders.setX_CHJ_APP_Version(TextUtils.isEmpty(headers.getX_CHJ_APP_Version()) ? packageCode() : headers.getX_CHJ_APP_Version());
        httpHeaders.setX_CHJ_TOKEN(TextUtils.isEmpty(headers.getX_CHJ_TOKEN()) ? mImplApiGetWayPreferencesHelper.getHeadToken() : headers.getX_CHJ_TOKEN());
        // Key id and HMAC key stay unset unless given, so every request signs with the stored key
        // suite, also one that arrives after this call.
        httpHeaders.setX_CHJ_HAC_KEY(headers.getX_CHJ_HAC_KEY());
        httpHeaders.setX_CHJ_KEY(headers.getX_CHJ_KEY());
        httpHeaders.setContent_Type(TextUtils.isEmpty(headers.getContent_Type()) ? "application/json" : headers.getContent_Type());
        httpHeaders.setX_CHJ_ModelName(TextUtils.isEmpty(headers.getX_CHJ_ModelName()) ? MODEL_NAME : headers.getX_CHJ_ModelName());
        httpHeaders.setX_CHJ_DeviceModel(TextUtils.isEmpty(headers.getX_CHJ_DeviceModel()) ? Build.MODEL : headers.getX_CHJ_DeviceModel());

        mCheckSignInterceptor.setImplApiGetWayPreferencesHelper(mImplApiGetWayPreferencesHelper);
        mPackageSignInterceptor.setImplApiGetWayPreferencesHelper(mImplApiGetWayPreferencesHelper);
        mCheckSignInterceptor.setHttpHeaders(httpHeaders);
        mPackageSignInterceptor.setHttpHeaders(httpHeaders);

        mHttpClient = NBSOkHttp3Instrumentation.builderInit(mClientBuilder);
    }

    /**
     * Retrofit service against baseUrl (a domain such as getApiConfig().getDomain()), on the
     * client that create() built, with the gateway's Gson converter and RxJava call adapter.
     */
    public <T> T createApi(Class<T> clazz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(mHttpClient)
                .addConverterFactory(MyGsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    /**
     * The signing client that create() built, for calls made without Retrofit.
     */
    public OkHttpClient getClientBuilder() {
        return mHttpClient;
    }

    /**
     * 激活密钥套件: the answer goes to the listener; ApiUtils.onKeySuiteData checks and stores it.
     */
    public void activationSecurity(ApiGetwayListener apiGetwayListener) {
        if (mSecurityOperation == null) {
            mSecurityOperation = new SecurityOperation(mContext, createApi(SecurityApi.class, mApiConfig.getDomain()));
        }
        mSecurityOperation.activationSecurity(apiGetwayListener);
    }

    /**
     * The headers every request is signed with; changing a field (the token after sign-in)
     * changes the next request.
     */
    public HttpHeaders getHttpHeaders() {
        return mPackageSignInterceptor.getHttpHeaders();
    }

    /**
     * 获得版本号，比如（1.1.1）; "0.0.0" when the package cannot be read.
     */
    private String packageCode() {
        try {
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            exception.printStackTrace();
        }
        return "0.0.0";
    }
}
