/*
 * Unchecked error carrying a code and message set through setters. getMessage returns that field,
 * so it is null until setMessage runs.
 */
package com.prilania.fed.sdk.track.exceptions;

/**
 * 服务端返回的业务错误：code 与 msg 来自返回体
 */
public class ServerException extends RuntimeException {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
