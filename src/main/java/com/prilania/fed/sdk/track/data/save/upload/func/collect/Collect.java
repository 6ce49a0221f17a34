/*
 * Single-method channel that turns a log upload request into a result and may throw on failure.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.collect;

/**
 * 日志采集通道
 */
public interface Collect {
    LogObjResult collectLog(LogObjRequest request) throws Exception;
}
