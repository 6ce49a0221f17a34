/*
 * Contract for storing network values as paired getters and setters: the HMAC and AES keys, key
 * id, header token and device id. It also has a clear method.
 */
package com.prilania.fed.sdk.track.network.utils;

/**
 * 网络请求使用的本地保存项：密钥、token 与设备 id
 */
public interface PreferencesFedApiHelper {
    String getHacKEY();

    void setHacKey(String key);

    String getAesKEY();

    void setAesKey(String key);

    String getKeyId();

    void setKeyId(String keyId);

    String getHeadToken();

    void setHeadToken(String headToken);

    String getDeviceId();

    void setDeviceId(String deviceId);

    void clear();
}
