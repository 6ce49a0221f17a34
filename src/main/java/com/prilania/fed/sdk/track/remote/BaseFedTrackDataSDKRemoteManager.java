/*
 * Abstract base that stores the LiTrack instance for subclasses to reach through the protected
 * mLiTrack field.
 */
package com.prilania.fed.sdk.track.remote;

import com.prilania.fed.sdk.track.LiTrack;

/**
 * SDK 远程配置管理的基类
 */
public abstract class BaseFedTrackDataSDKRemoteManager {

    protected final LiTrack mLiTrack;

    protected BaseFedTrackDataSDKRemoteManager(LiTrack liTrack) {
        this.mLiTrack = liTrack;
    }
}
