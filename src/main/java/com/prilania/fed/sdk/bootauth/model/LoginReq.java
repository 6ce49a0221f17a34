/*
 * Plain holder for the three sign-in inputs. The constructor takes all of them, and each setter
 * replaces one, with no check for null or empty values.
 */
package com.prilania.fed.sdk.bootauth.model;

/**
 * 账号密码登录请求
 */
public class LoginReq {

    private String account;

    private String password;

    /**
     * Travels in the same object as account and password, so a single request carries the captcha
     * result together with the credentials.
     */
    private String captchaToken;

    public LoginReq(String account, String password, String captchaToken) {
        this.account = account;
        this.password = password;
        this.captchaToken = captchaToken;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCaptchaToken() {
        return captchaToken;
    }

    public void setCaptchaToken(String captchaToken) {
        this.captchaToken = captchaToken;
    }
}
