/*
 * Measures how long an event runs across pauses. startTime marks the start of the current running
 * stretch, and eventAccumulatedDuration sums the stretches already closed by a pause.
 */
package com.prilania.fed.sdk.track;

/**
 * 事件计时器：记录开始时间与暂停前累计的时长（毫秒）
 */
class EventTimer {
    private long startTime;
    private long eventAccumulatedDuration;
    private boolean isPaused = false;


    /**
     * 暂停时把本段时长计入累计时长；恢复时从 elapsedRealtime 重新开始计时
     */
    void setTimerState(boolean isPaused, long elapsedRealtime) {
        this.isPaused = isPaused;
        if (isPaused) {
            // Example: a timer started at 1000 and paused at 1500 adds 500 and moves startTime to
            // 1500. Resuming at 3000 only moves startTime to 3000, so the 1500 ms paused gap is
            // never counted.
            eventAccumulatedDuration = eventAccumulatedDuration + elapsedRealtime - startTime;
        }
        startTime = elapsedRealtime;
    }


    long getStartTime() {
        return startTime;
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    long getEventAccumulatedDuration() {
        return eventAccumulatedDuration;
    }

    void setEventAccumulatedDuration(long eventAccumulatedDuration) {
        this.eventAccumulatedDuration = eventAccumulatedDuration;
    }

    boolean isPaused() {
        return isPaused;
    }
}
