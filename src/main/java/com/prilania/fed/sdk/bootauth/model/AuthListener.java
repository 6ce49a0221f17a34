package com.prilania.fed.sdk.bootauth.model;

/**
 * Result of a sign-in: the message to show.
 */
public interface AuthListener {
    void onSuccess(String message);

    void onFailed(String message);
}
