/*
 * Process-wide holder for the Retrofit-style APIs the SDK uses to upload logs and device data.
 * init must run first. It builds the FedTrackApi gateway from the configured server URL, adds body
 * logging outside "prod", stores the device id in preferences and headers, and creates the
 * log-upload API. The createXxxApi methods then build each API lazily, once, against the shared
 * gateway and the OkHttp client from LiTrack's config. The getters return null until the matching
 * create call has run.
 */
package com.prilania.fed.sdk.track.manager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.network.DeviceIpApi;
import com.prilania.fed.sdk.track.network.DeviceUpApi;
import com.prilania.fed.sdk.track.network.LogUpApi;
import com.prilania.fed.sdk.track.network.api.FedApiConfig;
import com.prilania.fed.sdk.track.network.api.FedHttpHeaders;
import com.prilania.fed.sdk.track.network.api.FedTrackApi;
import com.prilania.fed.sdk.track.network.utils.ImplFedApiPreferencesHelper;

import okhttp3.logging.HttpLoggingInterceptor;

public class FedTrackApiManager {

    private FedTrackApi mFedTrackApi;
    private LogUpApi mAppApi;
    private DeviceUpApi mDeviceUpApi;
    private ImplFedApiPreferencesHelper mImplFedApiPreferencesHelper;
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile FedTrackApiManager sInstance;
    private DeviceIpApi mDeviceIpApi;
    private LiTrack mLiTrack;

    public static FedTrackApiManager getInstance() {
        if (sInstance == null) {
            synchronized (FedTrackApiManager.class) {
                if (sInstance == null) {
                    sInstance = new FedTrackApiManager();
                }
            }
        }
        return sInstance;
    }

    private FedTrackApiManager() {
    }

    /**
     * Calling init again replaces the gateway. The API fields already created are kept, because
     * the create methods skip non-null fields.
     */
    public void init(LiTrack liTrack, String deviceId) {
        mLiTrack = liTrack;
        // The environment name is read but does not change the domain: getApiConfig returns the
        // configured server URL in every case.
        FedApiConfig ampApiConfig = getApiConfig(getOfficialLine());
        mFedTrackApi = new FedTrackApi(liTrack.getContext(), ampApiConfig);

        // Outside "prod", full request and response bodies are logged, which lets testers see
        // upload payloads.
        if (!getOfficialLine().equals("prod")) {
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            // 添加日志拦截器
            FedTrackApi fedTrackApi1 = mFedTrackApi;
            fedTrackApi1.addInterceptor(httpLoggingInterceptor);
        }

        mImplFedApiPreferencesHelper = new ImplFedApiPreferencesHelper(liTrack.getContext());
        mImplFedApiPreferencesHelper.setDeviceId(deviceId);
        FedHttpHeaders fedHttpHeaders = new FedHttpHeaders();
        fedHttpHeaders.setX_CHJ_Deviceid(deviceId);
        // The gateway is created with the device-id header before createAppApi, since createApi
        // needs mFedTrackApi built.
        mFedTrackApi.create(fedHttpHeaders);
        createAppApi(ampApiConfig.getDomain());

    }

    /**
     * Same lookup as DeviceIdManager.getOfficialLine: meta-data OFFICIAL_LINE, with "prod" as the
     * fallback when it is absent or empty.
     */
    public static String getOfficialLine() {
        String official_line = "prod";
        try {
            ApplicationInfo ai = LiTrack.sharedInstance().getContext().getPackageManager().getApplicationInfo(LiTrack.sharedInstance().getContext().getPackageName(), 128);
            if (ai != null && ai.metaData != null) {
                official_line = ai.metaData.getString("OFFICIAL_LINE");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return !TextUtils.isEmpty(official_line) ? official_line : "prod";
    }


    // 所有环境均使用同一域名：初始化 SDK 时传入的上报地址
    private static FedApiConfig getApiConfig(String official) {
        switch (official) {
            case "dev":
            case "ontest":
            case "test":
            case "prod":
            default:
                return new FedApiConfig.Builder()
                        .domain(LiTrack.sharedInstance().getConfigOptions().getmServerUrl())
                        .build();
        }
    }


    public FedTrackApi getApiGateway() {
        return mFedTrackApi;
    }


    /**
     * Builds the API only on the first call. A later call with another domain returns with the
     * first API kept. It needs both init's gateway and mLiTrack, which init sets.
     */
    public void createAppApi(String domain) {
        if (mFedTrackApi == null)
            throw new IllegalArgumentException("NetWorkDataManager have not init");
        if (mAppApi == null) {
            mAppApi = mFedTrackApi.createApi(LogUpApi.class, domain, mLiTrack.getConfigOptions().getOkHttpClient());
        }
    }

    /**
     * Called by DeviceIdManager with its own environment-based host; the first domain passed wins.
     */
    public void createDeviceApi(String domain) {
        if (mFedTrackApi == null)
            throw new IllegalArgumentException("NetWorkDataManager have not init");
        if (mDeviceUpApi == null) {
            mDeviceUpApi = mFedTrackApi.createApi(DeviceUpApi.class, domain, mLiTrack.getConfigOptions().getOkHttpClient());
        }
    }

    /**
     * Same once-only pattern for the device-IP API; getDeviceIpApi stays null until this has run.
     */
    public void createDeviceIpApi(String domain) {
        if (mFedTrackApi == null)
            throw new IllegalArgumentException("NetWorkDataManager have not init");
        if (mDeviceIpApi == null) {
            mDeviceIpApi = mFedTrackApi.createApi(DeviceIpApi.class, domain, mLiTrack.getConfigOptions().getOkHttpClient());
        }
    }

    public LogUpApi getAppApi() {
        return mAppApi;
    }


    public DeviceUpApi getDeviceApi() {
        return mDeviceUpApi;
    }




    public DeviceIpApi getDeviceIpApi() {
        return mDeviceIpApi;
    }

    public ImplFedApiPreferencesHelper getImplFedApiPreferencesHelper() {
        return mImplFedApiPreferencesHelper;
    }

}
