/*
 * Holds the status code of one upload. It is 0, the int default, until setStatusCode runs.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.collect;

/**
 * 日志上传结果
 */
public class LogObjResult {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
