/*
 * Public pass-throughs to the package-private TrackTestSupport, so tests in other packages can
 * start the tracking SDK, run its queued tasks to the end and read uploaded events.
 */
package com.prilania.fed.sdk.track;

import com.google.gson.JsonObject;

import java.util.List;

import backend.Backend;

/** TrackTestSupport for tests of other packages. */
public final class TrackTestAccess {

    private TrackTestAccess() {
    }

    public static Backend startSdk() {
        return TrackTestSupport.startSdk();
    }

    public static void drain() {
        TrackTestSupport.drain();
    }

    public static List<JsonObject> uploaded(Backend backend, String deviceId, String eventId) {
        return TrackTestSupport.uploaded(backend, deviceId, eventId);
    }
}
