/*
 * Adapts the generic FedRequestListener callbacks into two abstract hooks, onAmSucceed and
 * onAmFailed, which callers implement. onCompleted inspects the response held by the superclass
 * and reroutes missing, token-error and secret-error results into onFailed instead of normal
 * completion. onFailed ends each path with exactly one onAmFailed call, substituting UNKNOWN_ERROR
 * or NO_NETWORK responses where needed.
 */
package com.prilania.fed.sdk.track.network;

import android.text.TextUtils;

import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.config.FedApiHttpStatus;
import com.prilania.fed.sdk.track.network.listener.FedRequestListener;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.util.FedLog;
import com.prilania.fed.sdk.track.util.NetworkUtils;

public abstract class FedTrackRequestListener<T> extends FedRequestListener<T> {
    private static final String SSL_ERROR = "SSL handshake";
    private static final String TIME_OUT = "Connection timed out";
    public static final String TOKEN_LOSE = "TOKEN_LOSE";

    public FedTrackRequestListener(String requestName) {

    }

    public FedTrackRequestListener() {

    }

    public abstract void onAmSucceed(FedBaseResponse<T> response);

    public abstract void onAmFailed(FedBaseResponse<T> response);

    /**
     * True only for the two FedApiHttpStatus token-out codes.
     */
    public boolean isTokenError(int code) {
        if (FedApiHttpStatus.TOKEN_OUT_PUSH.value() == code || FedApiHttpStatus.TOKEN_OUT_PUSH_TYPE_TWO.value() == code) {
            return true;
        }
        return false;
    }

    /**
     * True for any of the three FedApiHttpStatus secret codes.
     */
    public boolean isSecretError(int code) {
        if (FedApiHttpStatus.SECRET_INVALID.value() == code || FedApiHttpStatus.SECRET_MISMATCH.value() == code || FedApiHttpStatus.SECRET_FOUND.value() == code) {
            return true;
        }

        return false;
    }

    @Override
    public void onCompleted() {
        // A fresh response is built, so only the status code is forwarded, plus an empty message
        // for token errors, and not the server payload.
        FedBaseResponse<T> baseResponse = new FedBaseResponse<>();
        // With no stored response, the failure is reported as HTTP_INVALID_SERVER_ERROR.
        if (null == response) {
            baseResponse.setCode(FedApiHttpStatus.HTTP_INVALID_SERVER_ERROR.value());
            onFailed(baseResponse);
            return;
        }
        int code = response.getCode();
        if (isTokenError(code)) {
            baseResponse.setCode(code);
            baseResponse.setMsg("");
            onFailed(baseResponse);
            return;
        } else if (isSecretError(code)) {
            baseResponse.setCode(code);
            onFailed(baseResponse);
            return;
        }
        // Only responses that are neither token nor secret errors reach the superclass's normal
        // completion.
        super.onCompleted();
    }

    @Override
    public void onSucceed(FedBaseResponse<T> response) {
        if (response == null) return;

        int code = response.getCode();
        // 针对code做处理;
        FedLog.i("FedTrackRequestListener", "code--" + code);
        // A token-error code is swallowed here: neither onAmSucceed nor onAmFailed runs.
        if (!isTokenError(code)) {
            onAmSucceed(response);
        }
    }

    @Override
    public void onFailed(FedBaseResponse<T> response) {
        // The null check comes first, so the network check below runs only when a response exists.
        if (response == null) {
            FedBaseResponse<T> baseResponse = new FedBaseResponse<T>();
            baseResponse.setCode(FedApiHttpStatus.UNKNOWN_ERROR.value());
            onAmFailed(baseResponse);
            return;
        } else if (!NetworkUtils.isNetworkAvailable(LiTrack.sharedInstance().getContext())) {
            FedBaseResponse<T> baseResponse = new FedBaseResponse<T>();
            baseResponse.setCode(FedApiHttpStatus.NO_NETWORK.value());
            onAmFailed(baseResponse);
            return;
        }
        int code = response.getCode();
        String msg = response.getMsg();

        if (isSecretError(code)) {
            onAmFailed(response);
            return;
        } else if (isTokenError(code)) {
            // Token-error messages are blanked before being passed on, matching onCompleted.
            response.setMsg("");
            onAmFailed(response);
            return;
        } else if (code == FedApiHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()) {
            onAmFailed(response);
            return;
        } else if (code == FedApiHttpStatus.HTTP_INVALID_SERVER_ERROR.value()) {
            onAmFailed(response);
            return;
        } else if (code == FedApiHttpStatus.UNKNOWN_ERROR.value()) {
            response.setMsg(null);
            onAmFailed(response);
            return;
        } else if (TextUtils.isEmpty(msg)) {
            FedBaseResponse<T> baseResponse = new FedBaseResponse<>();
            baseResponse.setCode(FedApiHttpStatus.UNKNOWN_ERROR.value());
            onAmFailed(baseResponse);
            return;
        } else if (msg.contains(SSL_ERROR)) {

        } else if (msg.contains(TIME_OUT)) {

        }

        onAmFailed(response);
    }
}
