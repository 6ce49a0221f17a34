/*
 * Result of one upload carrying the object key given at construction; it has no setter, so the key
 * cannot change afterwards.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.storage;

/**
 * 文件上传结果：存储后的对象 key
 */
public class PutObjResult {
    private String objectKey;

    public PutObjResult(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getObjectKey() {
        return objectKey;
    }
}
