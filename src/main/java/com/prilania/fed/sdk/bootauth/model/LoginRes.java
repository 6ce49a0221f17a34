/*
 * Holder filled through its setters. The default constructor leaves token, user name and role name
 * null until each one is set.
 */
package com.prilania.fed.sdk.bootauth.model;

/**
 * 登录结果：header token 与登录人的姓名、角色
 */
public class LoginRes {

    private String token;

    private String userName;

    private String userRolesName;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserRolesName() {
        return userRolesName;
    }

    public void setUserRolesName(String userRolesName) {
        this.userRolesName = userRolesName;
    }
}
