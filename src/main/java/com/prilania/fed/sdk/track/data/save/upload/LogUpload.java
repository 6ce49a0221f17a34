package com.prilania.fed.sdk.track.data.save.upload;

import android.content.Context;

import com.prilania.fed.sdk.track.data.save.upload.func.collect.LogObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult;

import java.util.List;

/**
 * Contract for one upload backend, picked by key in ServiceFactory. Every method may throw, so
 * callers must handle failures.
 */
public abstract class LogUpload extends Constants {

    /**
     * 体验数据上传，仅上传离线缓存过的日志文件
     *
     * @param files  待上传的本地离线日志文件
     * @param source 数据来源，发送时上位机为app
     * @return LogObjResult 返回的结果中包含了本次上报成功后，日志文件
     */
    public abstract  LogObjResult uploadOffLineLogs(List files,String source) throws Exception;


    /**
     * 体验数据上传，需要上传实时日志
     *
     * @param bleStr 需要上传的实时日志，字符串格式
     * @return LogObjResult，其中返回了本次日志上传的日志id及source
     */
    public abstract  LogObjResult uploadRuntimeLogs(String bleStr,String source) throws Exception;

    /**
     * 体验数据上传,上传文件
     * @param context 上传需要的上下文环境
     * @param objKey 上传后的对象key
     * @param srcfile 上传的源文件
     * @return 上传结果
     */
    public abstract PutObjResult uploadFile(Context context, String objKey, String srcfile) throws Exception;


}
