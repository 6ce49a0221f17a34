/*
 * Abstract base that keeps a Dao and the LogStorage it returns, fetched once in the constructor,
 * so subclasses can reach both through public fields.
 */
package com.prilania.fed.sdk.track.data.save.tactics;

import com.prilania.fed.sdk.track.data.save.bean.LogStorage;
import com.prilania.fed.sdk.track.data.save.dao.Dao;

/**
 *
 *抽象类，提供基础的dao对象及从dao对象中取得的日志存储对象
 */
public abstract class BaseLogStorage {
    public Dao mDao;
    public LogStorage mLogStorage;

    public BaseLogStorage(Dao dao){
        mDao = dao;
        mLogStorage = dao.getStorage();
    }
}
