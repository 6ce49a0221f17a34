/*
 * Per-event filter given the event name and properties; its boolean result decides whether the
 * event is kept.
 */
package com.prilania.fed.sdk.track.listener;

import org.json.JSONObject;

/**
 * 事件回调：返回 false 时丢弃该事件
 */
public interface FedTrackDataTrackEventCallBack {
    boolean onTrackEvent(String eventName, JSONObject eventProperties);
}
