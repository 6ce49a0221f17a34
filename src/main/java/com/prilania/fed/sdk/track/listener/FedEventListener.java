/*
 * Callback that receives each tracked event as its JSON object.
 */
package com.prilania.fed.sdk.track.listener;

import org.json.JSONObject;

/**
 * 事件监听：每条事件写入前回调
 */
public interface FedEventListener {
    void trackEvent(JSONObject jsonObject);
}
