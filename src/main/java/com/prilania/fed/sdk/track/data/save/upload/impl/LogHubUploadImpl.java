/*
 * Wraps log strings in a LogObjRequest and runs it through a new LogCollectPlugin whose Collect is
 * defined inline, so both log entry points end in uploadOffLineLogs.
 */
package com.prilania.fed.sdk.track.data.save.upload.impl;

import android.content.Context;

import com.prilania.fed.sdk.track.data.save.upload.LogUpload;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.Collect;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.service.LogUploadService;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult;

import java.util.ArrayList;
import java.util.List;

public class LogHubUploadImpl extends LogUpload {

    @Override
    public LogObjResult uploadRuntimeLogs(String logs, String type) throws Exception{
        // A single runtime log becomes a one-element list, so both entry points share the same
        // checks and the same result.
        List<String> logarry = new ArrayList<>();
        logarry.add(logs);
        return uploadOffLineLogs(logarry, type);
    }

    @Override
    public LogObjResult uploadOffLineLogs(List logs, String type) throws Exception {
        if ("AppErrorLog".equals(type)) {
            String topic = PROJECT;
        } else if ("HmiRunTimeLog".equals(type)) {
            String topic = PROJECT;
        } else if ("AppRunTimeLog".equals(type)) {
            String topic = PROJECT;
        } else {
            String topic = PROJECT;
        }
        // The result is final so the inline Collect can return this same instance; a non-empty
        // list therefore yields this LogObjResult, while a null or empty list is turned away by
        // LogCollectPlugin and yields null.
        final LogObjResult result = new LogObjResult();
        LogObjRequest request = new LogObjRequest();
        request.setLogstrs(logs);
        LogUploadService service = new LogCollectPlugin();
        service.setCollect(new Collect() {
            @Override
            public LogObjResult collectLog(LogObjRequest request) throws Exception {
                Thread tmp = new Thread() {
                    @Override
                    public void run() {
                    }
                };
                // collectLog returns as soon as the thread is started, without waiting for it.
                tmp.start();
                return result;
            }
        });
        return service.upLoadLogs(request);
    }

    @Override
    public PutObjResult uploadFile(Context context, String filePath, String type) throws Exception {
         return null;
    }
}
