/*
 * Reply payload that onKeySuiteData checks and unpacks. spPublicKeySign is verified over
 * spPublicKey. A key derived from spPublicKey then verifies sign over data built from requestId,
 * the key suite, tempAesKey and tempIv. tempAesKey and tempIv are also the inputs that decode the
 * suite's AES and HMAC keys.
 */
package com.prilania.fed.sdk.track.network.res;

import java.io.Serializable;

public class FedKeySuiteRes implements Serializable {
    private String requestId;//请求标识
    private String tempAesKey;//临时AES加密key
    private String tempIv;//临时IV
    private String spPublicKey;//SP动态公钥
    private String spPublicKeySign;//SP动态公钥签名
    /**
     * A null keySuite makes onKeySuiteData return false without checking any signature.
     */
    private FedKeySuite keySuite;
    /**
     * Covers the response data; spPublicKey is checked separately through spPublicKeySign.
     */
    private String sign;

    public String getRequestId() {
        return requestId;
    }

    public FedKeySuite getKeySuite() {
        return keySuite;
    }

    public void setKeySuite(FedKeySuite keySuite) {
        this.keySuite = keySuite;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
