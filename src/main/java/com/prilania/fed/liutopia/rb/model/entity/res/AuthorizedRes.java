/*
 * Holds the outcome of an authorization call as a success flag and a message.
 */
package com.prilania.fed.liutopia.rb.model.entity.res;

import java.io.Serializable;

public class AuthorizedRes implements Serializable {
    /**
     * False unless explicitly set to true.
     */
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
