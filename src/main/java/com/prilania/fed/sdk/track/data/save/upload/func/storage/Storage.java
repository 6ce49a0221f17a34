/*
 * Contract for writing one object to storage and returning its result.
 */
package com.prilania.fed.sdk.track.data.save.upload.func.storage;

/**
 * 对象存储
 */
public interface Storage {
    PutObjResult putObject(PutObjRequest request) throws Exception;
}
