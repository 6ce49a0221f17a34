/*
 * Pairs each business result with an integer code read through value(). The set mixes local codes
 * (0, -1, -2), the HTTP-style codes 408 and 500, and six-digit service codes.
 */
package com.prilania.fed.sdk.track.config;

/**
 * 接口返回的业务状态码
 */
public enum FedApiHttpStatus {
    SUCCESS(0),
    NO_NETWORK(-1),
    UNKNOWN_ERROR(-2),
    HTTP_INVALID_REQUEST_TIME_OUT(408),
    HTTP_INVALID_SERVER_ERROR(500),
    TOKEN_OUT_PUSH(100033),
    TOKEN_OUT_PUSH_TYPE_TWO(100002),
    SECRET_INVALID(240001),
    SECRET_MISMATCH(240002),
    SECRET_FOUND(240003);

    private final int value;

    FedApiHttpStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
