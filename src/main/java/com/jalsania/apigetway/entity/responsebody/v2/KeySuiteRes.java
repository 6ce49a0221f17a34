/*
 * Holds a v2 key-suite response. It has the same fields as ActivationKeySuiteRes, but keySuite is
 * the v2 KeySuite from this package, which adds updateFrom. All members are plain accessors
 * without validation.
 */
package com.jalsania.apigetway.entity.responsebody.v2;

import java.io.Serializable;

public class KeySuiteRes implements Serializable {
    private String requestId;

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

    /**
     * Unlike the other fields, keySuite's setter comes before its getter, but the pair behaves the
     * same way.
     */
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
