package com.jalsania.apigetway.utils;

import android.content.Context;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Device id for the gateway headers, and dp to pixel sizes.
 */
public class DeviceUtil {

    /**
     * 设备唯一标识: the stored one; the first time the Android id (a random UUID when there is
     * none), which is then stored, so every later call gives the same id.
     */
    public static String getDeviceId(Context context) {
        ImplApiGetWayPreferencesHelper helper = new ImplApiGetWayPreferencesHelper(context);
        String deviceId = helper.getDeviceId();
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            helper.setDeviceId(deviceId);
        }
        return deviceId;
    }

    /**
     * dp 转 px, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * dp 转 px with the system display density (for code that has no context).
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
