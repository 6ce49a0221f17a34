/*
 * Remote-config manager that exposes a process-wide "SDK disabled by remote" flag. The flag is a
 * volatile static, so reads on any thread see the latest value, and it starts false.
 */
package com.prilania.fed.sdk.track.remote;

import com.prilania.fed.sdk.track.LiTrack;

/**
 * SDK 远程配置：记录远程是否禁用了 SDK
 */
public class FedTrackDataRemoteManager extends BaseFedTrackDataSDKRemoteManager {

    private static volatile boolean sSDKDisabledByRemote = false;

    public FedTrackDataRemoteManager(LiTrack liTrack) {
        super(liTrack);
    }

    public static boolean isSDKDisabledByRemote() {
        return sSDKDisabledByRemote;
    }
}
