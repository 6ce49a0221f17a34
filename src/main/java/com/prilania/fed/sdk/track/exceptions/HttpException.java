/*
 * Checked exception that wraps a network failure's cause together with a fixed integer category
 * code. The display text is set separately and stays null until setDisplayMessage is called.
 */
package com.prilania.fed.sdk.track.exceptions;

/**
 * 网络请求异常：code 为 ActionType 的分类编码，displayMessage 为分类描述
 */
public class HttpException extends Exception {
    private final int code;
    private String displayMessage;

    public HttpException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }
}
