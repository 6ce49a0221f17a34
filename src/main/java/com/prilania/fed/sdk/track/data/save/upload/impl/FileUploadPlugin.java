/*
 * Uploads a local file through a Storage backend under an hour-bucketed object key, and answers
 * only to the service name "filelogservice" so a caller can pick it by name. setStorage must run
 * before uploadFile, because uploadFile calls the stored Storage without a null check.
 */
package com.prilania.fed.sdk.track.data.save.upload.impl;

import com.prilania.fed.sdk.track.data.save.upload.func.service.FileUploadService;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjRequest;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.PutObjResult;
import com.prilania.fed.sdk.track.data.save.upload.func.storage.Storage;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUploadPlugin implements FileUploadService {
    private static String SERVICE_NAME = "filelogservice";
    private static String ymdh = "yyyy/MM/dd/HH";

    /**
     * One shared formatter for every getCurrentHour call; it writes slash-separated year, month,
     * day and 24-hour hour, so each hour becomes its own folder level in the key.
     */
    public static SimpleDateFormat yyyyMMddHH = new SimpleDateFormat(ymdh);

    public static String getCurrentHour(Date date) {
        return yyyyMMddHH.format(date);
    }

    public static Date stringToDate(String dateStr, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        // A parse failure is swallowed, so the method returns null instead of throwing.
        Date d = null;
        try {
            d = dateFormat.parse(dateStr);
        } catch (Exception e) {
        }
        return d;
    }


    private Storage storage;

    @Override
    public boolean isServiceImpl(String used) {
        if (SERVICE_NAME.equals(used)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public PutObjResult uploadFile(PutObjRequest request) throws  Exception{
        // 对象按照 carlog/yyyy/MM/dd/HH/文件名 这样的格式存储
        if (request == null) {
            return null;
        }
        try {
            String uploadFilepath = request.getUploadFilePath();
            File f = new File(uploadFilepath);
            // The current time is formatted to the hour, parsed back and formatted again, which
            // gives the same hour string; only the last path segment of the file is kept, so a
            // path ending in /logs/a.txt adds just a.txt.
            String ossKey = "carlog/" + getCurrentHour(stringToDate(getCurrentHour( new Date()),ymdh)) + "/" + f.getName();
            // The key is written into the caller's own request, so that same object carries it
            // into putObject.
            request.setObjectKey(ossKey);
            PutObjResult result = storage.putObject(request);
            return result;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void setStorage(Storage storage) throws Exception{
        this.storage=storage;
    }

}
