/*
 * Checked exception that pairs a failure message or cause with the HTTP status code of the
 * response that caused it.
 */
package com.prilania.fed.sdk.track.exceptions;

public class ResponseErrorException extends Exception {

    /**
     * Set once by either constructor and only read through getHttpCode.
     */
    private int httpCode;

    public ResponseErrorException(String message, int httpCode) {
        super(message);
        this.httpCode = httpCode;
    }


    public ResponseErrorException(Throwable throwable, int httpCode) {
        super(throwable);
        this.httpCode = httpCode;
    }


    public int getHttpCode() {
        return httpCode;
    }
}
