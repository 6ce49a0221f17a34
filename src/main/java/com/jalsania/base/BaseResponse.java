/*
 * Generic envelope that Gson fills from each answer; T comes from the return type declared on the
 * service method.
 */
package com.jalsania.base;

import java.io.Serializable;

/**
 * The envelope of every API answer: {"code":0,"msg":"success","data":...}. Code 0 is success.
 */
public class BaseResponse<T> implements Serializable {

    /**
     * Primitive, so an answer with no code reads as 0, the success value.
     */
    private int code;
    private String msg;
    private T data;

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
}
