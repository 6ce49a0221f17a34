/*
 * Extends LiRequestListener with token and secret checks and routes results to onAmSucceed and
 * onAmFailed. onSucceed forwards a body unless it is null or carries a token or secret code.
 * onCompleted then inspects the stored response. It posts ON_TOKEN_ERROR on the EventBus for token
 * codes and sends token codes, secret codes or a missing body to onFailed. onFailed forwards the
 * response, replacing it with UNKNOWN_ERROR when it is null or has an empty message, and with
 * NO_NETWORK when offline.
 */
package com.prilania.fed.base.model;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.NetworkUtils;

import org.simple.eventbus.EventBus;

public abstract class LiUtopiaRequestCacheListener<T> extends LiRequestListener<T> {
    private static final String SSL_ERROR = "SSL handshake";
    private static final String TIME_OUT = "Connection timed out";
    public static final String TOKEN_LOSE = "TOKEN_LOSE";

    public LiUtopiaRequestCacheListener() {
    }

    /**
     * The tag argument is ignored, so this acts like the no-argument constructor.
     */
    public LiUtopiaRequestCacheListener(String tag) {
    }

    public abstract void onAmFailed(BaseResponse<T> baseResponse);

    public abstract void onAmSucceed(BaseResponse<T> baseResponse);

    /**
     * True for either gateway token-out code or for TokenStatusCode 240420 or 240421.
     */
    public boolean isTokenError(int code) {
        return code == ApiGatewayHttpStatus.TOKEN_OUT_PUSH.value() || code == ApiGatewayHttpStatus.TOKEN_OUT_PUSH_TYPE_TWO.value() || code == TokenStatusCode.TOKEN_INVALID_CODE || code == TokenStatusCode.ACCOUNT_LOGIN_BY_OTHER;
    }

    public boolean isSecretError(int code) {
        return code == ApiGatewayHttpStatus.SECRET_INVALID.value() || code == ApiGatewayHttpStatus.SECRET_MISMATCH.value() || code == ApiGatewayHttpStatus.SECRET_FOUND.value();
    }

    public void onCompleted() {
        // response stays null when onNext stored no body, so completion reports
        // HTTP_INVALID_SERVER_ERROR.
        if (this.response == null) {
            BaseResponse<T> baseResponse = new BaseResponse();
            baseResponse.setCode(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value());
            onFailed(baseResponse);
            return;
        }
        int code = this.response.getCode();
        if (isTokenError(code)) {
            // Posts an empty string under the ON_TOKEN_ERROR tag before the failure callback runs,
            // then blanks the message.
            EventBus.getDefault().post("", "ON_TOKEN_ERROR");
            this.response.setMsg("");
            onFailed(this.response);
        } else if (isSecretError(code)) {
            onFailed(this.response);
        } else {
            super.onCompleted();
        }
    }

    /**
     * Null bodies, token codes and secret codes are dropped here; onCompleted reports those instead.
     */
    public void onSucceed(BaseResponse baseResponse) {
        if (baseResponse == null) {
            return;
        }
        if (isTokenError(baseResponse.getCode()) || isSecretError(baseResponse.getCode())) {
            return;
        }
        onAmSucceed(baseResponse);
    }

    public void onFailed(BaseResponse baseResponse) {
        if (baseResponse == null) {
            BaseResponse<T> baseResponse2 = new BaseResponse();
            baseResponse2.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
            onAmFailed(baseResponse2);
        } else if (NetworkUtils.isNetworkConnected(BaseApplication.getInstance())) {
            int code = baseResponse.getCode();
            String msg = baseResponse.getMsg();
            if (isSecretError(code)) {
                onAmFailed(baseResponse);
            } else if (isTokenError(code)) {
                baseResponse.setMsg("");
                onAmFailed(baseResponse);
            } else if (code == ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()) {
                onAmFailed(baseResponse);
            } else if (code == ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value()) {
                onAmFailed(baseResponse);
            } else if (code == ApiGatewayHttpStatus.UNKNOWN_ERROR.value()) {
                // UNKNOWN_ERROR responses reach onAmFailed with a null message.
                baseResponse.setMsg(null);
                onAmFailed(baseResponse);
            } else if (CheckUtils.isEmpty(msg)) {
                BaseResponse<T> baseResponse2 = new BaseResponse();
                baseResponse2.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
                onAmFailed(baseResponse2);
            } else {
                if (!msg.contains(SSL_ERROR)) {
                    msg.contains(TIME_OUT);
                }
                onAmFailed(baseResponse);
            }
        } else {
            BaseResponse<T> baseResponse3 = new BaseResponse();
            baseResponse3.setCode(ApiGatewayHttpStatus.NO_NETWORK.value());
            onAmFailed(baseResponse3);
        }
    }
}
