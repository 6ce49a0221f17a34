/*
 * Lazily created, stateless singleton for the delivery screens. Its only action opens the login
 * deep link with an ACTION_VIEW intent.
 */
package com.prilania.fed.liutopia.db.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Account actions of the delivery screens.
 */
public class AccountManager {
    private AccountManager() {
    }

    public static AccountManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The same deep link AccountManger opens for its login page.
     */
    public static final String LOGIN_PAGE_URL = "lixiang://com.prilania.fed.liutopia/bootauth?status=1";

    private static class SingletonHolder {
        private static final AccountManager INSTANCE = new AccountManager();
    }

    /**
     * 跳转到登录页面
     *
     * @param context
     */
    public void jumpToLoginPage(Context context) {
        // With a null context nothing opens and no error is raised.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LOGIN_PAGE_URL));
        context.startActivity(intent);
    }
}
