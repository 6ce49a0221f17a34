/*
 * Holds the six values of a key-suite activation request: request id, device id, device key id,
 * nonce, timestamp and signature. They are given all at once through the constructor and can later
 * be changed through setters.
 */
package com.jalsania.apigetway.entity.requestbody;

public class ActivationKeySuiteReq {
    private String deviceId;

    private String deviceKeyId;

    private String sign;

    private String nonce;

    private String requestId;

    private String timestamp;

    /**
     * The parameter order differs from the field order: requestId comes first and sign last, so
     * positional calls must follow this order exactly.
     */
    public ActivationKeySuiteReq(String requestId, String deviceId, String deviceKeyId, String nonce, String timestamp, String sign) {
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

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    /**
     * The field is named timestamp, but its accessors use TimeStamp, so bean-style property names
     * and field names differ in case.
     */
    public void setTimeStamp(String timeStamp) {
        this.timestamp = timeStamp;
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

    public String getTimeStamp() {
        return timestamp;
    }

    public String getNonce() {
        return nonce;
    }

    public String getRequestId() {
        return requestId;
    }
}
