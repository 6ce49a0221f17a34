/*
 * Holds an activation response. It carries a KeySuite from the security library's crypto model, a
 * temporary AES key and IV, a public key with its signature, a request id and an overall sign, all
 * as plain get/set properties. It differs from the v2 KeySuiteRes only in which KeySuite type it
 * holds.
 */
package com.jalsania.apigetway.entity.responsebody;

import com.velveria.security.crypto.model.KeySuite;

import java.io.Serializable;

public class ActivationKeySuiteRes implements Serializable {
    private String requestId;

    /**
     * This is com.velveria.security.crypto.model.KeySuite, not the v2 KeySuite in this package, so
     * the two response classes are not interchangeable.
     */
    private KeySuite keySuite;

    private String tempAesKey;

    private String tempIv;

    private String spPublicKey;

    private String spPublicKeySign;

    private String sign;

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setKeySuite(KeySuite keySuite) {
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

    public KeySuite getKeySuite() {
        return keySuite;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
