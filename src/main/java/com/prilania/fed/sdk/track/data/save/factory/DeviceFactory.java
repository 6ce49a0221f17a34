/*
 * Returns a new App store on every call. The switch sends DEVICE_APP and any other number alike to
 * App, so an unknown type never fails.
 */
package com.prilania.fed.sdk.track.data.save.factory;

import android.content.Context;

import com.prilania.fed.sdk.track.data.save.factory.app.App;

/**
 * 按设备类型创建存储设备；目前只有 1（APP 端）
 */
public class DeviceFactory {

    public static final int DEVICE_APP = 1;

    public static Device getDevice(Context context, int device) {
        switch (device) {
            case DEVICE_APP:
            default:
                return new App(context);
        }
    }
}
