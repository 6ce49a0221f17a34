/*
 * Lets a signed-in user pick which business system to enter. The list is fetched with the gateway
 * token on every resume and shown by SelectSystemAdapter. Tapping a row first makes sure user info
 * is loaded, either from AccountManger's cache or by request, then sets the tracking identity and
 * calls jumpIntoSystem. That method stores the chosen service name and a phone_os code in
 * DataCacheSingleton, routes through ARouter to that system's home and finishes this screen; which
 * names it accepts depends on WPApp.isMiRom(). A failed user-info request logs off and opens the
 * login page, and ON_TOKEN_ERROR events sign out.
 */
package com.prilania.fed.liutopia.view.selectsystem;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.seldato.wpsdk.WPApp;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.account.manager.AccountDataManager;
import com.prilania.fed.liutopia.account.manager.AccountManger;
import com.prilania.fed.liutopia.account.model.UserInfoRes;
import com.prilania.fed.liutopia.model.LiUtopiaDataManager;
import com.prilania.fed.liutopia.pdi.base.PDIBaseActivity;
import com.prilania.fed.liutopia.pdi.helper.LoginHelper;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.pdi.model.res.SystemRes;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.sdk.track.LiTrack;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.NBSAppAgent;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/view/account/select_system")
@NBSInstrumented
public class SelectSystemActivity extends PDIBaseActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Service names compared with SystemRes.getServiceName() in jumpIntoSystem. A name not listed
     * here, or listed but not handled in the current device branch, is treated as not yet open.
     */
    interface ServiceName {
        String PDI = "saos-pdi-api";
        String RB = "saos-rb-front";
        String DB = "saos-db-ui";
        String VL = "saos-vl-app";
        String AB = "saos-ab-ui";
    }

    private RecyclerView mRvSystem;
    private SelectSystemAdapter mSelectSystemAdapter;

    private ImageView mIvBack;

    /**
     * Loaded user info. It stays null until getUserInfo finds it in the cache or the request
     * succeeds, and the row click uses that null to decide whether to fetch before jumping.
     */
    private UserInfoRes mUserInfoRes;

    @Override
    public void initView(Bundle savedInstanceState) {
        mRvSystem = findViewById(R.id.rv_system);
        mIvBack = findViewById(R.id.iv_back);

        mRvSystem.setLayoutManager(new LinearLayoutManager(this));
        mSelectSystemAdapter = new SelectSystemAdapter();
        mRvSystem.setAdapter(mSelectSystemAdapter);
        mSelectSystemAdapter.setOnSelectSystemListener(new SelectSystemAdapter.OnSelectSystemListener() {
            @Override
            public void onSelectSystem(SystemRes systemRes) {
                // Without user info the jump is deferred: getUserInfo(true, systemRes) hides the
                // loading and jumps once the info is available, or leaves for the login page if
                // the request fails.
                if (mUserInfoRes == null) {
                    showLoading();
                    getUserInfo(true, systemRes);
                } else {
                    initTrack(mUserInfoRes);
                    jumpIntoSystem(systemRes);
                }
            }
        });
        mIvBack.setOnClickListener(new ImageView.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // An empty stored system_name, which is also the default when none is saved, means
                // no system has been entered, so leaving also signs out. When a system was already
                // chosen, back only closes this list.
                if (TextUtils.isEmpty(DataCacheSingleton.get().getString("system_name", ""))) {
                    LoginHelper.signOut(SelectSystemActivity.this);
                }
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Preloads user info with isJump false, so no jump happens and no loading indicator is
        // involved; a later tap can then skip the request.
        getUserInfo(false, null);
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Refreshes the list on every resume, including when returning from another screen.
        getSystems();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 跳转到具体系统
     */
    private void jumpIntoSystem(SystemRes systemRes) {
        if(systemRes == null){
            return;
        }
        // system_name is written before the branch and cleared again in each not-open branch, so
        // after this method it is non-empty only when navigation happened. The phone_os codes used
        // are RB 0, PDI 1, DB 2, AB 3, VL 4, and -1 for none.
        DataCacheSingleton.get().setString("system_name", systemRes.getServiceName());
        // When WPApp.isMiRom() is true only RB and DB are routed. Example: saos-pdi-api on such a
        // device falls to the last branch, leaving system_name empty, phone_os -1 and showing the
        // not-open toast.
        if (WPApp.isMiRom()) {
            if (ServiceName.RB.equals(systemRes.getServiceName())) {
                DataCacheSingleton.get().setInt("phone_os", 0);
                ARouter.getInstance().build("/view/home/activity").navigation();
                // finish() after navigation removes this picker from the back stack, so back from
                // the chosen system's home does not return here.
                finish();
            } else if (ServiceName.DB.equals(systemRes.getServiceName())) {
                DataCacheSingleton.get().setInt("phone_os", 2);
                ARouter.getInstance().build("/view/db/activity").navigation();
                finish();
            } else {
                DataCacheSingleton.get().setString("system_name", "");
                DataCacheSingleton.get().setInt("phone_os", -1);
                ToastUtil.shortShow(getString(R.string.not_yet_open));
            }
        } else {
            // The selected system is cached in PDIDataManager before the name check, so it is
            // stored even when the name later falls to the not-open branch.
            PDIDataManager.getSingleton().getAccountDataCacheHelper().putSystem(systemRes);
            if (ServiceName.PDI.equals(systemRes.getServiceName())) {
                DataCacheSingleton.get().setInt("phone_os", 1);
                ARouter.getInstance().build("/view/home/pdi").navigation();
                finish();
            } else if (ServiceName.VL.equals(systemRes.getServiceName())) {
                DataCacheSingleton.get().setInt("phone_os", 4);
                ARouter.getInstance().build("/view/home/vl").navigation();
                finish();
            } else if (ServiceName.AB.equals(systemRes.getServiceName())) {
                DataCacheSingleton.get().setInt("phone_os", 3);
                ARouter.getInstance().build("/view/home/ab").navigation();
                finish();
            } else {
                DataCacheSingleton.get().setString("system_name", "");
                DataCacheSingleton.get().setInt("phone_os", -1);
                ToastUtil.shortShow(getString(R.string.not_yet_open));
            }
        }
    }

    /**
     * Uses the gateway header token from LiUtopiaDataManager. With no token, no request is made
     * and the list keeps its current rows.
     */
    private void getSystems() {
        String token = LiUtopiaDataManager.getSingleton().getImplApiGetWayPreferencesHelper().getHeadToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The request runs on the io scheduler and its callbacks on the main thread, where the
        // adapter may be updated.
        LiUtopiaDataManager.getSingleton().getAccountApi()
                .getSystems(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<List<SystemRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<List<SystemRes>> response) {
                        // The response can arrive after the activity began finishing; this check
                        // skips touching the adapter then.
                        if (isFinishing()) {
                            return;
                        }
                        // setData ignores a null list, leaving the rows already shown.
                        mSelectSystemAdapter.setData(response.getData());
                        WPApp.isMiRom();
                    }

                    @Override
                    public void onAmFailed(BaseResponse<List<SystemRes>> response) {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtil.show(response.getMsg());
                    }
                });
    }

    /**
     * 判断如果有pdi 直接跳进去
     */
    private void handleSystemsData(List<SystemRes> data) {
        if (data == null) {
            return;
        }
        for (SystemRes systemRes : data) {
            if (systemRes == null) {
                continue;
            }
            if (ServiceName.PDI.equals(systemRes.getServiceName())) {
                if (mUserInfoRes == null) {
                    showLoading();
                    getUserInfo(true, systemRes);
                } else {
                    jumpIntoSystem(systemRes);
                }
                break;
            }
        }
    }

    private void getUserInfo(boolean isJump, SystemRes systemRes) {
        // Cached user info in AccountManger takes precedence. The request runs only when nothing
        // is cached and a token exists. With isJump, cached info jumps at once; without a token
        // only the loading is hidden.
        mUserInfoRes = AccountManger.getInstance().getUserInfo();
        if (mUserInfoRes != null) {
            if (isJump) {
                hideLoading();
                initTrack(mUserInfoRes);
                jumpIntoSystem(systemRes);
            }
            return;
        }
        String token = AccountManger.getInstance().getToken();
        if (TextUtils.isEmpty(token)) {
            if (isJump) {
                hideLoading();
            }
            return;
        }
        // The request uses AccountManger's token through AccountDataManager, not the gateway token
        // used by getSystems; its callbacks run on the main thread.
        AccountDataManager.getInstance().getAccountApi()
              .getUserInfo(token)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new LiUtopiaRequestListener<UserInfoRes>() {
                  @Override
                  public void onAmSucceed(BaseResponse<UserInfoRes> response) {
                      hideLoading();
                      // Storing the result in AccountManger means later getUserInfo calls take the
                      // cached path without a request.
                      AccountManger.getInstance().setUserInfo(response.getData());
                      mUserInfoRes = response.getData();
                      initTrack(mUserInfoRes);
                      // Jumps only when called with isJump and a system. The preload from initData
                      // passes false and null, so it stops after tracking.
                      if (isJump && systemRes != null) {
                          jumpIntoSystem(systemRes);
                      }
                  }

                  @Override
                  public void onAmFailed(BaseResponse<UserInfoRes> response) {
                      // On failure this logs off the SDK, opens the login page and finishes this
                      // screen, so no jump is attempted.
                      hideLoading();
                      ToastUtil.show(response.getMsg());
                      WPSdk.getInstance().logoff();
                      AccountManager.getInstance().jumpToLoginPage(SelectSystemActivity.this);
                      finish();
                  }
              });
    }

    /**
     * Sets the instrumentation agent's user identifier to the email and the tracking login id to
     * the user id. Both are skipped when CheckUtils reports the info as empty.
     */
    private void initTrack(UserInfoRes mUserInfoRes) {
        if (CheckUtils.isEmpty(mUserInfoRes)) {
            return;
        }
        NBSAppAgent.setUserIdentifier(mUserInfoRes.getEmail());
        LiTrack.sharedInstance().setLoginId(mUserInfoRes.getId());
    }

    /**
     * Handles ON_TOKEN_ERROR like the PDI home screen, but signs out through LoginHelper with only
     * this activity.
     */
    @Subscriber(tag = "ON_TOKEN_ERROR")
    public void onTokenError(String tag) {
        if (isDestroyed()) {
            return;
        }
        LoginHelper.signOut(this);
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * Instrumentation wraps super.onCreate. Each lifecycle override below calls super between its
     * own instrumentation calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_select_system;
    }

}
