/*
 * Front door for recording tracking events. Construction picks a Device through DeviceFactory
 * using the configured device number, and starTactics turns on that device's watching. putMessage
 * then filters each event by total cache size and by type range before handing it to the device
 * for storage.
 */
package com.prilania.fed.sdk.track.data.save;

import android.app.Application;
import android.content.Context;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.data.save.factory.Device;
import com.prilania.fed.sdk.track.data.save.factory.DeviceFactory;
import com.prilania.fed.sdk.track.util.FileUtil;

import java.io.File;

/**
 * 日志管理入口
 *
 */
public class LogService extends BaseService {
    private static final String TAG = "LogService";
    /**
     * 设备对象
     */
    private Device mDevice;

    public LogService(Context context) {
        super(context);
        // Runs after super, so the inherited applicationContext and sdkConfig are read only once
        // the base constructor has finished.
        this.initService();
    }

    public LogService(Context context, LogServiceConfig config) {
        super(context, config);
        this.initService();
    }

    /**
     * 初始化
     */
    private void initService() {
        //获取对应的设备对象
        this.mDevice = DeviceFactory.getDevice(applicationContext, this.sdkConfig.getDevice());
    }

    /**
     * 设备开启对应的策略
     */
    public void starTactics() {
        this.mDevice.starTactics();
    }

    /**
     * 将收到的事件推送出来，缓存超过上限时丢弃
     *
     * @param type 类型
     * @param msg
     */
    public void putMessage(int type, String msg) {
        // Drops the event when the whole /fedTrackLog/ folder is already larger than the
        // configured maximum; a size exactly equal to the maximum still gets through.
        if (LiTrack.sharedInstance().getConfigOptions().getmMaxCacheSize() < FileUtil.getFolderSize(new File(FileUtil.getTrackFilePath((Application) LiTrack.sharedInstance().getContext(), "/fedTrackLog/")))) {
            return;
        }
        // Types 3000–3999 are all sent as 3000, so 3012 becomes 3000. Types 2000–2999 and
        // 1000–1999 go on unchanged, and anything else, such as 999 or 4000, matches no branch and
        // is dropped.
        if (type % 3000 < 1000 && type / 3000 == 1) {
            type = 3000;
            this.mDevice.putMsg(type, msg);
        } else if (type % 2000 < 1000 && type / 2000 == 1) {
            this.mDevice.putMsg(type, msg);
        } else if (type % 1000 < 1000 && type / 1000 == 1) {
            this.mDevice.putMsg(type, msg);
        }
    }
}
