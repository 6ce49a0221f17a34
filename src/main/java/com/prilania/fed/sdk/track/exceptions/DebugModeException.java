/*
 * Unchecked exception built from either a message or a wrapped cause; it adds no state of its own.
 */
package com.prilania.fed.sdk.track.exceptions;

public class DebugModeException extends RuntimeException {

    public DebugModeException(String message) {
        super(message);
    }


    public DebugModeException(Throwable throwable) {
        super(throwable);
    }
}
