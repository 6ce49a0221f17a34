/*
 * Single-constant enum whose value() returns the lowercase string "android".
 */
package com.prilania.fed.sdk.track.config;

/**
 * 上报平台
 */
public enum PlatformType {
    ANDROID_APP("android");

    private final String value;

    PlatformType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
