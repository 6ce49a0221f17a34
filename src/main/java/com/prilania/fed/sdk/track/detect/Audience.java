/*
 * Callback sink that PerformanceDataManager feeds with frame-rate, CPU and memory samples.
 */
package com.prilania.fed.sdk.track.detect;

/**
 * 接收性能数据：帧率、CPU 占用（%）、内存占用（MB）
 */
public interface Audience {
    void heartbeat(double fps);

    void heartCpu(float cpuRate);

    void hartMemory(float memoryRate);
}
