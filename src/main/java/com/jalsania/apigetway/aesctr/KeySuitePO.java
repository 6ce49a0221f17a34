/*
 * Plain bean for the key-suite request body. Nothing here computes sign; it holds whatever value
 * is set, and every field is serialised as it stands.
 */
package com.jalsania.apigetway.aesctr;

/**
 * Body of the key-suite request, signed over requestId:deviceId:deviceKeyId:nonce:timestamp.
 */
public class KeySuitePO {
    private String requestId;
    private String deviceId;
    private String deviceKeyId;
    private String nonce;
    /**
     * Primitive long, so an unset timestamp goes out as 0, not null.
     */
    private long timestamp;
    /**
     * Covers the other five fields joined in the order of the class comment, so changing any of
     * them after signing needs a new sign.
     */
    private String sign;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceKeyId() {
        return deviceKeyId;
    }

    public void setDeviceKeyId(String deviceKeyId) {
        this.deviceKeyId = deviceKeyId;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
