package com.prilania.fed.sdk.track.data.save.upload.config;

/**
 * 上报服务配置：日志上传常量由实现类提供
 */
public interface ServiceConfig {
}
