/*
 * Checks a batch of log strings and hands it to a Collect supplied through setCollect, answering
 * only to the service name "logcollectservice".
 */
package com.prilania.fed.sdk.track.data.save.upload.impl;

import com.prilania.fed.sdk.track.data.save.upload.func.collect.Collect;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.service.LogUploadService;

public class LogCollectPlugin implements LogUploadService{
    private static String SERVICE_NAME = "logcollectservice";
    
    private Collect collect;

    @Override
    public boolean isServiceImpl(String used) {
        if (SERVICE_NAME.equals(used)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public LogObjResult upLoadLogs(LogObjRequest request) throws Exception {
        // A null request, a null list or an empty list prints "params error" and returns null
        // without reaching collect.
        if (request == null || request.getLogstrs() == null || request.getLogstrs().size() == 0) {
            System.out.println("params error");
            return null;
        }
        // collect is assigned only by setCollect, so that call must come first.
        return collect.collectLog(request);
    }

    @Override
    public void setCollect(Collect collect) throws Exception {
        this.collect=collect;
    }
}
