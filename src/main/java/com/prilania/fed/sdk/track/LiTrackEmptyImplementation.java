/*
 * A LiTrack whose overridden operations all do nothing. Tracking, queueing, flushing, identity
 * setters, the data-collection switches and track-thread control are empty, and each overridden
 * String getter returns "" rather than null. Auto-tracking reports itself as disabled and every
 * event type as ignored, so callers asking these questions get a consistent no.
 */
package com.prilania.fed.sdk.track;

import com.prilania.fed.sdk.track.bean.BehaviorTrackBean;
import com.prilania.fed.sdk.track.bean.CurrentTrackBean;
import com.prilania.fed.sdk.track.bean.ErrorTrackBean;
import com.prilania.fed.sdk.track.bean.SystemTrackBean;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

/**
 * SDK 未初始化或被禁用时返回的空实现：不采集、不存储、不上报
 */
class LiTrackEmptyImplementation extends LiTrack {

    /**
     * Runs LiTrack's no-argument constructor. This class adds no state of its own.
     */
    LiTrackEmptyImplementation() {
        super();
    }

    @Override
    public boolean isAutoTrackEventTypeIgnored(int eventType) {
        // Returns true for every eventType, including values that no tracker defines.
        return true;
    }

    @Override
    public boolean isAutoTrackEnabled() {
        return false;
    }

    @Override
    public void track(String eventId, String eventName) {
    }

    @Override
    public void track(String eventName) {
    }

    @Override
    public void eventTrack(String eventId, Map<String, Object> eventProperties, Map<String, Object> properties, Map<String, Object> systemProperties) {
    }

    @Override
    public void pageTrack(String pageId, Map<String, Object> pageProperties, Map<String, Object> properties, Map<String, Object> systemProperties) {
    }

    @Override
    public void track(SystemTrackBean systemTrackBean) {
    }

    @Override
    public void track(ErrorTrackBean errorTrackBean) {
    }

    @Override
    public void track(BehaviorTrackBean behaviorTrackBean) {
    }

    @Override
    public void track(CurrentTrackBean currentTrackBean) {
    }

    @Override
    public void trackFeedback(String type, String content) {
    }

    @Override
    public void track(int priority, String pageId, String eventId, int eventType, String eventContent, String from) {
    }

    @Override
    public void trackInternal(int type, JSONObject properties) {
    }

    /**
     * The runnable is dropped without being run or queued, so any work inside it, such as a write
     * or an upload, never happens.
     */
    @Override
    public void addTrackEvent(Runnable runnable) {
    }

    @Override
    public void addRealTimeTrackEvent(Runnable runnable) {
    }

    @Override
    public void appStartTrack(long appStartTime, long appEndTime) {
    }

    @Override
    public void appUseFlow() {
    }

    @Override
    public void setLoginId(String loginId) {
    }

    @Override
    public void setDeviceId(String id) {
    }

    @Override
    public void setOneId(String oneId) {
    }

    @Override
    public void setAccountIdSup(String accountIdSup) {
    }

    @Override
    public void enableDataCollect() {
    }

    @Override
    public void disableDataCollect() {
    }

    @Override
    public void flush() {
    }

    /**
     * Nothing is sent, whatever url, userAgent and headers are passed, including null.
     */
    @Override
    public void flush(String url, String userAgent, ArrayList<String> headers) {
    }

    @Override
    public void flushSync() {
    }

    @Override
    public void deleteAll() {
    }

    @Override
    public void startTrackThread() {
    }

    @Override
    public void stopTrackThread() {
    }

    /**
     * The identifier getters return empty strings, so callers can concatenate or compare the
     * results without a null check.
     */
    @Override
    public String getSessionId() {
        return "";
    }

    @Override
    public String getLoginId() {
        return "";
    }

    @Override
    public String getDeviceId() {
        return "";
    }

    @Override
    public String getOneId() {
        return "";
    }

    @Override
    public String getAccountIdSup() {
        return "";
    }

    /**
     * Always false, since this object never flushes anything.
     */
    @Override
    public boolean getFlushDataState() {
        return false;
    }
}
