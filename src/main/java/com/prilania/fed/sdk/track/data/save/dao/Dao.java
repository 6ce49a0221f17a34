/*
 * Maps the three log types 1000, 2000 and 3000 to the error, user and system folders of a
 * LogStorage, and does the file work for them through FileUtil. That work is appending to a named
 * file, reading a file back, listing a folder's files in sorted order and deleting a file. Any
 * other type is ignored on write, gives null on read and an empty list on listing.
 */
package com.prilania.fed.sdk.track.data.save.dao;

import android.content.Context;

import com.prilania.fed.sdk.track.data.save.bean.LogStorage;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 文件数据获取
 *
 */
public class Dao {
    private static final String TAG = "CHJ_DAO";
    /**
     * 上下文
     */
    private Context mContext;

    /**
     * 日志存储实例
     */
    private LogStorage mLogStorage;

    public Dao(Context context, LogStorage logStorage) {
        this.mContext = context;
        this.mLogStorage = logStorage;
    }

    /**
     * 设置日志
     *
     * @param type 类型
     * @param key  键
     * @param bean 日志实体
     */
    public synchronized void setLogBean(int type, String key, String bean) {
        // Only the exact values 1000, 2000 and 3000 are written, so a type such as 2500 matches no
        // branch and nothing is stored. The method is synchronized, so appends made through this
        // Dao run one at a time.
        if (type == 1000) {
            FileUtil.append(mLogStorage.getErrorPath(), key, bean);
        } else if (type == 3000) {
            FileUtil.append(mLogStorage.getSystemPath(), key, bean);
        } else if (type == 2000) {
            FileUtil.append(mLogStorage.getUserPath(), key, bean);
        }
    }

    /**
     * 根据路径键位及类型获取数据流
     *
     * @param type 类型
     * @param key  键
     *
     * @RETURN 日志实例
     */
    public String getLogStream(int type, String key) {
        if (type == 3000) {
            // Here key is a file name inside the type's folder, so the full path is the folder
            // path followed by key.
            return FileUtil.readString(mLogStorage.getSystemPath() + key, "utf-8");
        } else if (type == 1000) {
            return FileUtil.readString(mLogStorage.getErrorPath() + key, "utf-8");
        } else if (type == 2000) {
            return FileUtil.readString(mLogStorage.getUserPath() + key, "utf-8");
        }
        return null;
    }

    /**
     * @param key
     *
     * @return
     */
    public String getLogStream(String key) {
        // In this overload key is taken as a full path, not as a name inside a log folder.
        return FileUtil.readString(key, "utf-8");
    }

    /**
     * 获取表（文件数组）
     *
     * @param type 类型
     *
     * @return 文件数组
     */
    public List<String> getTables(int type) {
        List<String> fileName = new ArrayList<String>();
        if (type == 3000) {
            fileName = FileUtil.getFile(mLogStorage.getSystemPath(), fileName);
        } else if (type == 2000) {
            fileName = FileUtil.getFile(mLogStorage.getUserPath(), fileName);
        } else if (type == 1000) {
            fileName = FileUtil.getFile(mLogStorage.getErrorPath(), fileName);
        }
        // Sorting puts names in ascending order, so with equal-length timestamp names the oldest
        // file comes first and the newest last. Callers take the last entry to write to and the
        // first entry to delete.
        Collections.sort(fileName);
        return fileName;
    }

    /**
     * 删除文件
     *
     * @param path 路径
     */
    public void delTable(String path) {
        FileUtil.delFile(path);
    }

    public LogStorage getStorage() {
        return mLogStorage;
    }
}
