/*
 * Describes one upload: the local file path is fixed at construction, while the object key stays
 * null until setObjectKey runs.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.storage;

/**
 * 上传一个文件：本地路径与存储后的对象 key
 */
public class PutObjRequest {
    private String uploadFilePath;
    private String objectKey;

    public PutObjRequest(String uploadFilePath) {
        this.uploadFilePath = uploadFilePath;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public String getObjectKey() {
        return objectKey;
    }

    /**
     * The only field that can change after construction.
     */
    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }
}
