/*
 * Creates a fresh device id and reports the device's details to a device-registration endpoint in
 * the background. getDeviceId makes a random id, builds the device API through FedTrackApiManager,
 * starts the upload and returns the id without waiting for the upload. The host is chosen from the
 * OFFICIAL_LINE manifest meta-data. The upload result is ignored on both success and failure.
 */
package com.prilania.fed.sdk.track.manager;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.network.DeviceUpApi;
import com.prilania.fed.sdk.track.network.api.FedApiConfig;
import com.prilania.fed.sdk.track.network.listener.FedRequestListener;
import com.prilania.fed.sdk.track.network.req.FedDeviceInfoReq;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.util.AppInfoUtils;
import com.prilania.fed.sdk.track.util.DementionUtils;
import com.prilania.fed.sdk.track.util.DeviceUtils;
import com.prilania.fed.sdk.track.util.FedMacUtil;

import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceIdManager {

    /**
     * Shared static reference, reassigned from FedTrackApiManager on every getDeviceId call and
     * read by upLoadAppKey.
     */
    private static DeviceUpApi mDeviceUpApi;

    /**
     * Each call yields a new 32-character hex id (a random UUID with its four dashes removed), so
     * the id is not stable across calls unless the caller stores it.
     */
    public static String getDeviceId(String clientId) {
        String deviceId = UUID.randomUUID().toString().replace("-", "");
        // init must run before upLoadAppKey, because it is what sets mDeviceUpApi.
        init();
        upLoadAppKey(deviceId, clientId);
        return deviceId;
    }

    private static void init() {
        // createDeviceApi builds the API only once and throws IllegalArgumentException if
        // FedTrackApiManager.init has not run. After the first call, the domain chosen here no
        // longer changes anything.
        FedTrackApiManager.getInstance().createDeviceApi(getAmpApiConfig(getOfficialLine()).getDomain());
        mDeviceUpApi = FedTrackApiManager.getInstance().getDeviceApi();
    }

    public static String getOfficialLine() {
        String official_line = "prod";
        try {
            // 128 is PackageManager.GET_META_DATA, which is needed for ai.metaData to be filled.
            ApplicationInfo ai = LiTrack.sharedInstance().getContext().getPackageManager().getApplicationInfo(LiTrack.sharedInstance().getContext().getPackageName(), 128);
            if (ai != null && ai.metaData != null) {
                official_line = ai.metaData.getString("OFFICIAL_LINE");
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        // A missing package, missing meta-data or missing OFFICIAL_LINE key all give "prod", so
        // the switch below never sees null.
        return !TextUtils.isEmpty(official_line) ? official_line : "prod";
    }

    private static FedApiConfig getAmpApiConfig(String official) {
        // "dev", "ontest" and "test" go to the ontest host with official(4). Any other value, for
        // example "staging", uses the production host.
        switch (official) {
            case "dev":
            case "ontest":
            case "test":
                return new FedApiConfig.Builder()
                        .domainONTEST("https://id-ontest.sdk.example")
                        .official(4)
                        .build();
            case "prod":
            default:
                return new FedApiConfig.Builder()
                        .domain("https://id.sdk.example")
                        .build();
        }
    }

    // 上报设备信息
    private static void upLoadAppKey(String deviceId, String clientId) {
        FedDeviceInfoReq data = new FedDeviceInfoReq();
        // The Android id is sent twice: as a flat field and wrapped in an AndroidId object.
        data.setAndroid_id(DeviceUtils.getAndroidId(LiTrack.sharedInstance().getContext()));
        data.setAndroid(new FedDeviceInfoReq.AndroidId(DeviceUtils.getAndroidId(LiTrack.sharedInstance().getContext())));
        data.setMac(FedMacUtil.getMac(LiTrack.sharedInstance().getContext()));
        data.setImei(DeviceUtils.getIMEI(LiTrack.sharedInstance().getContext()));
        data.setDevice_id(deviceId);
        data.setModel(DeviceUtils.getModel());
        data.setApp_version(AppInfoUtils.getAppVersionName(LiTrack.sharedInstance().getContext()));
        data.setManufacturer(DeviceUtils.getManufacturer());
        data.setOs("Android");
        data.setOs_version(DeviceUtils.getOS());
        int screenWidthInPx = DementionUtils.getScreenWidthInPx(LiTrack.sharedInstance().getContext());
        data.setScreen_width(screenWidthInPx);
        int screenHeightInPx = DementionUtils.getScreenHeightInPx(LiTrack.sharedInstance().getContext());
        data.setScreen_height(screenHeightInPx);
        data.setClient_id(clientId);
        FedDeviceInfoReq fedDeviceInfoReq = data;
        fedDeviceInfoReq.setPhoneType("1");

        // The request runs on the IO scheduler and its callback runs on the main thread. Both
        // callbacks are empty, so a failed upload is dropped without retry or log.
        mDeviceUpApi.upLoadDeviceInfo(fedDeviceInfoReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FedRequestListener<Object>() {

                    @Override
                    public void onSucceed(FedBaseResponse<Object> result) {
                    }

                    @Override
                    public void onFailed(FedBaseResponse error) {

                    }
                });
    }
}
