package com.prilania.fed.sdk.track.config;

/**
 * 埋点 SDK 网络请求使用的常量；HEADER_TOKEN 在保存新 token 时被更新
 */
public class LiFedTrackConst {
    public static String HEADER_TOKEN = "";
    public static final String HEADER_SALT = "";
}
