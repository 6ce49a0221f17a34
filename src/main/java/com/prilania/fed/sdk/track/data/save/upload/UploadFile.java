/*
 * Zips the chosen files from a log folder into an archive named by timestamp and uploads it to
 * Baidu BOS. init checks its preconditions and builds the zip. uploadLogData then asks the
 * tracking API for a temporary upload credential and, on success, passes the upload to a
 * single-thread pool. upZip puts the object, deletes the archive, and calls uploadLogData again
 * with the next zip still in the folder. The log path, zip folder, filter list and isAll are set
 * by init and read by later uploads, so init must run first on the same instance.
 */
package com.prilania.fed.sdk.track.data.save.upload;

import android.os.Environment;
import android.text.TextUtils;

import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.BosProgressCallback;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.network.FedTrackRequestListener;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.network.res.FileRes;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.FileUtil;
import com.prilania.fed.sdk.track.util.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UploadFile {

    private static final String TAG = "Fed_UploadImpl";


    private String mZipFilePath;

    private String mZipName;

    private String mLogPath;

    /**
     * Copied from init's argument and passed to both the zipper and delLogData.
     */
    private ArrayList<String> mFilterFile = new ArrayList<>();

    /**
     * Set to true once "all" appears in a filter list and never reset, so a later init on the same
     * instance still zips everything.
     */
    private boolean isAll = false;

    private String mZipEnd = ".zip";

    private int POOL_SIZE = 1;
    /**
     * With one worker, the uploads of one instance run one after another, including the chained
     * uploads started from upZip.
     */
    private ExecutorService mFixedThreadPool = Executors.newFixedThreadPool(POOL_SIZE);


    /**
     * Returns a new object on every call, so each caller gets its own thread pool and its own init
     * state.
     */
    public static UploadFile getInstance() {
        UploadFile instance = new UploadFile();
        return instance;
    }


    /**
     * filterFile must not be null. The method logs and returns early if the list is empty,
     * external storage is not mounted, no device id is set, the log folder is missing, or nothing
     * matches; otherwise it zips and starts the upload.
     */
    public void init(String recordPath, String zipPath, List<String> filterFile) {
        //判断是否配置要上传的文件，为空，不上传
        if (filterFile.isEmpty()) {
            FedLog.i(TAG, "unset upload file");
            return;
        }

        //无读写权限不上传
        String status = Environment.getExternalStorageState();
        if (!status.equals(Environment.MEDIA_MOUNTED)) {
            FedLog.i(TAG, "===== 没有读写权限 =====");
            return;
        }

        if (TextUtils.isEmpty(LiTrack.sharedInstance().getDeviceId())) {
            FedLog.i(TAG, "===== 没有获取DeviceId =====");
            return;
        }

        mLogPath = recordPath;
        // Cleared before copying, so calling init again on this instance replaces the previous
        // filter instead of adding to it.
        mFilterFile.clear();
        mFilterFile.addAll(filterFile);

        final File file = new File(mLogPath);
        FedLog.i(TAG, "path = " + mLogPath);
        if (!file.exists()) {
            FedLog.i(TAG, "===== 日志文件不存在 =====");
            return;
        }

        // mkdir creates only the last path segment, so the parent of zipPath must already exist.
        File zipF = new File(zipPath);
        if (!zipF.exists()) {
            //如果压缩包的文件夹不存在，就创建
            zipF.mkdir();
        }

        //配置了all时，上传全部文件
        if (filterFile.contains("all")) {
            isAll = true;
        }

        String[] fileArr = file.list();
        // Example: a filter of [app.log] against a folder holding [crash.log] is disjoint, so
        // isEmpty is true and init returns. With "all", only the folder size decides.
        boolean isEmpty = checkFile(filterFile, fileArr);
        // 判断要上传的文件夹中的文件、子文件夹的大小，为0则没有要上传的
        if (isEmpty || FileUtil.getFolderSize(new File(recordPath)) == 0) {
            FedLog.i(TAG, "===== 没有要上报的日志文件 =====");
            return;
        }

        // The archive name is the current time in milliseconds followed by .zip, which keeps
        // successive archives in one folder apart.
        mZipName = System.currentTimeMillis() + mZipEnd;
        mZipFilePath = zipPath;
        // The path is plain concatenation, so zipPath must end with a separator: "/x/zip/" plus
        // "123.zip" gives "/x/zip/123.zip", but "/x/zip" would give "/x/zip123.zip" outside the
        // folder.
        String absoluteZipPath = zipPath + mZipName;

        try {
            ZipUtils.zipFolder(mLogPath, absoluteZipPath, mFilterFile, isAll);
        } catch (Exception e) {
            FedLog.i(TAG, "upload file zip defeat");
            FedLog.i(TAG, e);
            return;
        }
        uploadLogData(absoluteZipPath);
    }


    /**
     * Does nothing unless the tracking API is available. The credential request runs on an IO
     * thread and its reply arrives on the main thread.
     */
    public void uploadLogData(String absoluteZipPath) {
        if (LiTrack.sharedInstance() != null && LiTrack.sharedInstance().getLogUpApi()!=null) {
            FedLog.i(TAG, "===LogDataControlHelper applyFileCertificate start===");
            LiTrack.sharedInstance().getLogUpApi().fileWrite("fed_ms_liutopia_v1", "3600", 1, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new FedTrackRequestListener<FileRes>() {
                        @Override
                        public void onAmSucceed(FedBaseResponse<FileRes> response) {

                            //获取Zip包，上传
                            if (response.getCode() == 0 && response.getData() != null) {
                                // The object key is server url, then device id, then archive name,
                                // joined by "/", so each device's uploads fall under their own
                                // prefix.
                                String objKey = LiTrack.sharedInstance().getConfigOptions().getmServerUrl() + "/" + LiTrack.sharedInstance().getDeviceId() + "/" + new File(absoluteZipPath).getName();
                                FedLog.i(TAG, objKey);
                                // putObject blocks on network I/O, so it runs on the pool rather
                                // than on the main thread where this callback is delivered.
                                mFixedThreadPool.execute(() -> {
                                    upZip(objKey, absoluteZipPath, response.getData());
                                });
                            } else {
                                // A non-zero code or missing data goes down the same logging-only
                                // path as a failed request, with no retry.
                                onAmFailed( response );
                            }
                        }

                        @Override
                        public void onAmFailed(FedBaseResponse<FileRes> response) {
                            FedLog.i(TAG, "Apply onFail--" + response.toString());
                        }
                    });
        }
    }

    /**
     * Quietly skips the upload, apart from the start logs, if any of the five credential fields is
     * empty. Otherwise it builds a BOS client from the session credentials for this one upload.
     */
    private void upZip(String objKey, String srcFile, FileRes fileCertificate) {
        if (fileCertificate == null) {
            FedLog.e(TAG, "fileCertificate is null ");
            return;
        }
        FedLog.i(TAG, "=== uploadFile start===");
        FedLog.i(TAG, "uploadFile : objKey=" + objKey + ", srcFile=" + srcFile);
        FedLog.i(TAG, "uploadFile : getAccessKeyId=" + fileCertificate.getAccessKeyId() +
                ", getEndpoint=" + fileCertificate.getEndpoint() +
                ", getBucketName=" + fileCertificate.getBucketName());
        if (!TextUtils.isEmpty(fileCertificate.getAccessKeyId()) && !TextUtils.isEmpty(fileCertificate.getAccessKeySecret())
                && !TextUtils.isEmpty(fileCertificate.getSecurityToken()) && !TextUtils.isEmpty(fileCertificate.getEndpoint())
                && !TextUtils.isEmpty(fileCertificate.getBucketName())) {
            try {
                BosClientConfiguration config = new BosClientConfiguration();
                config.setCredentials(new DefaultBceSessionCredentials(fileCertificate.getAccessKeyId(), fileCertificate.getAccessKeySecret(), fileCertificate.getSecurityToken()));
                config.setEndpoint(fileCertificate.getEndpoint());
                BosClient mClient = new BosClient(config);

                PutObjectRequest request = new PutObjectRequest(fileCertificate.getBucketName(), objKey, new File(srcFile));
                ObjectMetadata objectMetadata = new ObjectMetadata();
                objectMetadata.setContentType("text/plain");
                request.setObjectMetadata(objectMetadata);

                // The callback only logs progress. It has no effect on whether the put succeeds.
                request.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                    @Override
                    public void onProgress(long currentSize, long totalSize, PutObjectRequest putObjectRequest) {
                        super.onProgress(currentSize, totalSize, putObjectRequest);
                        FedLog.i(TAG, "upload File onProgresscurrentSize=" + currentSize + ":totalSize" + totalSize);
                        FedLog.i(TAG, putObjectRequest.getObjectMetadata().toString());
                    }
                }.withData(request));
                // putObject blocks until the put completes or throws. The ETag is discarded; only
                // reaching the following lines matters.
                mClient.putObject(request).getETag();
                // The archive is deleted only after the put request succeeds, and the first
                // remaining zip starts a new request, so the chain ends only when the folder
                // has no zips left.
                delLogData(mLogPath, srcFile, mFilterFile, isAll);
                FedLog.i(TAG, "upload success");
                // 继续上传剩余的压缩包
                List<String> zipFileList = FileUtil.getZipFileList(mZipFilePath);
                if (zipFileList != null) {
                    if (zipFileList.size() > 0) {
                        uploadLogData(zipFileList.get(0));
                    }
                }
            } catch (BceServiceException ex) {
                FedLog.e(TAG, "上传失败");
                FedLog.e(TAG, ex);
            } catch (BceClientException ex) {
                FedLog.e(TAG, "上传失败");
                FedLog.e(TAG, ex);
            }
            FedLog.i(TAG, "=== uploadFile end===");
        }
    }

    //删除压缩包
    private void delLogData(String logPath, String zipFile, ArrayList<String> filterFile, boolean isAll) {
        // Only the archive is removed, through FileUtil.deleteZip in the zip folder; the source
        // log files stay where they are.
        FedLog.i(TAG, "删除压缩包：" + zipFile);
        FileUtil.deleteZip(mZipFilePath, zipFile);
    }


    /**
     * 判断是否没有要上传的文件
     *
     * @param requestFiles 配置的要上传的文件
     * @param fileNames 日志目录中的文件名
     * @return 没有要上传的文件时返回true
     */
    private boolean checkFile(List<String> requestFiles, String[] fileNames) {
        // With isAll the result is always false. Otherwise it is true only when no configured name
        // equals an entry name, for example [a.log] against [b.log, c.log] gives true.
        boolean isEmpty = isAll ? false : Collections.disjoint(requestFiles, Arrays.asList(fileNames));
        return isEmpty;
    }

}
