/*
 * Runs key-suite activation: activationSecurity stores the listener, then builds a request from
 * the device id, FedInternalStub.getPriId(), the current millisecond time and two fresh
 * 32-character hex ids, signs them joined by colons, and sends it through FedSecurityApi. The call
 * runs on the io scheduler, and its outcome arrives on the Android main thread. There it goes to
 * whichever FedApiListener the field holds at that moment. Because the listener sits in one shared
 * field, a second activation or setApiGetwayListener call made before a reply arrives also
 * redirects the earlier reply.
 */
package com.prilania.fed.sdk.track.network.operation;

import android.content.Context;

import com.prilania.fed.sdk.track.network.api.FedInternalStub;
import com.prilania.fed.sdk.track.network.interfaces.FedSecurityApi;
import com.prilania.fed.sdk.track.network.listener.FedApiListener;
import com.prilania.fed.sdk.track.network.listener.FedRequestListener;
import com.prilania.fed.sdk.track.network.req.FedActivationKeySuiteReq;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;
import com.prilania.fed.sdk.track.network.res.FedKeySuiteRes;
import com.prilania.fed.sdk.track.util.DeviceUtils;

import java.util.UUID;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FedSecurityOperation {


    private FedSecurityApi mFedSecurityApi;
    private FedApiListener mFedApiListener;

    public FedSecurityOperation(Context context, FedSecurityApi fedSecurityApi) {
        mContext = context;
        setSecurityApi(fedSecurityApi);
    }

    /**
     * Kept for the device id lookup made each time a request is built.
     */
    private Context mContext;

    /**
     * 激活密钥
     */
    public void activationSecurity(FedApiListener fedApiListener) {
        setApiGetwayListener(fedApiListener);
        activationKeySuite();
    }

    /**
     * Joins the values with ':' in the given order, e.g. ("a","b","c") gives "a:b:c". An empty
     * call throws ArrayIndexOutOfBoundsException at values[0]. A null first value throws in the
     * StringBuilder constructor, while a later null is appended as "null".
     */
    public static String dataToSign(String... values) {
        StringBuilder sb = new StringBuilder(values[0]);
        for (int i = 1; i < values.length; i++) {
            sb.append(":").append(values[i]);
        }
        return sb.toString();
    }

    private void activationKeySuite() {
        String deviceId = DeviceUtils.getDeviceId(mContext);
        String priId = FedInternalStub.getPriId();
        String timestamp = String.valueOf(System.currentTimeMillis());
        // A UUID with its hyphens removed, which is 32 lowercase hex characters, new on each call;
        // the nonce below is made the same way.
        String requestId= UUID.randomUUID().toString().replace("-","");//请求标识ID
        String nonce=UUID.randomUUID().toString().replace("-","");//随机数
        // The signed order is requestId, deviceId, priId, nonce, timestamp. priId travels in the
        // request's deviceKeyId slot, so the signer and the checker of this string must keep this
        // order.
        String sign = FedInternalStub.rsaSign("", dataToSign(requestId, deviceId, priId, nonce, timestamp));
        mFedSecurityApi.activationKeySuiteV2(new FedActivationKeySuiteReq(requestId,deviceId, priId,nonce, timestamp, sign))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FedRequestListener<FedKeySuiteRes>() {
                    @Override
                    public void onSucceed(FedBaseResponse<FedKeySuiteRes> fedActivationKeySuiteRes) {
                        // A null response, a non-zero code or null data all count as failure. Both
                        // branches pass the listener the response field of this FedRequestListener
                        // rather than the argument.
                        if (fedActivationKeySuiteRes == null || fedActivationKeySuiteRes.getCode() != 0 || fedActivationKeySuiteRes.getData() == null) {
                            if (mFedApiListener != null) {
                                mFedApiListener.onFailed(this.response);
                            }
                            return;
                        }
                        if (mFedApiListener != null) {
                          mFedApiListener.onSucceed(this.response);
                        }
                    }

                    @Override
                    public void onFailed(FedBaseResponse<FedKeySuiteRes> baseResponse) {
                        if (mFedApiListener != null) {
                            mFedApiListener.onFailed(baseResponse);
                        }
                    }
                });
    }


    /**
     * Replies already in flight read this field when they arrive, so replacing it also changes who
     * receives them; null makes replies go nowhere.
     */
    public void setApiGetwayListener(FedApiListener fedApiListener) {
        mFedApiListener = fedApiListener;
    }
    public void setSecurityApi(FedSecurityApi fedSecurityApi) {
        this.mFedSecurityApi = fedSecurityApi;
    }
}
