/*
 * Package-private helper for the crash code. It reads a log as UTF-8 through FileUtil and maps a
 * null result to "".
 */
package com.prilania.fed.sdk.track.crash;

import com.prilania.fed.sdk.track.util.FileUtil;

/**
 * 崩溃日志文件工具
 */
class Util {

    /**
     * 读取日志文件的全部内容；读取失败返回空字符串
     */
    static String getFileContent(String path) {
        String content = FileUtil.readString(path, "utf-8");
        return content == null ? "" : content;
    }
}
