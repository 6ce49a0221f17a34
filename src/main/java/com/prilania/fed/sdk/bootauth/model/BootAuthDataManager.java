/*
 * Signs a user in with account and password through one process-wide instance. createApi uses the
 * gateway stored by init to build the retrofit API and the two preference helpers, so both must
 * run before any request; an earlier isShowCaptcha or login throws NullPointerException.
 * isShowCaptcha tells the screen whether to show the captcha dialog, and showDialog logs in after
 * the user confirms. login stores the token in preferences and in the gateway's live headers,
 * together with the user name and roles. Every callback runs on the main thread.
 */
package com.prilania.fed.sdk.bootauth.model;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jalsania.apigetway.ApiGateway;
import com.jalsania.apigetway.listener.RequestListener;
import com.jalsania.apigetway.utils.ImplApiGetWayPreferencesHelper;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.sdk.bootauth.R;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sign-in with account and password. Call init, then createApi, before the login screen asks
 * for isShowCaptcha or login. A successful login stores the header token in the gateway's
 * preferences, where every data manager reads it.
 */
public class BootAuthDataManager {

    private static final String PLATFORM = "android";

    private ApiGateway mApiGateway;

    private Context mContext;

    private BootAuthApi mBootAuthApi;

    private ImplApiGetWayPreferencesHelper mImplApiGetWayPreferencesHelper;

    private ImplBootAuthPreferencesHelper mImplBootAuthPreferencesHelper;

    /**
     * The holder idiom creates the instance once, on the first getSingleton call, through the
     * JVM's class initialization.
     */
    private static class SingletonHolder {
        private static final BootAuthDataManager INSTANCE = new BootAuthDataManager();
    }

    private BootAuthDataManager() {
    }

    public static BootAuthDataManager getSingleton() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Only stores the references. Calling it again swaps the context and gateway, but an API and
     * helpers already built by createApi stay.
     */
    public void init(Context context, ApiGateway apiGateway) {
        mContext = context;
        mApiGateway = apiGateway;
    }

    /**
     * Each part is built only while it is still null, so a later call with another domain keeps
     * the first API.
     */
    public void createApi(String domain) {
        if (mApiGateway == null) {
            throw new IllegalArgumentException("BootAuthDataManager have not init");
        }
        if (mBootAuthApi == null) {
            mBootAuthApi = mApiGateway.createApi(BootAuthApi.class, domain);
        }
        if (mImplApiGetWayPreferencesHelper == null) {
            mImplApiGetWayPreferencesHelper = new ImplApiGetWayPreferencesHelper(mContext);
        }
        if (mImplBootAuthPreferencesHelper == null) {
            mImplBootAuthPreferencesHelper = new ImplBootAuthPreferencesHelper(mContext);
        }
    }

    /**
     * 登录前查询是否需要图形验证
     */
    public void isShowCaptcha(final ShowDialogListener listener) {
        mBootAuthApi.isShowCaptcha(PLATFORM)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestListener<Boolean>() {
                    @Override
                    public void onSucceed(BaseResponse<Boolean> response) {
                        // A delivered response is not enough: a nonzero business code is reported
                        // as a failure with the server message.
                        if (response.getCode() != 0) {
                            listener.onFailed(response.getMsg());
                            return;
                        }
                        // A null data value counts as no captcha.
                        listener.showDailog(Boolean.TRUE.equals(response.getData()));
                    }

                    @Override
                    public void onFailed(BaseResponse<Boolean> response) {
                        listener.onFailed(response.getMsg());
                    }
                });
    }

    /**
     * 图形验证：确认后再登录
     */
    public void showDialog(Activity activity, final String name, final String password, final AuthListener listener) {
        // No dialog is shown for an absent or finishing activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.captcha_title)
                .setMessage(R.string.captcha_message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Logs in with an empty captcha token; cancel only closes the dialog.
                        login(name, password, "", listener);
                    }
                })
                .show();
    }

    /**
     * 账号密码登录；成功后保存 header token 与用户信息
     */
    public void login(final String name, String password, String captchaToken, final AuthListener listener) {
        mBootAuthApi.login(new LoginReq(name, password, captchaToken))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RequestListener<LoginRes>() {
                    @Override
                    public void onSucceed(BaseResponse<LoginRes> response) {
                        LoginRes loginRes = response.getData();
                        // A zero code with no data still counts as a failure.
                        if (response.getCode() != 0 || loginRes == null) {
                            listener.onFailed(response.getMsg());
                            return;
                        }
                        // The token goes both to preferences, for later reads, and into the
                        // gateway's live headers, so requests through this gateway carry it at
                        // once.
                        mImplApiGetWayPreferencesHelper.setHeadToken(loginRes.getToken());
                        mApiGateway.getHttpHeaders().setX_CHJ_TOKEN(loginRes.getToken());
                        mImplBootAuthPreferencesHelper.setUserName(loginRes.getUserName());
                        mImplBootAuthPreferencesHelper.setUserRolesName(loginRes.getUserRolesName());
                        // Called after every value is stored, so the listener can already read
                        // them through getImplBootAuthPreferencesHelper.
                        listener.onSuccess(response.getMsg());
                    }

                    @Override
                    public void onFailed(BaseResponse<LoginRes> response) {
                        listener.onFailed(response.getMsg());
                    }
                });
    }

    /**
     * Null until createApi has run.
     */
    public ImplBootAuthPreferencesHelper getImplBootAuthPreferencesHelper() {
        return mImplBootAuthPreferencesHelper;
    }
}
