/*
 * Builds the shared OkHttp client and the header set handed to the two signing interceptors. One
 * static OkHttpClient.Builder is shared by every instance, and constructors and setters (DNS,
 * cache, logging) mutate it. create() fills a fresh FedHttpHeaders by taking each caller value or
 * a fallback from the config, the device or stored preferences. It then gives that set and the
 * preferences helper to both static interceptors and builds mHttpClient from the builder as it
 * stands. Configuration calls should therefore precede create(). Because the builder and
 * interceptors are static, each later create() passes its headers to the same interceptor objects.
 */
package com.prilania.fed.sdk.track.network.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.network.interceptor.FedCheckSignInterceptor;
import com.prilania.fed.sdk.track.network.interceptor.FedPackageSignInterceptor;

import com.prilania.fed.sdk.track.network.utils.ImplFedApiPreferencesHelper;
import com.prilania.fed.sdk.track.util.DeviceUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

@NBSInstrumented
public class FedBaseApi {

    /**
     * Connect timeout in seconds, applied to the shared builder below.
     */
    private static final long DEFAULT_TIMEOUT = 30;
    private static final String MODEL_NAME = "ANDROID";

    protected FedApiConfig mFedApiConfig;

    private ImplFedApiPreferencesHelper mImplFedApiPreferencesHelper;
    /**
     * Static and volatile so the Builder's default constructor and packageCode see whichever
     * context the latest constructor stored, from any thread.
     */
    static volatile Context mApplicationContext;


    /**
     * Static, so every instance and every client built from mClientBuilder share this interceptor
     * object.
     */
    protected static FedPackageSignInterceptor mFedPackageSignInterceptor = new FedPackageSignInterceptor();

    protected static FedCheckSignInterceptor mFedCheckSignInterceptor = new FedCheckSignInterceptor();


    /**
     * The package-sign interceptor is added before the check-sign interceptor, and OkHttp runs
     * network interceptors in the order they were added.
     */
    protected static final OkHttpClient.Builder mClientBuilder = new OkHttpClient.Builder()
            .followRedirects(true)
            .addNetworkInterceptor(mFedPackageSignInterceptor)
            .hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    if ("https://api-app.vendor.example".equals(hostname)
                            || "https://iot-api-app-ontest-b.vendor.example".equals(hostname)
                            || "https://iot-api-app-testone.vendor.example".equals(hostname)
                            || "https://iot-api-app-test.vendor.example".equals(hostname)
                            || "https://iot-api-app-dev.vendor.example".equals(hostname)) {
                        return true;
                    }
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            })
            .addNetworkInterceptor(mFedCheckSignInterceptor)
            .retryOnConnectionFailure(true)
            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);


    protected OkHttpClient mHttpClient = null;

    /**
     * Uses the default configuration, which resolves to production. Unlike the other constructor,
     * it adds no logging interceptor.
     */
    public FedBaseApi(Context apiConfig) {
        FedBaseApi.mApplicationContext = apiConfig;
        mFedApiConfig = new FedApiConfig.Builder().build();
        mImplFedApiPreferencesHelper = new ImplFedApiPreferencesHelper(FedBaseApi.mApplicationContext);
    }

    public FedBaseApi(Context apiConfig, FedApiConfig fedApiConfig) {
        FedBaseApi.mApplicationContext = apiConfig;
        this.mFedApiConfig = fedApiConfig;
        mImplFedApiPreferencesHelper = new ImplFedApiPreferencesHelper(FedBaseApi.mApplicationContext);
        // Each construction through this overload appends one more logging interceptor to the
        // shared builder; at level NONE it logs nothing.
        if (mClientBuilder != null) {
            // 是否打开正在网络日志输出
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.NONE);
            mClientBuilder.addNetworkInterceptor(loggingInterceptor);
        }
    }

    public ImplFedApiPreferencesHelper getImplFedApiPreferencesHelper() {
        return mImplFedApiPreferencesHelper;
    }

    /**
     * Falls back to a default production config when the field is null, so create() reads a
     * non-null config.
     */
    public FedApiConfig getApiConfig() {
        if (mFedApiConfig == null) {
            mFedApiConfig = new FedApiConfig.Builder().build();
        }
        return mFedApiConfig;
    }


    /**
     * A null dns is ignored and the builder keeps its current resolver. Call this before create()
     * for it to affect mHttpClient.
     */
    public void setHttpDns(Dns dns) {
        if (mClientBuilder != null) {
            if (dns != null) {
                mClientBuilder.dns(dns);
            }

        }
    }

    /**
     * Attaches an OkHttp disk cache limited to maxSize bytes. Each call replaces the previous
     * cache on the shared builder.
     */
    public void setNetCache(File cacheDirectory, int maxSize) {
        if (mClientBuilder != null) {

            // 设置缓存
            Cache cache = new Cache(cacheDirectory, maxSize);
            mClientBuilder.cache(cache);
        }
    }


    /**
     * A null argument becomes an empty header set, so every field below takes its fallback.
     */
    public void create(FedHttpHeaders fedHttpHeaders) {
        if (fedHttpHeaders == null) {
            fedHttpHeaders = new FedHttpHeaders();
        }

        // 初始化信息
        FedHttpHeaders httpHeaders = new FedHttpHeaders();

        // The user agent is checked for null only, not emptiness, so an empty string from the
        // caller is kept.
        if (fedHttpHeaders != null && fedHttpHeaders.getX_CHJ_User_Agent() != null) {
            httpHeaders.setX_CHJ_User_Agent(fedHttpHeaders.getX_CHJ_User_Agent());
        } else {
            httpHeaders.setX_CHJ_User_Agent("undefined");
        }

        // 默认环境
        String enviroment = "prod";
        if (getApiConfig() != null) {
            // Mirrors FedApiConfig.getDomain. Official 2 sends env "test" while its URL is
            // domainQA, and any value outside 2 to 6 sends "prod".
            switch (getApiConfig().getOfficial()) {
                case 2: // qa
                    enviroment = "test";
                    break;
                case 3: // dev
                    enviroment = "dev";
                    break;
                case 4: // ontest
                    enviroment = "ontest";
                    break;
                case 5: // testone
                    enviroment = "testone";
                    break;
                case 6: // testtwo
                    enviroment = "testtwo";
                    break;
                default: // prod
                    enviroment = "prod";
                    break;
            }
        }
        // 读取信息
        httpHeaders.setX_CHJ_Env(enviroment);
        // Each header takes the caller's value unless it is null or empty. For example, a blank
        // token falls back to the token stored in preferences, while a supplied token wins.
        httpHeaders.setX_CHJ_Version(TextUtils.isEmpty(fedHttpHeaders.getX_CHJ_Version()) ? "0.1-20160523142212" : fedHttpHeaders.getX_CHJ_Version());
        httpHeaders.setContent_Language(TextUtils.isEmpty(fedHttpHeaders.getContent_Language()) ? "zh-CN" : fedHttpHeaders.getContent_Language());
        httpHeaders.setX_CHJ_Deviceid(TextUtils.isEmpty(fedHttpHeaders.getX_CHJ_Deviceid()) ? DeviceUtils.getDeviceId(mApplicationContext) : fedHttpHeaders.getX_CHJ_Deviceid());
        // String concatenation turns a null versionName from packageCode into the text "null".
        httpHeaders.setX_CHJ_APP_Version(TextUtils.isEmpty(fedHttpHeaders.getX_CHJ_APP_Version()) ? packageCode() + "" : fedHttpHeaders.getX_CHJ_APP_Version());
        httpHeaders.setX_CHJ_TOKEN(TextUtils.isEmpty(fedHttpHeaders.getX_CHJ_TOKEN()) ? mImplFedApiPreferencesHelper.getHeadToken() : fedHttpHeaders.getX_CHJ_TOKEN());
        httpHeaders.setX_CHJ_HAC_KEY(TextUtils.isEmpty(fedHttpHeaders.getX_CHJ_HAC_KEY()) ? mImplFedApiPreferencesHelper.getHacKEY() : fedHttpHeaders.getX_CHJ_HAC_KEY());
        httpHeaders.setX_CHJ_KEY(TextUtils.isEmpty(fedHttpHeaders.getX_CHJ_KEY()) ? mImplFedApiPreferencesHelper.getKeyId() : fedHttpHeaders.getX_CHJ_KEY());
        httpHeaders.setX_CHJ_HAC_AES_ID(TextUtils.isEmpty(fedHttpHeaders.getX_CHJ_HAC_AES_ID()) ? mImplFedApiPreferencesHelper.getAesKEY() : fedHttpHeaders.getX_CHJ_HAC_AES_ID());
        httpHeaders.setContent_Type(TextUtils.isEmpty(fedHttpHeaders.getContent_Type()) ? "application/json" : fedHttpHeaders.getContent_Type());
        httpHeaders.setX_CHJ_ModelName(TextUtils.isEmpty(fedHttpHeaders.getX_CHJ_ModelName()) ? MODEL_NAME : fedHttpHeaders.getX_CHJ_ModelName());
        httpHeaders.setX_CHJ_DeviceModel(TextUtils.isEmpty(fedHttpHeaders.getX_CHJ_DeviceModel()) ? Build.MODEL : fedHttpHeaders.getX_CHJ_DeviceModel());

        mFedCheckSignInterceptor.setImplFedApiPreferencesHelper(mImplFedApiPreferencesHelper);
        mFedPackageSignInterceptor.setImplApiGetWayPreferencesHelper(mImplFedApiPreferencesHelper);
        mFedCheckSignInterceptor.setHttpHeaders(httpHeaders);
        mFedPackageSignInterceptor.setHttpHeaders(httpHeaders);

        // The instanceof test is true for the declared builder type, so the client comes from
        // NBSOkHttp3Instrumentation.builderInit on the shared builder.
        mHttpClient = mClientBuilder instanceof OkHttpClient.Builder ? NBSOkHttp3Instrumentation.builderInit(mClientBuilder) : mClientBuilder.build();
    }

    /**
     * Builds a new client from the shared builder on each call, so it includes builder changes
     * made after create(). Despite its name, it returns a client, not a builder.
     */
    public OkHttpClient getClientBuilder() {
        OkHttpClient okHttpClient;
        if (mClientBuilder != null) {
            okHttpClient = mClientBuilder instanceof OkHttpClient.Builder ? NBSOkHttp3Instrumentation.builderInit(mClientBuilder) : mClientBuilder.build();
        } else {
            okHttpClient = mHttpClient;
        }
        return okHttpClient;
    }


    /**
     * Replaces headers on the package-sign interceptor only; the check-sign interceptor keeps the
     * set from the last create().
     */
    public void setHttpHeaders(FedHttpHeaders fedHttpHeaders) {
        mFedPackageSignInterceptor.setHttpHeaders(fedHttpHeaders);
    }

    /**
     * Reads back from the package-sign interceptor, so it reflects the last create() or
     * setHttpHeaders, whichever ran later.
     */
    public FedHttpHeaders getHttpHeaders() {
        return mFedPackageSignInterceptor.getHttpHeaders();
    }

    /**
     * 获得版本号，比如（1.1.1）
     */
    public String packageCode() {
        // Returned when there is no context or the package lookup throws; a found package returns
        // its versionName as is.
        String pkName = "0.0.0";
        if (mApplicationContext != null) {
            PackageManager pm = mApplicationContext.getPackageManager();
            try {
                PackageInfo packageInfo = pm.getPackageInfo(mApplicationContext.getPackageName(), 0);
                return packageInfo.versionName;
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }
        }
        return pkName;
    }

    /**
     * Extra headers go to the package-sign interceptor only.
     */
    public void setExHeader(Map<String, String> exHeader) {
        mFedPackageSignInterceptor.setExpendHeader(exHeader);
    }


}
