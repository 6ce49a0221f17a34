/*
 * Creates a new LogUpload on every call: the log collection key gives LogHubUploadImpl and the OSS
 * key gives OssUploadImpl. Any other key, including null, gives null.
 */
package com.prilania.fed.sdk.track.data.save.upload;

import com.prilania.fed.sdk.track.data.save.upload.impl.LogHubUploadImpl;
import com.prilania.fed.sdk.track.data.save.upload.impl.OssUploadImpl;

/**
 * 数据上传服务管理工厂
 */
public class ServiceFactory {

    public static LogUpload getLogUploadService(String key){
        return Constants.LOG_COLLECT_SERVIE.equals(key) ?   new LogHubUploadImpl()
                : Constants.OSS_UPLOAD_SERVIE.equals(key)? new OssUploadImpl() :  null;
    }
}
