package com.prilania.fed.sdk.track;

import backend.Backend;

/** TrackTestSupport for tests of other packages. */
public final class TrackTestAccess {

    private TrackTestAccess() {
    }

    public static Backend startSdk() {
        return TrackTestSupport.startSdk();
    }
}
