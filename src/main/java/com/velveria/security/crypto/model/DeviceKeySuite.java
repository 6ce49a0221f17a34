/*
 * Serializable holder pairing a device id with the KeySuite issued to it, filled either through
 * the two-argument constructor or through the no-argument constructor and setters.
 */
package com.velveria.security.crypto.model;

import java.io.Serializable;

public class DeviceKeySuite implements Serializable {
    private static final long serialVersionUID = -6766254748804436193L;

    private String deviceId;
    private KeySuite keySuite;

    public DeviceKeySuite() {
    }

    public DeviceKeySuite(String deviceId, KeySuite keySuite) {
        this.deviceId = deviceId;
        this.keySuite = keySuite;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public KeySuite getKeySuite() {
        return keySuite;
    }

    public void setKeySuite(KeySuite keySuite) {
        this.keySuite = keySuite;
    }

    @Override
    public String toString() {
        // Embeds the nested KeySuite's own toString, which in turn renders its key secret.
        return "DeviceKeySuite{" +
                "deviceId='" + deviceId + '\'' +
                ", keySuite=" + keySuite +
                '}';
    }
}
