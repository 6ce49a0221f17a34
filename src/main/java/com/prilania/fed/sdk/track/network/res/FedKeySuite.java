/*
 * Carries one issued key suite: its id, its still-encrypted AES and HMAC keys, a validity window
 * and an updateFrom value. onKeySuiteData copies all but updateFrom into a FedKeySutieRO.KeySuite
 * for signature checking. It then stores keyId and updateFrom along with the decoded keys.
 */
package com.prilania.fed.sdk.track.network.res;

import com.prilania.fed.sdk.track.network.aesctr.FedKeySutieRO;

import java.io.Serializable;

public class FedKeySuite implements Serializable {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -6259798328726726891L;
    private String keyId;//密钥 ID
    /**
     * The suite's AES and HMAC keys, as the reply sends them (encrypted with its temporary key).
     */
    private FedKeySutieRO.KeySecret keySecret;
    /**
     * The three time fields are boxed Longs, so they stay null unless set.
     */
    private Long validFrom;//有效期起
    private Long validTo;//有效期止
    /**
     * Not part of the copy that onKeySuiteData builds for signature checking; it is only stored
     * afterwards.
     */
    private Long updateFrom;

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

    public FedKeySutieRO.KeySecret getKeySecret() {
        return keySecret;
    }

    public void setKeySecret(FedKeySutieRO.KeySecret keySecret) {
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
        // Prints updateFrom before validTo, unlike the field order, and includes keySecret's own
        // text.
        return "KeySuite{" +
                "keyId='" + keyId + '\'' +
                ", keySecret=" + keySecret +
                ", validFrom=" + validFrom +
                ", updateFrom=" + updateFrom +
                ", validTo=" + validTo +
                '}';
    }
}
