/*
 * Request body describing the device, with setters only. Its field names follow the snake_case
 * keys of the body. Fields that are never set keep their defaults: null, or 0 for the screen
 * sizes.
 */
package com.prilania.fed.sdk.track.network.req;

/**
 * 设备信息上报请求
 */
public class FedDeviceInfoReq {
    private String android_id;
    /**
     * The Android id can be sent twice: flat in android_id and nested as android.android_id.
     */
    private AndroidId android;
    private String mac;
    private String imei;
    private String device_id;
    private String model;
    private String app_version;
    private String manufacturer;
    private String os;
    private String os_version;
    private int screen_width;
    private int screen_height;
    private String client_id;
    private String phoneType;

    /**
     * Wrapper that gives the id its own nested object; it cannot change once built.
     */
    public static class AndroidId {
        private String android_id;

        public AndroidId(String android_id) {
            this.android_id = android_id;
        }

        public String getAndroid_id() {
            return android_id;
        }
    }

    public void setAndroid_id(String android_id) {
        this.android_id = android_id;
    }

    public void setAndroid(AndroidId android) {
        this.android = android;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
