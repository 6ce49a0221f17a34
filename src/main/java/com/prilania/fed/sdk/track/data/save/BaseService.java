/*
 * Base class for log services. Each constructor stores the application context in a static field
 * shared by all subclasses, and keeps either the given config or a default from
 * LogServiceConfig.Builder.
 */
package com.prilania.fed.sdk.track.data.save;

import android.content.Context;

/**
 * 日志服务基类：保存应用上下文与服务配置；未传配置时使用默认配置
 */
public abstract class BaseService {

    /**
     * Static, so the most recently constructed service sets it for every instance.
     */
    static Context applicationContext;

    protected LogServiceConfig sdkConfig;

    public BaseService(Context context) {
        applicationContext = context.getApplicationContext();
        this.sdkConfig = new LogServiceConfig.Builder().build();
    }

    public BaseService(Context context, LogServiceConfig config) {
        applicationContext = context.getApplicationContext();
        // The config is stored as passed; a null here is not replaced by the default.
        this.sdkConfig = config;
    }
}
