/*
 * Builds the device-IP Retrofit API through FedTrackApiManager using the server URL from LiTrack's
 * config options, then immediately fetches the device's IP/geo data. init must run first, because
 * getDeviceIp reads the static mDeviceIpApi that init assigns and silently does nothing while it
 * is null. A successful reply is turned into a GeoBean and committed as JSON text to the
 * CollectionGeo held by LiTrack.
 */
package com.prilania.fed.sdk.track.network;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.bean.GeoBean;
import com.prilania.fed.sdk.track.collection.CollectionGeo;
import com.prilania.fed.sdk.track.manager.FedTrackApiManager;
import com.prilania.fed.sdk.track.network.api.FedApiConfig;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.util.FedLog;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceIpManager {

    private static final String TAG = "DeviceIpManager";

    /**
     * Shared across calls; set only by init and null until then.
     */
    private static DeviceIpApi mDeviceIpApi;

    public static void init() {
        FedTrackApiManager.getInstance().createDeviceIpApi(getAmpApiConfig(getOfficialLine()).getDomain());
        mDeviceIpApi = FedTrackApiManager.getInstance().getDeviceIpApi();
        getDeviceIp();
    }

    /**
     * Reads the OFFICIAL_LINE application meta-data value. A missing bundle, a missing key, an
     * empty value or an unknown package name all yield "prod".
     */
    public static String getOfficialLine() {

        String env_local = "prod";
        String env;

        try {
            ApplicationInfo ai = LiTrack.sharedInstance().getContext().getPackageManager().
                    getApplicationInfo(LiTrack.sharedInstance().getContext().getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null) {
                env = ai.metaData.getString("OFFICIAL_LINE");
            } else {
                env = "prod";
            }

        } catch (PackageManager.NameNotFoundException e) {
            env = "prod";
        }
        // TextUtils.isEmpty also covers the null returned when the key is absent from the
        // meta-data bundle.
        if (!TextUtils.isEmpty(env)) {
            env_local = env;
        }
        return env_local;
    }

    private static FedApiConfig getAmpApiConfig(String officialLine) {
        // 所有环境使用同一域名：初始化 SDK 时传入的上报地址
        return new FedApiConfig.Builder().domain(LiTrack.sharedInstance().getConfigOptions().getmServerUrl()).build();
    }

    private static void getDeviceIp() {
        if (mDeviceIpApi == null) return;
        // The request runs on the IO scheduler, and its callbacks are delivered on the Android
        // main thread.
        mDeviceIpApi.getDeviceIp()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FedTrackRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(FedBaseResponse<Object> response) {
                        // Only code 10000 with non-null data is stored; any other successful reply
                        // is dropped without logging.
                        if (response.getCode() == 10000 && response.getData() != null) {
                            GeoBean geoBean = new GeoBean(response.getData().toString());
                            CollectionGeo appGeo = LiTrack.sharedInstance().getAppGeo();
                            JSONObject json = geoBean.toJSON();
                            appGeo.commit(!(json instanceof JSONObject) ? json.toString() : NBSJSONObjectInstrumentation.toString(json));
                        }
                    }

                    @Override
                    public void onAmFailed(FedBaseResponse<Object> response) {
                        FedLog.i(TAG, "Apply onFail");
                    }
                });
    }

}
