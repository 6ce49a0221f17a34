/*
 * Implements LogUpload by handing both log-upload calls to a new LogHubUploadImpl and sending file
 * uploads through a FileUploadPlugin whose storage step is supplied inline. For a file, the plugin
 * gets a PutObjRequest built from the source path. The anonymous Storage passes that request's
 * upload path to the UploadFile singleton and answers with the request's object key.
 */
package com.prilania.fed.sdk.track.data.save.upload.impl;

import android.content.Context;

import com.prilania.fed.sdk.track.data.save.upload.LogUpload;
import com.prilania.fed.sdk.track.data.save.upload.UploadFile;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.service.FileUploadService;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.Storage;

import java.util.List;

/**
 * 文件上传：文件经 UploadFile 申请临时凭证后上传到对象存储；日志内容走日志采集通道
 */
public class OssUploadImpl extends LogUpload {

    @Override
    public LogObjResult uploadOffLineLogs(List files, String source) throws Exception {
        return new LogHubUploadImpl().uploadOffLineLogs(files, source);
    }

    @Override
    public LogObjResult uploadRuntimeLogs(String bleStr, String source) throws Exception {
        return new LogHubUploadImpl().uploadRuntimeLogs(bleStr, source);
    }

    @Override
    public PutObjResult uploadFile(Context context, String objKey, String srcfile) throws Exception {
        FileUploadService service = new FileUploadPlugin();
        // The storage step goes to the service before the upload request, so the service has it
        // when uploadFile runs below.
        service.setStorage(new Storage() {
            @Override
            public PutObjResult putObject(PutObjRequest request) {
                UploadFile.getInstance().uploadLogData(request.getUploadFilePath());
                // The result carries only the object key; nothing returned by uploadLogData is
                // checked here.
                return new PutObjResult(request.getObjectKey());
            }
        });
        return service.uploadFile(new PutObjRequest(srcfile));
    }
}
