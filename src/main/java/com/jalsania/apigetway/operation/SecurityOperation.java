/*
 * Requests a key suite from the server and reports the result through an ApiGetwayListener.
 * activationSecurity stores the listener, then builds a signed request from the device ID, a key
 * value from InternalStub, a timestamp and two random hex strings. The call runs on the IO
 * scheduler, and results are delivered on the Android main thread. The listener field is shared
 * state, so a later call to activationSecurity or setApiGetwayListener replaces it, and an
 * in-flight request reports to whichever listener is set when it completes.
 */
package com.jalsania.apigetway.operation;

import android.content.Context;

import com.jalsania.apigetway.InternalStub;
import com.jalsania.apigetway.entity.requestbody.ActivationKeySuiteReq;
import com.jalsania.apigetway.entity.responsebody.v2.KeySuiteRes;
import com.jalsania.apigetway.interfaces.SecurityApi;
import com.jalsania.apigetway.listener.ApiGetwayListener;
import com.jalsania.apigetway.listener.RequestListener;
import com.jalsania.apigetway.utils.DeviceUtil;
import com.jalsania.base.BaseResponse;
import com.velveria.security.crypto.util.KeySuiteApplyUtil;

import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecurityOperation {
    private ApiGetwayListener mApiGetwayListener;
    private Context mContext;
    private SecurityApi mSecurityApi;

    /**
     * The SecurityApi must be non-null before activationSecurity, because the request is sent
     * through it without a check.
     */
    public SecurityOperation(Context context, SecurityApi securityApi) {
        this.mContext = context;
        setSecurityApi(securityApi);
    }

    /**
     * 获取密钥套件
     */
    public void activationSecurity(ApiGetwayListener apiGetwayListener) {
        setApiGetwayListener(apiGetwayListener);
        activationKeySuite();
    }



    /**
     * 服务响应封装签名字符串，可自由扩展
     */
    public static String dataToSign(String... fields) {
        StringBuilder stringBuilder = new StringBuilder(fields[0]);
        for (int i = 1; i < fields.length; i++) {
            stringBuilder.append(":").append(fields[i]);
        }
        return stringBuilder.toString();
    }

    /**
     * 获取密钥套件
     */
    private void activationKeySuite() {
        /**
         * Android设备ID
         * */
        String deviceId = DeviceUtil.getDeviceId(mContext);
        /**
         * 设备公钥
         * */
        String publicKey = InternalStub.getPriId();
        /**
         * 时间戳 Long
         * */
        String timestamp = String.valueOf(System.currentTimeMillis());
        /**
         * 请求随机数16进制，32位字节
         * */
        String requestId = UUID.randomUUID().toString().replace("-", "");
        /**
         * 随机数16进制
         * */
        String nonce = UUID.randomUUID().toString().replace("-", "");
        /**
         * 设备私钥签名
         * */
        String sign = InternalStub.rsaSign("", KeySuiteApplyUtil.dataToSign(requestId, deviceId, publicKey, nonce, timestamp));

        // The signature is computed over requestId, deviceId, publicKey, nonce and timestamp in
        // that order, and the request body carries those same values.
        mSecurityApi.activationKeySuiteV2(new ActivationKeySuiteReq(
                requestId,
                deviceId,
                publicKey,
                nonce,
                timestamp,
                sign
        ))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestListener<KeySuiteRes>() {

                    @Override
                    public void onSucceed(BaseResponse<KeySuiteRes> tActivationKeySuite) {
                        // Success requires a non-null response, code 0 and non-null data, and
                        // anything else is reported as a failure. The listener gets the response
                        // field stored by onNext, which is the same object as this argument.
                        if (tActivationKeySuite != null && tActivationKeySuite.getCode() == 0 && tActivationKeySuite.getData() != null) {
                            if (mApiGetwayListener != null) {
                                mApiGetwayListener.onSucceed(response);
                            }
                        } else {
                            if (mApiGetwayListener != null) {
                                mApiGetwayListener.onFailed(response);
                            }
                        }
                    }

                    @Override
                    public void onFailed(BaseResponse<KeySuiteRes> apiGatewayRespon) {
                        if (mApiGetwayListener != null) {
                            mApiGetwayListener.onFailed(apiGatewayRespon);
                        }
                    }
                });

    }


    public void setApiGetwayListener(ApiGetwayListener apiGetwayListener) {
        this.mApiGetwayListener = apiGetwayListener;
    }

    public void setSecurityApi(SecurityApi securityApi) {
        this.mSecurityApi = securityApi;
    }
}
