package com.jalsania.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The REST envelope of the second API version: code, msg and data, plus the errors list that
 * RestApiRequestListenerV2 fills on failure. A fresh instance has an empty, mutable list.
 */
public class RestApiBaseResponseV2<T> implements Serializable {

    private int code;
    private String msg;
    private T data;
    private List<ErrorsBean> errors = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public List<ErrorsBean> getErrors() {
        return errors;
    }

    public void setErrors(List<ErrorsBean> errors) {
        this.errors = errors;
    }

    public static class ErrorsBean implements Serializable {

        private String errorCode;
        private String message;

        public String getErrorCode() {
            return errorCode;
        }

        public void setErrorCode(String errorCode) {
            this.errorCode = errorCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
