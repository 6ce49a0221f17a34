/*
 * Holds a key-suite activation reply: a request id, a temporary AES key and IV, a server public
 * key with its signature, a FedKeySuite and an overall signature. It has the same fields as
 * FedKeySuiteRes, which is the type that the activation call and onKeySuiteData use.
 */
package com.prilania.fed.sdk.track.network.res;

import java.io.Serializable;

public class FedActivationKeySuiteRes implements Serializable {
    private String requestId;//请求标识
    private String tempAesKey;//临时AES加密key
    private String tempIv;//临时IV
    private String spPublicKey;//SP动态公钥
    private String spPublicKeySign;//SP动态公钥签名
    /**
     * Serializing this object also serializes keySuite, which FedKeySuite allows by implementing
     * Serializable; every other field is a plain string.
     */
    private FedKeySuite keySuite;
    private String sign;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setKeySuite(FedKeySuite keySuite) {
        this.keySuite = keySuite;
    }

    public String getTempAesKey() {
        return tempAesKey;
    }

    public void setTempAesKey(String tempAesKey) {
        this.tempAesKey = tempAesKey;
    }

    public String getTempIv() {
        return tempIv;
    }

    public void setTempIv(String tempIv) {
        this.tempIv = tempIv;
    }

    public String getSpPublicKey() {
        return spPublicKey;
    }

    public void setSpPublicKey(String spPublicKey) {
        this.spPublicKey = spPublicKey;
    }

    public String getSpPublicKeySign() {
        return spPublicKeySign;
    }

    public void setSpPublicKeySign(String spPublicKeySign) {
        this.spPublicKeySign = spPublicKeySign;
    }

    public FedKeySuite getKeySuite() {
        return keySuite;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
