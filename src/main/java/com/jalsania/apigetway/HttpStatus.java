/*
 * Pairs each HTTP status the gateway compares with its number and reason phrase; value() gives the
 * number to test a response code against, e.g. SEE_OTHER.value() is 303.
 */
package com.jalsania.apigetway;

/**
 * HTTP 状态码 (the ones the interceptors compare responses with).
 */
public enum HttpStatus {

    OK(200, "OK"),
    FOUND(302, "Found"),
    SEE_OTHER(303, "See Other"),
    NOT_MODIFIED(304, "Not Modified"),
    TEMPORARY_REDIRECT(307, "Temporary Redirect"),
    INTERNAL_SERVER_ERROR(500, "Internal Server Error");

    private final int value;

    private final String reasonPhrase;

    HttpStatus(int value, String reasonPhrase) {
        this.value = value;
        this.reasonPhrase = reasonPhrase;
    }

    public int value() {
        return this.value;
    }

    public String getReasonPhrase() {
        return this.reasonPhrase;
    }
}
