/*
 * Keeps the signed-in employee both in memory and as Gson JSON in the shared data cache, reads the
 * header token from AccountDataManager's helper, and performs sign-out. getUserInfo fills the
 * memory copy from the cache on first need. setUserInfo writes both copies. signOut clears
 * everything and opens the login deep link.
 */
package com.prilania.fed.liutopia.account.manager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prilania.fed.base.ActivityManager;
import com.prilania.fed.base.inf.Clearable;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.account.model.UserInfoRes;

/**
 * Holds the signed-in employee for the PDI, VL and AB systems: in memory and as JSON in
 * DataCacheSingleton under "account_user_info". Signs out and opens the login page.
 */
public class AccountManger {

    public static final String LOGIN_PAGE_URL = "lixiang://com.prilania.fed.liutopia/bootauth?status=1";

    private static final String KEY_USER_INFO = "account_user_info";

    private UserInfoRes mUserInfoRes;

    private static class SingletonHolder {
        private static final AccountManger INSTANCE = new AccountManger();
    }

    private AccountManger() {
    }

    public static AccountManger getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public UserInfoRes getUserInfo() {
        // Once parsed, later calls return the memory copy without rereading the cache. An empty
        // cache entry gives null. Unparseable JSON prints the exception and gives null, and the
        // next call tries the cache again.
        if (mUserInfoRes == null) {
            String userInfo = DataCacheSingleton.get().getString(KEY_USER_INFO, "");
            if (TextUtils.isEmpty(userInfo)) {
                return null;
            }
            try {
                mUserInfoRes = new Gson().fromJson(userInfo, UserInfoRes.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mUserInfoRes;
    }

    public void setUserInfo(UserInfoRes userInfo) {
        // A null argument is ignored, so this can't clear the user; signOut does that.
        if (userInfo == null) {
            return;
        }
        mUserInfoRes = userInfo;
        DataCacheSingleton.get().setString(KEY_USER_INFO, new Gson().toJson(userInfo));
    }

    /**
     * 获取header token
     */
    public String getToken() {
        // Returns an empty string until AccountDataManager.createAppApi has built the helper.
        if (AccountDataManager.getInstance().getImplApiGetWayPreferencesHelper() == null) {
            return "";
        }
        return AccountDataManager.getInstance().getImplApiGetWayPreferencesHelper().getHeadToken();
    }

    /**
     * 跳转到登录页面
     */
    public void jumpToLoginPage(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LOGIN_PAGE_URL));
        context.startActivity(intent);
    }

    /**
     * 退出登录：清除账号与系统的缓存，关闭所有页面并打开登录页
     */
    public void signOut(Context context, Clearable clearable) {
        // Order: the system's own clear, then the gateway helper's stored values, the memory user
        // and the data cache, so the next getUserInfo finds nothing. Activities are finished
        // before the login page starts.
        if (clearable != null) {
            clearable.clear();
        }
        if (AccountDataManager.getInstance().getImplApiGetWayPreferencesHelper() != null) {
            AccountDataManager.getInstance().getImplApiGetWayPreferencesHelper().clear();
        }
        mUserInfoRes = null;
        DataCacheSingleton.get().clear();
        ActivityManager.getInstance().finishAllActivity();
        // With a null context, everything is still cleared and finished, but no login page opens.
        jumpToLoginPage(context);
    }
}
