/*
 * Declares string accessors for a header token, two keys, a key id and a device id, plus clear(),
 * whose effect implementations define.
 */
package com.jalsania.apigetway.utils;

public interface PreferencesApiGetWayHelper {
    String getHeadToken();

    void setHacKey(String key);

    void setAesKey(String key);

    String getHacKEY();

    String getAesKEY();

    String getDeviceId();

    void setDeviceId(String deviceId);

    String getKeyId();

    void setKeyId(String keyId);

    void setHeadToken(String key);

    void clear();
}
