/*
 * Contract pairing a numeric status code with its message, carried by SecurityException.
 */
package com.velveria.security.crypto.api;

/**
 * @Description 返回结果状态码
 */
public interface StatusCode {

    int code();

    String msg();

}
