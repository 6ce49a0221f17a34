/*
 * Data holders for a key suite. KeySuite pairs a key id and validity bounds with a KeySecret,
 * which holds separate AES and HMAC key strings.
 */
package com.prilania.fed.sdk.track.network.aesctr;

/**
 * 密钥套件：密钥 id、密钥内容与有效期
 */
public class FedKeySutieRO {

    public static class KeySuite {
        private String keyId;
        private KeySecret keySecret;
        /**
         * The validity bounds are boxed Longs, so they can be null when the source leaves them
         * out.
         */
        private Long validFrom;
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
    }

    public static class KeySecret {
        /**
         * Both keys are kept as the strings received; this class does not interpret their
         * encoding.
         */
        private String aesKey;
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
}
