/*
 * Classifies a key id by its two-digit prefix into key-pair or key-suite types, returning ILLEGAL
 * for anything malformed.
 */
package com.velveria.security.crypto.constant;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 * @Description: 秘钥类型
 *      公私钥：
 *      01：车端RSA公私钥
 *      02：手机RSA公私钥
 *      11：SP HMI RSA公私钥
 *      12：SP APP RSA公私钥
 *      密钥套件
 *      21：HMI密钥套件
 *      22：APP密钥套件
 * </pre>
 */
public enum KeyIdType {

    VEHICLE_RSA("01", "keyId of Vehicle RSA "),
    PHONE_RSA("02", "keyId of Phone RSA"),
    SP_HMI_RSA("11", "keyId of SP HMI RSA"),
    SP_APP_RSA("12", "keyId of SP APP RSA"),
    HMI_KEY_SUITE("21", "keyId of Hmi KeySuite"),
    APP_KEY_SUITE("22", "keyId of App KeySuite"),
    ILLEGAL("99", "ILLEGAL"),;

    /**
     * A valid id is 32 characters: one of the six known prefixes followed by 30 hex digits in
     * either case.
     */
    private static final String PATTERN = "^(01|02|11|12|21|22)[A-Fa-f0-9]{30}$";
    private String code;
    private String msg;
    private static Map<String, KeyIdType> keyIdTypeMap = new HashMap<>(8);

    static {
        for (KeyIdType keyIdType : KeyIdType.values()) {
            // ILLEGAL is left out of the map, so its code "99" is never a lookup result.
            if (keyIdType != ILLEGAL) {
                keyIdTypeMap.put(keyIdType.getCode(), keyIdType);
            }
        }
    }

    KeyIdType(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * Checks null, then the full pattern, then looks up the first two characters; "21" followed by
     * 30 hex digits gives HMI_KEY_SUITE, while a 29-digit tail or a "99" prefix gives ILLEGAL.
     * Never returns null.
     */
    public static KeyIdType get(String keyId) {
        if (keyId == null) {
            return ILLEGAL;
        }
        if (!keyId.matches(PATTERN)) {
            return ILLEGAL;
        }

        KeyIdType keyIdType = keyIdTypeMap.get(keyId.substring(0, 2));
        if (keyIdType == null) {
            return ILLEGAL;
        }
        return keyIdType;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
