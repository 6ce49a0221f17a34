/*
 * Signs the user out. It wipes the cached session data held by two helpers and DataCacheSingleton,
 * finishes every activity tracked by ActivityManager, and then opens the LXAuthActivity
 * authentication page.
 */
package com.prilania.fed.liutopia.pdi.helper;

import android.content.Context;
import android.content.Intent;

import com.prilania.fed.base.ActivityManager;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.sdk.bootauth.view.LXAuthActivity;

public class LoginHelper {
    public static void jumpLoginPage() {
    }

    /**
     * 清除缓存数据，关闭所有页面并跳转登录认证页
     */
    public static void signOut(Context context) {
        if (context == null) {
            return;
        }
        // Either helper on the shared PDIDataManager may be null, so each one is cleared only when
        // it is present.
        if (PDIDataManager.getSingleton().getImplApiGetWayPreferencesHelper() != null) {
            PDIDataManager.getSingleton().getImplApiGetWayPreferencesHelper().clear();
        }
        if (PDIDataManager.getSingleton().getAccountDataCacheHelper() != null) {
            PDIDataManager.getSingleton().getAccountDataCacheHelper().clear();
        }
        DataCacheSingleton.get().clear();
        // Screens are finished before the auth page is started, so the new page is not among the
        // screens closed here.
        ActivityManager.getInstance().finishAllActivity();

        Intent intent = new Intent(context, LXAuthActivity.class);
        context.startActivity(intent);
    }
}
