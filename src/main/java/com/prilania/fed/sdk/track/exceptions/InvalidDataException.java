/*
 * Unchecked exception built from either a message or a wrapped cause; it adds no fields or
 * behaviour of its own.
 */
package com.prilania.fed.sdk.track.exceptions;

public class InvalidDataException extends RuntimeException {

    public InvalidDataException(String message) {
        super(message);
    }


    public InvalidDataException(Throwable throwable) {
        super(throwable);
    }
}
