/*
 * Holds the device number that LogService passes to DeviceFactory. Instances come from the nested
 * Builder, which starts at 1 and accepts only values of 1 or more, so a built config never holds a
 * device below 1.
 */
package com.prilania.fed.sdk.track.data.save;

import android.content.Context;

/**
 * 日志服务配置管理
 *
 */
public class LogServiceConfig {
    /**
     * 设备类型
     */
    private int device;

    protected LogServiceConfig(int device) {
        this.device = device;
    }

    /**
     * 获取设备类型
     *
     * @return
     */
    public int getDevice() {
        return device;
    }

    /**
     * 字符串化
     *
     * @return
     */
    @Override
    public String toString() {
        // Returns Object's default text, so the device value does not appear in it.
        return super.toString();
    }

    public static class Builder {
        private int device;

        public Builder() {
            // Passes BaseService's static applicationContext, which initializeBuilder ignores, so
            // the starting device is 1 whatever that context is.
            this(BaseService.applicationContext);
        }

        Builder(Context applicationContext) {
            initializeBuilder(applicationContext);
        }

        @SuppressWarnings({"WeakerAccess", "UnusedParameters"})
        private void initializeBuilder(Context applicationContext) {
            this.device = 1;
        }

        /**
         * Sets the device mode.
         *
         * @param device the device mode, 1 or higher.
         *
         * @return
         */
        public LogServiceConfig.Builder deviceMode(int device) {
            // Rejects zero and negatives, so deviceMode(0) throws and the builder keeps its
            // previous value.
            if (device < 1){
                throw new IllegalArgumentException("deviceMode must be 1 or higher");
            }
            this.device = device;
            return this;
        }

        public LogServiceConfig build() {
            return new LogServiceConfig(device);
        }
    }
}
