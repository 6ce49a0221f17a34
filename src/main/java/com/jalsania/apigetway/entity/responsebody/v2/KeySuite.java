/*
 * Holds a key identified by keyId, its KeySecret and three epoch-style Long bounds: validFrom,
 * updateFrom and validTo. It is the type KeySuiteRes carries for the v2 API. The bounds are boxed,
 * so any of them may be null when a response omits it.
 */
package com.jalsania.apigetway.entity.responsebody.v2;

import com.velveria.security.crypto.model.KeySecret;

import java.io.Serializable;

/**
 * description：Api v2 to keysuite
 */

public class KeySuite implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization able to read stored instances across
     * rebuilds, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -6259798328726726891L;
    private String keyId;
    private KeySecret keySecret;
    private Long validFrom;
    /**
     * Only the value is stored here; nothing in this class checks its order against validFrom or
     * validTo.
     */
    private Long updateFrom;
    private Long validTo;
    public Long getUpdateFrom() {
        return updateFrom;
    }

    public void setUpdateFrom(Long updateFrom) {
        this.updateFrom = updateFrom;
    }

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

    public Long getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(Long validFrom) {
        this.validFrom = validFrom;
    }

    public Long getValidTo() {
        return validTo;
    }

    public void setValidTo(Long validTo) {
        this.validTo = validTo;
    }

    @Override
    public String toString() {
        // The keySecret is included through its own toString, so printing a KeySuite prints
        // whatever KeySecret renders.
        return "KeySuite{" +
                "keyId='" + keyId + '\'' +
                ", keySecret=" + keySecret +
                ", validFrom=" + validFrom +
                ", updateFrom=" + updateFrom +
                ", validTo=" + validTo +
                '}';
    }
}
