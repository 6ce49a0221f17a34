/*
 * Mutable holder for the user, error and system log directories. Each starts as null and is
 * returned exactly as set, without checking for the trailing slash.
 */
package com.prilania.fed.sdk.track.data.save.bean;

/**
 * 三类日志的存储目录，均以 "/" 结尾
 */
public class LogStorage {
    private String userPath;
    private String errorPath;
    private String systemPath;

    public String getUserPath() {
        return userPath;
    }

    public void setUserPath(String userPath) {
        this.userPath = userPath;
    }

    public String getErrorPath() {
        return errorPath;
    }

    public void setErrorPath(String errorPath) {
        this.errorPath = errorPath;
    }

    public String getSystemPath() {
        return systemPath;
    }

    public void setSystemPath(String systemPath) {
        this.systemPath = systemPath;
    }
}
