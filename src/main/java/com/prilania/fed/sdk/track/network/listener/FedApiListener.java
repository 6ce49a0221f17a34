/*
 * Result callback that receives the raw response on success or on failure.
 */
package com.prilania.fed.sdk.track.network.listener;

import com.prilania.fed.sdk.track.network.res.FedBaseResponse;

/**
 * 密钥激活结果回调
 */
public interface FedApiListener {
    void onSucceed(FedBaseResponse response);

    void onFailed(FedBaseResponse response);
}
