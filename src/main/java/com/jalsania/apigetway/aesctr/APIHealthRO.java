package com.jalsania.apigetway.aesctr;

/**
 * Answer of the health request: code and msg (code -999 when the request itself failed).
 */
public class APIHealthRO {
    private int code;
    private String msg;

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
}
