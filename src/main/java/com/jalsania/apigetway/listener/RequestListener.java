/*
 * Adapts an RxJava Subscriber to two callbacks and turns every outcome into a BaseResponse. onNext
 * stores the emitted response in the protected field and forwards it to onSucceed, or to onFailed
 * when it is null. onError builds a fresh response that carries a status code and a message.
 * Subclasses implement only onSucceed and onFailed.
 */
package com.jalsania.apigetway.listener;

import android.util.Log;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.base.BaseResponse;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class RequestListener<T> extends Subscriber<BaseResponse<T>> {

    private static final String TAG = RequestListener.class.getSimpleName();
    private static final String ERROR_TAG = "error";
    /**
     * Holds the last value seen by onNext, including null, and is not set on the error path.
     */
    protected BaseResponse<T> response;
    public RequestListener() {

    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError() begin");
        BaseResponse<T> response;
        int statusCode;
        String errMessage;
        // This local response shadows the field, so an error never overwrites what onNext stored.
        response = new BaseResponse<T>();
        if (e instanceof HttpException) {
            // For an HTTP error, the server's HTTP status, for example 404, becomes the response
            // code.
            statusCode = ((HttpException) e).code();
            errMessage = e.getMessage();
            response.setCode(statusCode);
            response.setMsg(errMessage);
        } else if (e instanceof Exception) {
            // Other exceptions are logged with their full stack trace, one line per frame, before
            // being reported as UNKNOWN_ERROR.
            StackTraceElement [] elements = e.getStackTrace();
            Log.e(ERROR_TAG, e.toString());
            for (int i = 0;i<elements.length;i++)
                Log.e(ERROR_TAG, elements[i].toString());
            response.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
            response.setMsg(e.getMessage());
        } else {
            // A Throwable that is not an Exception gets the same code but no stack trace logging.
            response.setCode(ApiGatewayHttpStatus.UNKNOWN_ERROR.value());
            response.setMsg(e.getMessage());
        }
        Log.e(TAG, "onError() end");
        onFailed(response);
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        this.response = response;
        // A null emission is reported as HTTP_INVALID_SERVER_ERROR. A non-null response goes to
        // onSucceed whatever its code, so subclasses must check the code themselves.
        if (response == null) {
            BaseResponse<T> errorResponse = new BaseResponse<T>();
            errorResponse.setCode(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value());
            errorResponse.setMsg("Response is Null");
            onFailed(errorResponse);
            return;
        }
        onSucceed(response);
    }

    public abstract void onSucceed(BaseResponse<T> response);

    public abstract void onFailed(BaseResponse<T> response);
}
