/*
 * Unchecked security exception that carries a StatusCode alongside the usual message and cause;
 * the four constructors mirror RuntimeException's, each also storing the status code.
 */
package com.velveria.security.crypto.exception;

import com.velveria.security.crypto.api.StatusCode;

/**
 * <pre>
 * @Description: 安全相关异常
 * </pre>
 */
public class SecurityException extends RuntimeException {
    private static final long serialVersionUID = -4430007291355713719L;

    private final StatusCode statusCode;

    /**
     * Leaves the message null, so getMessage() returns null.
     */
    public SecurityException(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public SecurityException(StatusCode statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public SecurityException(StatusCode statusCode, Throwable cause) {
        super(cause);
        this.statusCode = statusCode;
    }

    public SecurityException(StatusCode statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }

    public StatusCode getStatusCode() {
        return statusCode;
    }
}
