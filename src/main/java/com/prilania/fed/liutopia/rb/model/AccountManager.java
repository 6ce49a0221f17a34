/*
 * Keeps the signed-in user's profile and a game-rule object in memory, backed by JSON copies in
 * the string cache. Each setter writes both the field and the cache entry. Each getter parses the
 * cache only while its field is still null. The class also sends the user elsewhere: it opens the
 * login screen through a view intent, posts a token-error event on the default EventBus, and picks
 * a customer-detail route from the user's department type. getToken reads through RBDataManager,
 * so RBDataManager.createAppApi must have run first, or the null preferences helper causes a
 * NullPointerException.
 */
package com.prilania.fed.liutopia.rb.model;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.res.GameRuleListReq;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;

import java.lang.reflect.Type;

import org.simple.eventbus.EventBus;

public class AccountManager {
    /**
     * The private constructor means the only instance is the one getInstance hands out.
     */
    private AccountManager() {

    }

    /**
     * The holder class is initialised on the first call, so the instance is built lazily and only
     * once, with the JVM's class-initialisation locking guarding it.
     */
    public static AccountManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 对应的parm value
     */
    public interface AccountType {
        /**
         * 产品专家 -> 10
         */
        String PRODUCT_EXPERT = "10";
        /**
         * 电销专员 -> 20
         */
        String PRODUCT_TELEMARKETING = "20";
    }

    /**
     * jumpToLoginPage opens this deep link as an ACTION_VIEW intent, so some activity must declare
     * a matching intent filter.
     */
    public static final String LOGIN_PAGE_URL = "lixiang://com.prilania.fed.liutopia/bootauth?status=1";

    public static final String ACCOUNT_SET = "account_set";

    private static class SingletonHolder {
        private static final AccountManager INSTANCE = new AccountManager();
    }

    /**
     * Null until setUserInfo or a successful cache parse. Once filled it is never re-read, so
     * cache changes made elsewhere are not seen in this process.
     */
    private UserInfoRes mUserInfoRes;

    private GameRuleListReq mGameRuleListReq;

    /**
     * Returns null when the cache entry is missing or empty. A parse failure is only printed and
     * leaves the field null, so the next call tries the parse again.
     */
    public UserInfoRes getUserInfo() {
        if (mUserInfoRes == null) {
            // The "userInfo" key must match the one setUserInfo writes.
            String userInfo = DataCacheSingleton.get().getString("userInfo", "");
            if (TextUtils.isEmpty(userInfo)) {
                return null;
            }
            // The anonymous TypeToken subclass captures the full type for Gson's reflective parse.
            Type type = new TypeToken<UserInfoRes>() {
            }.getType();
            try {
                mUserInfoRes = new GsonBuilder().create().fromJson(userInfo, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mUserInfoRes;
    }

    /**
     * A null argument is ignored rather than clearing the profile, so this method cannot log the
     * user out.
     */
    public void setUserInfo(UserInfoRes userInfo) {
        if (userInfo == null) {
            return;
        }
        mUserInfoRes = userInfo;
        // Persisting the JSON lets a fresh process rebuild the profile through getUserInfo.
        DataCacheSingleton.get().setString("userInfo", new Gson().toJson(userInfo));
    }


    /**
     * Works like getUserInfo, using the "gameRule" cache key: null when nothing is stored, and a
     * retry on the next call after a failed parse.
     */
    public GameRuleListReq getGameRule() {
        if (mGameRuleListReq == null) {
            String gameRule = DataCacheSingleton.get().getString("gameRule", "");
            if (TextUtils.isEmpty(gameRule)) {
                return null;
            }
            Type type = new TypeToken<GameRuleListReq>() {
            }.getType();
            try {
                mGameRuleListReq = new GsonBuilder().create().fromJson(gameRule, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mGameRuleListReq;
    }

    /**
     * Null is ignored, so the stored game rule can only be replaced, never removed, through this
     * method.
     */
    public void setGameRule(GameRuleListReq gameRule) {
        if (gameRule == null) {
            return;
        }
        mGameRuleListReq = gameRule;
        DataCacheSingleton.get().setString("gameRule", new Gson().toJson(gameRule));
    }

    /**
     * 获取header token
     *
     * @return
     */
    public String getToken() {
        // getImplApiGetWayPreferencesHelper returns null until RBDataManager.createAppApi has run.
        return RBDataManager.getSingleton().getImplApiGetWayPreferencesHelper().getHeadToken();
    }

    /**
     * 跳转到登录页面
     *
     * @param context
     */
    public void jumpToLoginPage(Context context) {
        // A null context makes the call a silent no-op.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(LOGIN_PAGE_URL));
        context.startActivity(intent);
    }

    /**
     * 触发token过期事件
     */
    public void sendTokenErrorEvent() {
        // Posts an empty string under the "ON_TOKEN_ERROR" tag. EventBus delivers it only to
        // subscribers registered for that tag.
        EventBus.getDefault().post("", "ON_TOKEN_ERROR");
    }

    /**
     * 是否是产品专家
     *
     * @return
     */
    public boolean isProductExport() {
        // Loads the cached profile first if needed. With no profile the answer is false. A
        // department type of "10" gives true, while "20" or null gives false.
        if (mUserInfoRes == null) {
            getUserInfo();
        }
        if (mUserInfoRes == null) {
            return false;
        }
        return AccountType.PRODUCT_EXPERT.equals(mUserInfoRes.getAffiliationDeptType());
    }


    /**
     * 跳转详情
     *
     */
    public void jumpCustomerDetails(String id) {
        // Without a profile nothing is opened.
        UserInfoRes user = getUserInfo();
        if (user == null) {
            return;
        }
        //判断电销状态 是否是产品专家
        if (AccountManager.AccountType.PRODUCT_EXPERT.equals(user.getAffiliationDeptType())) {
            // Product experts get the React Native container, which is given the component name,
            // the customer id, the employee account id and channel 0.
            ARouter.getInstance().build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "CustomerInfo")
                    .withString("customerId", id)
                    .withString("empId", user.getEmployeeAccountId())
                    .withInt("channel", 0)
                    .navigation();

        } else {
            // Every other department type, including "20" and null, goes to the telemarketing
            // detail route, which takes only the customer id.
            ARouter.getInstance().build("/telemarketing/customer/detail")
                    .withString("customer_id", id)
                    .navigation();
        }

    }

}
