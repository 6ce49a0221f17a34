/*
 * Adapts an RxJava subscription of FedBaseResponse items to two callbacks. Each non-null item goes
 * to onSucceed, and every failure, including a null item, reaches onFailed as a FedBaseResponse
 * holding a code and a message. Subclasses implement only those two methods, and completion is
 * ignored.
 */
package com.prilania.fed.sdk.track.network.listener;

import android.util.Log;

import com.prilania.fed.sdk.track.config.FedApiHttpStatus;
import com.prilania.fed.sdk.track.network.res.FedBaseResponse;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class FedRequestListener<T> extends Subscriber<FedBaseResponse<T>> {

    private static final String TAG = FedRequestListener.class.getSimpleName();
    private static final String ERROR_TAG = "FedRequest_error";
    /**
     * Holds the last item given to onNext, null included; onError builds a separate local response
     * and leaves this field untouched.
     */
    protected FedBaseResponse<T> response;

    public FedRequestListener() {

    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, "onError() begin");
        FedBaseResponse<T> response = new FedBaseResponse<T>();
        // A Retrofit HttpException supplies the HTTP status as the code. Any other Exception has
        // its stack trace logged and gets UNKNOWN_ERROR, and a Throwable that is not an Exception
        // gets the same code without logging.
        if (e instanceof HttpException) {
            HttpException execp = (HttpException) e;
            response.setCode(execp.code());
            response.setMsg((e.getMessage()));
        } else if (e instanceof Exception) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            Log.e(ERROR_TAG, e.toString());
            for (int i = 0; i < stackTrace.length; i++) {
                Log.e(ERROR_TAG, stackTrace[i].toString());
            }
            response.setCode(FedApiHttpStatus.UNKNOWN_ERROR.value());
            response.setMsg((e.getMessage()));
        } else {
            response.setCode(FedApiHttpStatus.UNKNOWN_ERROR.value());
            response.setMsg((e.getMessage()));
        }
        Log.e(TAG, "onError() end");
        onFailed(response);
    }

    @Override
    public void onNext(FedBaseResponse<T> response) {
        this.response = response;
        // A null item is treated as a failure with the HTTP_INVALID_SERVER_ERROR code instead of
        // being passed to onSucceed.
        if (response == null) {
            FedBaseResponse<T> tApiBaseResponse = new FedBaseResponse<>();
            tApiBaseResponse.setCode(FedApiHttpStatus.HTTP_INVALID_SERVER_ERROR.value());
            tApiBaseResponse.setMsg("Response is Null");
            onFailed(tApiBaseResponse);
        } else {
            onSucceed(response);
        }
    }

    public abstract void onSucceed(FedBaseResponse<T> tApiBaseResponse);

    public abstract void onFailed(FedBaseResponse<T> tApiBaseResponse);
}
