/*
 * Built on the gateway's RequestListener, this classifies a BaseResponse and passes it to
 * onAmSucceed or onAmFailed. onSucceed treats only code 0 as success and sends token, secret and
 * other non-zero codes to onAmFailed. For token codes it first posts ON_TOKEN_ERROR on the
 * EventBus. onFailed sets fixed messages for timeout, server error, unknown error and no network.
 * It builds a fresh UNKNOWN_ERROR response when the input is null or has an empty message.
 */
package com.prilania.fed.base.model;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.apigetway.listener.RequestListener;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.NetworkUtils;

import org.simple.eventbus.EventBus;

public abstract class LiUtopiaRequestListener<T> extends RequestListener<T> {
    /**
     * Fixed messages assigned by onFailed, one per code branch.
     */
    private static final String HTTP_INVALID_REQUEST_TIME_OUT_STR = "网络链接超时,请切换网络后尝试";
    private static final String HTTP_INVALID_SERVER_ERROR_STR = "服务异常";
    private static final String NO_NETWORK_STR = "请检查网络设置";
    private static final String SSL_ERROR = "SSL handshake";
    private static final String TIME_OUT = "Connection timed out";
    public static final String TOKEN_LOSE = "TOKEN_LOSE";
    private static final String UNKNOWN_ERROR_STR = "后端未知错误或原生异常错误,请切换网络后尝试";

    public abstract void onAmFailed(BaseResponse<T> baseResponse);

    public abstract void onAmSucceed(BaseResponse<T> baseResponse);

    public boolean isTokenError(int code) {
        return code == ApiGatewayHttpStatus.TOKEN_OUT_PUSH.value() || code == ApiGatewayHttpStatus.TOKEN_OUT_PUSH_TYPE_TWO.value() || code == TokenStatusCode.TOKEN_INVALID_CODE || code == TokenStatusCode.ACCOUNT_LOGIN_BY_OTHER;
    }

    public boolean isSecretError(int code) {
        return code == ApiGatewayHttpStatus.SECRET_INVALID.value() || code == ApiGatewayHttpStatus.SECRET_MISMATCH.value() || code == ApiGatewayHttpStatus.SECRET_FOUND.value();
    }

    public void onSucceed(BaseResponse baseResponse) {
        // A null body is dropped without calling either callback.
        if (baseResponse == null) {
            return;
        }
        // Example: code 0 goes to onAmSucceed, and 240420 posts the token event and then fails.
        // Any other non-zero code, such as 500, fails without the event.
        int code = baseResponse.getCode();
        if (isTokenError(code)) {
            EventBus.getDefault().post("", "ON_TOKEN_ERROR");
            onAmFailed(baseResponse);
        } else if (isSecretError(code)) {
            onAmFailed(baseResponse);
        } else if (code != 0) {
            onAmFailed(baseResponse);
        } else {
            onAmSucceed(baseResponse);
        }
    }

    public void onFailed(BaseResponse baseResponse) {
        if (baseResponse == null) {
            BaseResponse<T> baseResponse2 = new BaseResponse();
            baseResponse2.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
            baseResponse2.setMsg(UNKNOWN_ERROR_STR);
            onAmFailed(baseResponse2);
        } else if (NetworkUtils.isNetworkConnected(BaseApplication.getInstance())) {
            int code = baseResponse.getCode();
            // For the three known codes, the message is overwritten with the matching fixed string
            // and the code is kept.
            if (code == ApiGatewayHttpStatus.HTTP_INVALID_REQUEST_TIME_OUT.value()) {
                baseResponse.setMsg(HTTP_INVALID_REQUEST_TIME_OUT_STR);
                onAmFailed(baseResponse);
            } else if (code == ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value()) {
                baseResponse.setMsg(HTTP_INVALID_SERVER_ERROR_STR);
                onAmFailed(baseResponse);
            } else if (code == ApiGatewayHttpStatus.UNKNOWN_ERROR.value()) {
                baseResponse.setMsg(UNKNOWN_ERROR_STR);
                onAmFailed(baseResponse);
            } else {
                String msg = baseResponse.getMsg();
                // An empty message with any other code is replaced by UNKNOWN_ERROR and the fixed
                // unknown-error message.
                if (CheckUtils.isEmpty(msg)) {
                    BaseResponse<T> baseResponse2 = new BaseResponse();
                    baseResponse2.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
                    baseResponse2.setMsg(UNKNOWN_ERROR_STR);
                    onAmFailed(baseResponse2);
                    return;
                }
                if (!msg.contains(SSL_ERROR)) {
                    msg.contains(TIME_OUT);
                }
                // A non-empty message with an unlisted code is forwarded unchanged; token and
                // secret codes get no special handling here.
                onAmFailed(baseResponse);
            }
        } else {
            BaseResponse<T> baseResponse3 = new BaseResponse();
            baseResponse3.setCode(ApiGatewayHttpStatus.NO_NETWORK.value());
            baseResponse3.setMsg(NO_NETWORK_STR);
            onAmFailed(baseResponse3);
        }
    }
}
