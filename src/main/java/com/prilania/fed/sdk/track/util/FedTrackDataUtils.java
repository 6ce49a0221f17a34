/*
 * Reads the SIM operator name through TelephonyManager. It returns an empty string when the
 * service is missing, the name is empty or a call throws.
 */
package com.prilania.fed.sdk.track.util;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

/**
 * 运营商信息
 */
public class FedTrackDataUtils {

    /**
     * SIM 卡运营商名称；没有 SIM 卡或读取失败时返回空字符串
     */
    public static String getCarrier(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // The name comes from the SIM card, not from the network the device is currently
                // on.
                String name = tm.getSimOperatorName();
                if (!TextUtils.isEmpty(name)) {
                    return name;
                }
            }
        } catch (Exception e) {
            FedLog.printStackTrace(e);
        }
        return "";
    }
}
