/*
 * Abstract uploader base that first sets up the storage fields and then asks ServiceFactory for
 * one LogUpload per service key: an OSS uploader and a log collection uploader. Subclasses supply
 * getStatus.
 */
package com.prilania.fed.sdk.track.data.save.tactics;

import com.prilania.fed.sdk.track.data.save.dao.Dao;
import com.prilania.fed.sdk.track.data.save.upload.LogUpload;
import com.prilania.fed.sdk.track.data.save.upload.ServiceFactory;

public abstract class BaseUpload extends BaseLogStorage {


    protected LogUpload mOSS;

    protected LogUpload mLogHub;

    public BaseUpload(Dao dao) {
        super(dao);

        mOSS = ServiceFactory.getLogUploadService(LogUpload.OSS_UPLOAD_SERVIE);
        mLogHub = ServiceFactory.getLogUploadService(LogUpload.LOG_COLLECT_SERVIE);
    }


    /**
     * 根据不同业务场景，开启上报日志工作
     */
    public abstract int getStatus();


}
