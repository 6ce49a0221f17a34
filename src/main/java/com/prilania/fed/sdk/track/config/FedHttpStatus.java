/*
 * Names six HTTP status codes, from 200 to 500, each read through value(); nothing maps a number
 * back to a constant.
 */
package com.prilania.fed.sdk.track.config;

/**
 * HTTP 状态码
 */
public enum FedHttpStatus {
    OK(200),
    FOUND(302),
    SEE_OTHER(303),
    NOT_MODIFIED(304),
    TEMPORARY_REDIRECT(307),
    INTERNAL_SERVER_ERROR(500);

    private final int value;

    FedHttpStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
