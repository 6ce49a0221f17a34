/*
 * Gson reads the key-suite answer into this bean: code and msg at top level, with nested KeySuite
 * and KeySecret beans for the suite's id, validity window and key pair. The nested classes are
 * static, so Gson can build them without an outer instance. The outer class declares no field of
 * type KeySuite.
 */
package com.jalsania.apigetway.aesctr;

/**
 * Answer of the key-suite request (code -999 when the request itself failed), and the key suite
 * whose fields the response signature covers.
 */
public class KeySutieRO {
    /**
     * Primitive, so an answer without a code reads as 0.
     */
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class KeySuite {
        private String keyId;
        private KeySecret keySecret;
        /**
         * Boxed, so an absent bound stays null rather than 0; unboxing a null here throws
         * NullPointerException.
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
         * Both keys are kept as the strings received; this bean does no decoding.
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
