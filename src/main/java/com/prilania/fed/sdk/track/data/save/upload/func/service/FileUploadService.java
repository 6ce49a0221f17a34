/*
 * Pluggable file uploader: isServiceImpl lets a caller pick the implementation matching a
 * configured name, setStorage supplies its Storage backend, and uploadFile sends one PutObjRequest
 * and returns a PutObjResult.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.service;

import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.Storage;

/**
 * 文件上传服务，按名称选择实现
 */
public interface FileUploadService {
    boolean isServiceImpl(String used);

    PutObjResult uploadFile(PutObjRequest request) throws Exception;

    void setStorage(Storage storage) throws Exception;
}
