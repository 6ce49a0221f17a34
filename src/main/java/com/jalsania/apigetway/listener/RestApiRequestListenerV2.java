/*
 * The same subscriber-to-callback adapter, but for RestApiBaseResponseV2, where a failure is
 * expressed as entries in an errors list rather than as a single code. A transport error, a null
 * emission and a non-zero response code each reach onFailed with one ErrorsBean describing the
 * problem. Only a non-null response with code 0 reaches onSucceed.
 */
package com.jalsania.apigetway.listener;

import android.util.Log;

import com.jalsania.apigetway.ApiGatewayHttpStatus;
import com.jalsania.base.RestApiBaseResponseV2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class RestApiRequestListenerV2<T> extends Subscriber<RestApiBaseResponseV2<T>> {
    private static final String ERROR_TAG = "error";
    protected RestApiBaseResponseV2<T> response;
    public RestApiRequestListenerV2() {

    }
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        Log.d("Request error=",e.toString());
        RestApiBaseResponseV2<T> error = null;

        int statusCode;
        String errMessage;
        // A new response is built for every error, and its list from getErrors is appended to, so
        // this relies on the getter returning a list that accepts additions.
        error = new RestApiBaseResponseV2<T>();
        RestApiBaseResponseV2.ErrorsBean errorsBean = new RestApiBaseResponseV2.ErrorsBean();
        if (e instanceof HttpException) {
            statusCode = ((HttpException) e).code();
            errMessage = e.getMessage();
            // The numeric HTTP status is stored as text, so 500 becomes "500".
            errorsBean.setErrorCode(String.valueOf(statusCode));
            errorsBean.setMessage(errMessage);
        } else if (e instanceof Exception) {

            StackTraceElement [] elements = e.getStackTrace();
            Log.e(ERROR_TAG, e.toString());
            for (int i = 0;i<elements.length;i++)
                Log.e(ERROR_TAG, elements[i].toString());

            errorsBean.setErrorCode(String.valueOf(ApiGatewayHttpStatus.UNKNOWN_ERROR.value()));
            errorsBean.setMessage(e.getMessage());
        } else {

            errorsBean.setErrorCode(String.valueOf(ApiGatewayHttpStatus.UNKNOWN_ERROR.value()));
            errorsBean.setMessage(e.getMessage());
        }
        // Exactly one entry is added, whichever branch ran.
        error.getErrors().add(errorsBean);

        onFailed(error);
    }

    @Override
    public void onNext(RestApiBaseResponseV2<T> response) {
        this.response = response;
        if (response == null) {
            RestApiBaseResponseV2<T> errorResponse = new RestApiBaseResponseV2<T>();
            RestApiBaseResponseV2.ErrorsBean errorsBean = new RestApiBaseResponseV2.ErrorsBean();
            errorsBean.setErrorCode(String.valueOf(ApiGatewayHttpStatus.HTTP_INVALID_SERVER_ERROR.value()));
            errorsBean.setMessage("Response is Null");
            errorResponse.getErrors().add(errorsBean);
            onFailed(errorResponse);
            return;
        }

        // A server-side failure: any non-zero code, for example 1001, is copied with the server
        // message into a new single-entry errors list. That list replaces whatever errors the
        // response already carried, and the response itself goes to onFailed.
        if (response.getCode() != 0){
            List<RestApiBaseResponseV2.ErrorsBean> errors=new ArrayList<>();
            RestApiBaseResponseV2.ErrorsBean errorsBean=new RestApiBaseResponseV2.ErrorsBean();
            errorsBean.setErrorCode(response.getCode()+"");
            errorsBean.setMessage(response.getMsg());
            errors.add(errorsBean);
            response.setErrors(errors);
            onFailed(response);
            return;
        }

        onSucceed(response);
    }

    public abstract void onSucceed(RestApiBaseResponseV2<T> response);

    public abstract void onFailed(RestApiBaseResponseV2<T> response);
}
