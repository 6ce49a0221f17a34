/*
 * RxJava subscriber for Retrofit responses that wrap a BaseResponse, routing each result to the
 * subclass callbacks onSucceed or onFailed. onNext stores the body in the shared response field,
 * caches the raw response through NetDataManager, and then passes the body on. onError builds a
 * BaseResponse carrying an HTTP status or UNKNOWN_ERROR code plus the exception message, then
 * calls onFailed. onCompleted is empty here, so subclasses can inspect response there after
 * onNext.
 */
package com.prilania.fed.base.model;

import android.util.Log;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.data.NetDataManager;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class LiRequestListener<T> extends Subscriber<Response<BaseResponse<T>>> {
    private static final String ERROR_TAG = "error";
    private static final String TAG = LiRequestListener.class.getSimpleName();
    /**
     * The last body stored by onNext, read later by subclass onCompleted.
     */
    protected BaseResponse<T> response;

    public abstract void onFailed(BaseResponse<T> baseResponse);

    public abstract void onSucceed(BaseResponse<T> baseResponse);

    public void onError(Throwable e) {
        Log.e(TAG, "onError() begin");
        BaseResponse<T> baseResponse = new BaseResponse();
        // HttpException carries the HTTP status, so a 404 becomes code 404. Every other throwable
        // gets UNKNOWN_ERROR, and only Exceptions also have their stack trace logged.
        if (e instanceof HttpException) {
            HttpException hte = (HttpException) e;
            baseResponse.setCode(hte.code());
            baseResponse.setMsg(e.getMessage());
        } else if (e instanceof Exception) {
            StackTraceElement[] stackTraces = ((Exception) e).getStackTrace();
            Log.e("error", e.toString());
            for(int i=0; i< stackTraces.length; i++){
                Log.e("error", stackTraces[i].toString());
            }

            baseResponse.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
            baseResponse.setMsg(e.getMessage());
        } else {
            baseResponse.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
            baseResponse.setMsg(e.getMessage());
        }
        Log.e(TAG, "onError() end");
        onFailed(baseResponse);
    }

    public void onCompleted() {
    }

    public void onNext(Response<BaseResponse<T>> response) {
        this.response = (BaseResponse) response.body();
        if (response == null) {
            BaseResponse<T> baseResponse = new BaseResponse();
            baseResponse.setCode(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value());
            baseResponse.setMsg("Response is Null");
            onFailed(this.response);
            return;
        }
        // The raw OkHttp response is cached before the body reaches onSucceed.
        NetDataManager.init().cacheApiData(response.raw());
        onSucceed(this.response);
    }
}
