/*
 * Carries the logs to upload as a raw, untyped List. Nothing constrains the element type, and it
 * is null until set.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.collect;

import java.util.List;

/**
 * 一次日志上传请求：要上传的日志内容
 */
public class LogObjRequest {
    private List logstrs;

    public List getLogstrs() {
        return logstrs;
    }

    public void setLogstrs(List logstrs) {
        this.logstrs = logstrs;
    }
}
