package com.jalsania.apigetway;

/**
 * 网关业务状态码: the codes the request listeners set on a failed call, and the body codes the
 * gateway answers with when the token or the key suite of a request is not accepted.
 */
public enum ApiGatewayHttpStatus {

    /**
     * 无网络
     */
    NO_NETWORK(-1, "no network"),
    /**
     * 未知错误 (any throwable that is not an HTTP error)
     */
    UNKNOWN_ERROR(-2, "unknown error"),
    /**
     * 请求超时
     */
    HTTP_INVALID_REQUEST_TIME_OUT(408, "request time out"),
    /**
     * 服务异常 (also an empty body)
     */
    HTTP_INVALID_SERVER_ERROR(500, "server error"),
    /**
     * 口令失效, 需要重新登录
     */
    TOKEN_OUT_PUSH(100033, "token invalid"),
    /**
     * 口令被踢出, 需要重新登录
     */
    TOKEN_OUT_PUSH_TYPE_TWO(100002, "token kicked out"),
    /**
     * 密钥失效
     */
    SECRET_INVALID(240001, "key suite invalid"),
    /**
     * 签名与密钥不匹配
     */
    SECRET_MISMATCH(240002, "sign mismatch"),
    /**
     * 密钥不存在
     */
    SECRET_FOUND(240003, "key suite not found");

    private final int value;

    private final String msg;

    ApiGatewayHttpStatus(int value, String msg) {
        this.value = value;
        this.msg = msg;
    }

    public int value() {
        return value;
    }

    public String getMsg() {
        return msg;
    }
}
