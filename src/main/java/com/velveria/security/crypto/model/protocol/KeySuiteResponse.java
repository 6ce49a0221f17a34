/*
 * Serializable message returned for a key suite request. It carries the request id, the KeySuite,
 * a temporary key and IV, the SP public key with its signature, and an overall signature string.
 * It is a plain bean with no checks: values pass through exactly as given, whether set by the
 * seven-argument constructor or by setters after the no-argument one.
 */
package com.velveria.security.crypto.model.protocol;

import com.velveria.security.crypto.model.KeySuite;

import java.io.Serializable;

/**
 * <pre>
 * @Description: 密钥套件返回报文
 * </pre>
 */
public class KeySuiteResponse implements Serializable {
    private static final long serialVersionUID = -6865750647755559917L;
    /**
     * 消息ID
     */
    private String requestId;
    /**
     * 密钥相关信息对象
     */
    private KeySuite keySuite;
    /**
     * 临时密钥加密秘钥
     */
    private String tempAesKey;
    /**
     * 临时密钥加密向量
     */
    private String tempIv;
    /**
     * S-P 密钥下载接口公钥
     */
    private String spPublicKey;
    /**
     * S-P 密钥下载接口公钥签名
     */
    private String spPublicKeySign;
    /**
     * 签名串
     */
    private String sign;

    /**
     * Creates an empty message whose fields all stay null until they are set one by one.
     */
    public KeySuiteResponse() {
        // default constructor
    }

    /**
     * Arguments are positional, and all except keySuite are Strings. Swapping tempAesKey with
     * tempIv, or spPublicKey with spPublicKeySign, still compiles and silently stores the wrong
     * value.
     */
    public KeySuiteResponse(String requestId, KeySuite keySuite, String tempAesKey, String tempIv, String spPublicKey, String spPublicKeySign, String sign) {
        this.requestId = requestId;
        this.keySuite = keySuite;
        this.tempAesKey = tempAesKey;
        this.tempIv = tempIv;
        this.spPublicKey = spPublicKey;
        this.spPublicKeySign = spPublicKeySign;
        this.sign = sign;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public KeySuite getKeySuite() {
        return keySuite;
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

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @Override
    public String toString() {
        // Renders every field by value, including tempAesKey and tempIv, and the nested KeySuite
        // through its own toString.
        return "KeySuiteResponse{" +
                "requestId='" + requestId + '\'' +
                ", keySuite=" + keySuite +
                ", tempAesKey='" + tempAesKey + '\'' +
                ", tempIv='" + tempIv + '\'' +
                ", spPublicKey='" + spPublicKey + '\'' +
                ", spPublicKeySign='" + spPublicKeySign + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}
