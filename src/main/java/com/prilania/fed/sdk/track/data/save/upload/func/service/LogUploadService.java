/*
 * Pluggable log uploader: isServiceImpl lets a caller pick the implementation matching a
 * configured name, setCollect supplies its Collect channel, and upLoadLogs sends one LogObjRequest
 * and returns a LogObjResult.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.service;

import com.prilania.fed.sdk.track.data.save.upload.func.collect.Collect;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjResult;

/**
 * 日志上传服务，按名称选择实现
 */
public interface LogUploadService {
    boolean isServiceImpl(String used);

    LogObjResult upLoadLogs(LogObjRequest request) throws Exception;

    void setCollect(Collect collect) throws Exception;
}
