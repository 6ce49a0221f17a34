/*
 * Contract for a log store: callers pass messages with an integer type, read the directory layout
 * through getStorage, and start or stop its tactics.
 */
package com.prilania.fed.sdk.track.data.save.factory;

import com.prilania.fed.sdk.track.data.save.bean.LogStorage;

/**
 * 日志存储设备：保存日志并启动/停止对应的存储与上报策略
 */
public interface Device {
    void starTactics();

    void stopTactics();

    LogStorage getStorage();

    void putMsg(int type, String msg);
}
