/*
 * Generic envelope for each reply: an integer code, a message and a typed data payload. toString
 * prints all three and relies on data's own toString.
 */
package com.prilania.fed.sdk.track.network.res;

import java.io.Serializable;

/**
 * 接口统一返回结构：{"code":0,"msg":"...","data":...}
 */
public class FedBaseResponse<T> implements Serializable {
    private int code;
    private String msg;
    /**
     * Only the envelope is declared Serializable; the payload type has no such bound.
     */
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

    @Override
    public String toString() {
        return "FedBaseResponse{code=" + code + ", msg='" + msg + "', data=" + data + "}";
    }
}
