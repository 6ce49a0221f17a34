package com.prilania.fed.sdk.track.config;

/**
 * 网络请求采集模式：OFF 不采集，HTTP_ERROR 只采集非 200 的响应，SERVER_ERROR 只采集 200 的响应，ALL_ERROR 全部采集
 */
public enum HttpMode {
    OFF(0),
    HTTP_ERROR(1),
    SERVER_ERROR(2),
    ALL_ERROR(3);

    private final int value;

    HttpMode(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
