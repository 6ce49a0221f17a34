package com.prilania.fed.sdk.track.data.save.interfaces;

/**
 * 日志文件事件回调
 */
public interface IFileEventCallback {
    /**
     * @param method 日志类型 1000/2000/3000
     * @param event  FileObserver 事件
     * @param path   监听的路径
     */
    void onEvent(int method, int event, String path);
}
