package com.velveria.security.crypto.model;

import java.io.Serializable;

/**
 * <pre>
 * @Description: 密钥套件中的密钥 (aesKey, hmacKey 均为 Base64 编码)
 * </pre>
 */
public class KeySecret implements Serializable {
    private static final long serialVersionUID = -3507243455413426476L;
    /**
     * AES 密钥
     */
    private String aesKey;
    /**
     * HMAC 密钥
     */
    private String hmacKey;

    public String getAesKey() {
        return aesKey;
    }

    public void setAesKey(String aesKey) {
        this.aesKey = aesKey;
    }

    public String getHmacKey() {
        return hmacKey;
    }

    public void setHmacKey(String hmacKey) {
        this.hmacKey = hmacKey;
    }

}
