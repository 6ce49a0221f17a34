/*
 * Serializable bean describing one issued key: its key id, the secret itself, and the start and
 * end of its validity period.
 */
package com.velveria.security.crypto.model;

import java.io.Serializable;

/**
 * <pre>
 * @Description: 密钥赋码 实体
 * </pre>
 */
public class KeySuite implements Serializable {
    private static final long serialVersionUID = -6259798328726726891L;
    /**
     * keyId
     */
    private String keyId;
    /**
     * 密钥
     */
    private KeySecret keySecret;
    /**
     * 秘钥有效期起始时间
     */
    private Long validFrom;
    /**
     * 秘钥有效期结束时间
     */
    private Long validTo;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public KeySecret getKeySecret() {
        return keySecret;
    }

    public void setKeySecret(KeySecret keySecret) {
        this.keySecret = keySecret;
    }

    /**
     * Boxed Long, so an unset start time is null; unboxing it into a long then throws
     * NullPointerException.
     */
    public Long getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Long validFrom) {
        this.validFrom = validFrom;
    }

    /**
     * Also boxed and null until set, with the same unboxing caveat.
     */
    public Long getValidTo() {
        return validTo;
    }

    public void setValidTo(Long validTo) {
        this.validTo = validTo;
    }

    @Override
    public String toString() {
        // Renders keySecret through that object's own toString.
        return "KeySuite{" +
                "keyId='" + keyId + '\'' +
                ", keySecret=" + keySecret +
                ", validFrom=" + validFrom +
                ", validTo=" + validTo +
                '}';
    }
}
