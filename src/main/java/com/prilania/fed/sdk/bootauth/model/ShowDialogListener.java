package com.prilania.fed.sdk.bootauth.model;

/**
 * Answer of the captcha check before a sign-in: whether the captcha has to be shown first.
 */
public interface ShowDialogListener {
    void showDailog(boolean isShow);

    void onFailed(String message);
}
