/*
 * Holds the six values of a key-suite activation request; the constructor fills all of them, and
 * FedSecurityOperation passes its priId as deviceKeyId.
 */
package com.prilania.fed.sdk.track.network.req;

public class FedActivationKeySuiteReq {

    private String requestId;//请求标识
    private String deviceId;    //设备 ID
    private String deviceKeyId;    //设备密钥 ID
    private String nonce;    //随机数
    private String timestamp;
    private String sign;  //签名

    /**
     * sign is expected to be computed beforehand over requestId, deviceId, deviceKeyId, nonce and
     * timestamp joined by ':' in that order.
     */
    public FedActivationKeySuiteReq(String requestId,String deviceId, String deviceKeyId,String nonce, String timestamp, String sign) {
        this.requestId = requestId;
        this.deviceId = deviceId;
        this.deviceKeyId = deviceKeyId;
        this.nonce = nonce;
        this.timestamp = timestamp;
        this.sign = sign;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceKeyId(String deviceKeyId) {
        this.deviceKeyId = deviceKeyId;
    }
    /**
     * No setter recomputes sign, so changing any other field after construction leaves sign
     * covering the old values.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }
    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    public void setTimeStamp(String timestamp) {
        this.timestamp = timestamp;
    }
    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceKeyId() {
        return deviceKeyId;
    }

    public String getSign() {
        return sign;
    }
    public String getNonce() {
        return nonce;
    }
    public String getRequestId() {
        return requestId;
    }
    public String getTimeStamp() {
        return timestamp;
    }
}
