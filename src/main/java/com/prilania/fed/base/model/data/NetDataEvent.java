/*
 * Immutable pair of an API path key and its response body, posted on the event bus for caching.
 */
package com.prilania.fed.base.model.data;

public final class NetDataEvent {

    public final String mKey;
    public final String mResponse;

    public NetDataEvent(String key, String response) {
        mKey = key;
        mResponse = response;
    }
}
