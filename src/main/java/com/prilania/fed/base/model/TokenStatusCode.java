/*
 * Token codes that isTokenError checks in both Utopia request listeners.
 */
package com.prilania.fed.base.model;

public interface TokenStatusCode {
    public static final int ACCOUNT_LOGIN_BY_OTHER = 240421;
    public static final int TOKEN_INVALID_CODE = 240420;
}
