/*
 * Maps two-character device codes to device types, with a reverse lookup from code to constant.
 */
package com.velveria.security.crypto.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description:
 * <pre>设备类型
 *      01：HMI（域控）设备
 *      02：APP（手机）
 * </pre>
 */
public enum DeviceType {

    HMI("01", "hmi"),
    APP("02", "app"),;

    private String code;
    private String msg;
    private final static Map<String, DeviceType> deviceTypeMap;

    static {
        // Built once, after all constants exist, so the lookup covers every constant.
        deviceTypeMap = new HashMap<>(4);
        for (DeviceType deviceType : DeviceType.values()) {
            deviceTypeMap.put(deviceType.getCode(), deviceType);
        }
    }


    DeviceType(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * get("02") returns APP, while an unknown or null code returns null rather than throwing.
     */
    public static DeviceType get(String code) {
        return deviceTypeMap.get(code);
    }
}
