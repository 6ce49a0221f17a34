/*
 * Gives each log level a three-digit code held as a String rather than an int, running from 100
 * for business to 600 for page.
 */
package com.prilania.fed.sdk.track.config;

/**
 * 日志级别，作为上报记录的 level
 */
public enum LevelType {
    BUSINESS_LEVEL("100"),
    ERROR_LEVEL("200"),
    SYSTEM_LEVEL("300"),
    BEHAVIOR_LEVEL("400"),
    EVENT_LEVEL("500"),
    PAGE_LEVEL("600");

    private final String value;

    LevelType(String value) {
        this.value = value;
    }

    public String value() {
        return value;
    }
}
