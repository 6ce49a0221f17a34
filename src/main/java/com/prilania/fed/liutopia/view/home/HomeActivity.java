/*
 * Hosts a four-tab home screen, with workbench, customer, rank and a React Native mine tab held in
 * one fragment array and switched by a radio group. On each resume it asks the presenter for user
 * info and game rules when online, or replays the cached AccountManager user info when offline.
 * loadData and getUserInfoError refresh the tabs and push an event into React Native, deferring it
 * until a React context exists. Upgrade checks start on setup, on restart and on network
 * reconnect, and onDestroy releases the bus, receiver and pending React listeners.
 */
package com.prilania.fed.liutopia.view.home;

import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.ReactFragment;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.seldato.wpsdk.WPSdk;
import com.google.gson.Gson;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.base.BaseAppActivity;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.FragmentUtils;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.status.StatusBarUtils;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;
import com.prilania.fed.liutopia.listener.net.NetBroadcastReceiver;
import com.prilania.fed.liutopia.listener.net.NetChangeListener;
import com.prilania.fed.liutopia.manager.UpgradeSingleton;
import com.prilania.fed.liutopia.manager.upgrade.AppUpgradeRes;
import com.prilania.fed.liutopia.manager.upgrade.IUpgradeListener;
import com.prilania.fed.liutopia.model.LiUtopiaDataManager;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.view.home.customer.CustomerFragment;
import com.prilania.fed.liutopia.rb.view.home.rank.RankFragment;
import com.prilania.fed.liutopia.rb.view.home.workbench.WorkbenchFragment;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.liutopia.view.home.contract.HomeActivityContract;
import com.prilania.fed.liutopia.view.home.presenter.HomeActivityPresenter;
import com.prilania.fed.react.helper.ReactNativeHelper;
import com.prilania.fed.sdk.track.LiTrack;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

@NBSInstrumented
@Route(path = "/view/home/activity")
public class HomeActivity extends BaseAppActivity<HomeActivityPresenter> implements DefaultHardwareBackBtnHandler,
        IUpgradeListener, HomeActivityContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * Tab fragments by position: 0 workbench, 1 customer, 2 rank, 3 mine; showCurrentFragment
     * indexes into this array, so the order must match the indices used in onClick.
     */
    private Fragment[] mFragments = new Fragment[4];
    /**
     * Index of the visible tab; still 0 when initFragment passes it to FragmentUtils.add.
     */
    private int curIndex;
    private int checkId;

    @BindView(R.id.main_rg)
    RadioGroup radioGroup;
    @BindView(R.id.main_tv_sort)
    RadioButton mRgCustomer;
    @BindView(R.id.main_rb_rank)
    RadioButton mRbRank;

    private RankFragment mRankFragment;
    private WorkbenchFragment mWorkbenchFragment;
    private CustomerFragment mCustomerFragment;
    private LinearLayout mLlContainer;

    /**
     * Time in ms of the last back press that showed the exit toast; 0 means none yet.
     */
    private long firstTime = 0;
    private NetBroadcastReceiver mNetBroadcastReceiver;
    /**
     * React listeners waiting to deliver a user-info or error event once the React context is
     * ready; null when nothing is pending.
     */
    private ReactInstanceManager.ReactInstanceEventListener mUserInfoListener;
    private ReactInstanceManager.ReactInstanceEventListener mUserInfoErrorListener;

    /**
     * Starts the upgrade flow when connectivity returns unless UpgradeSingleton reports it as
     * already upgraded; losing the connection does nothing.
     */
    NetChangeListener mNetListener = new NetChangeListener() {
        @Override
        public void onNetConnected() {
            if (UpgradeSingleton.getInstance().isUpgraded()) {
                return;
            }
            UpgradeSingleton.getInstance().starUpgrade(true);
        }

        @Override
        public void onNetUnConnected() {
        }
    };

    @Override
    protected HomeActivityPresenter createPresenter() {
        return new HomeActivityPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The tracking device id is set only when the login name is non-empty.
        if (!CheckUtils.isEmpty(WPSdk.getInstance().getLoginName())) {
            LiTrack.sharedInstance().setDeviceId(WPSdk.getInstance().getLoginName());
        }
        // Paired with the unregister in onDestroy; the two @Subscriber methods below only receive
        // events while registered.
        EventBus.getDefault().register(this);
        LiUtopiaApplication.getInstance().initCloudChannel(LiUtopiaApplication.getInstance());
        mLlContainer = (LinearLayout) findViewById(R.id.ll_container);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Fragments must exist before showCurrentFragment shows and hides them by index.
        initFragment();
        radioGroup.check(R.id.main_rb_home);
        showCurrentFragment(0, R.id.main_rb_home);

        mNetBroadcastReceiver = new NetBroadcastReceiver();
        mNetBroadcastReceiver.setListener(mNetListener);
        // The receiver is registered only on API 24 and up; onDestroy uses the same check, so
        // registration and unregistration stay in step.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetBroadcastReceiver, intentFilter);
        }

        // The listener is set before checkVersion so haveNewVersion and canceledUpgrade can reach
        // this activity.
        UpgradeSingleton.getInstance().setListener(this);
        UpgradeSingleton.getInstance().initApi(LiUtopiaApplication.getInstance().getApiGateway(),
                UpgradeSingleton.UpgradeModel.RB.value);
        UpgradeSingleton.getInstance().checkVersion();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        // Coming back to the activity retries the upgrade while it is not yet done.
        if (!UpgradeSingleton.getInstance().isUpgraded()) {
            UpgradeSingleton.getInstance().starUpgrade(true);
        }
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Runs on every resume, so returning to the screen refreshes user info; offline, a cached
        // value goes through loadData, and with nothing cached the error path switches to the mine
        // tab.
        if (NetworkUtils.isNetworkConnected(this)) {
            mPresenter.requestUserInfo();
            mPresenter.requestGameRule();
        } else {
            UserInfoRes userInfo = AccountManager.getInstance().getUserInfo();
            if (userInfo == null) {
                getUserInfoError();
            } else {
                loadData(userInfo);
            }
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Home start tracking fires each time the window gains focus, not just once.
        if (hasFocus) {
            LiTrack.sharedInstance().homeStartTrack();
        }
    }

    /**
     * 回收资源
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (UpgradeSingleton.getInstance() != null) {
            UpgradeSingleton.getInstance().cancelUpgrade();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            unregisterReceiver(mNetBroadcastReceiver);
        }
        // Removes any listener still waiting for a React context, so a context that starts later
        // cannot send events for this finished activity.
        if (mUserInfoListener != null || mUserInfoErrorListener != null) {
            ReactInstanceManager reactInstanceManager =
                    LiUtopiaApplication.getInstance().getReactNativeHost().getReactInstanceManager();
            if (mUserInfoListener != null) {
                reactInstanceManager.removeReactInstanceEventListener(mUserInfoListener);
                mUserInfoListener = null;
            }
            if (mUserInfoErrorListener != null) {
                reactInstanceManager.removeReactInstanceEventListener(mUserInfoErrorListener);
                mUserInfoErrorListener = null;
            }
        }
    }

    private void initFragment() {
        mCustomerFragment = getCustomerFragment();
        mWorkbenchFragment = getWorkbenchFragment();
        mRankFragment = RankFragment.newInstance();
        mFragments[0] = mWorkbenchFragment;
        mFragments[1] = mCustomerFragment;
        mFragments[2] = mRankFragment;
        mFragments[3] = getMineFragment();
        // The same array later drives showHide, so its order fixes the tab indices.
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.main_fl_container, curIndex);
    }

    private WorkbenchFragment getWorkbenchFragment() {
        return new WorkbenchFragment();
    }


    private CustomerFragment getCustomerFragment() {
        return new CustomerFragment();
    }

    /**
     * Builds the React Native MineHome screen with user name, role name and header token from
     * stored preferences as launch options; these values are read only when the fragment is built.
     */
    private Fragment getMineFragment() {
        Bundle bundle = new Bundle();
        String headToken = LiUtopiaDataManager.getSingleton().getImplApiGetWayPreferencesHelper().getHeadToken();
        bundle.putString("name", LiUtopiaDataManager.getSingleton().getImplBootAuthPreferencesHelper().getUserName());
        bundle.putString("shopName", LiUtopiaDataManager.getSingleton().getImplBootAuthPreferencesHelper().getUserRolesName());
        bundle.putString("token", headToken);

        return new ReactFragment
                .Builder()
                .setComponentName("MineHome")
                .setLaunchOptions(bundle)
                .build();
    }

    /**
     * Updates the visible fragment and the checked radio button together; the parameter shadows
     * the field, hence this.curIndex.
     */
    public void showCurrentFragment(int curIndex, int checkId) {
        this.curIndex = curIndex;
        FragmentUtils.showHide(curIndex, mFragments);
        radioGroup.check(this.checkId = checkId);
    }

    /**
     * 响应单击事件，来自radioGroup
     *
     * @param view RadioButton
     */
    @OnClick({
            R.id.main_rb_home,//首页
            R.id.main_tv_mine,//我的
            R.id.main_tv_sort,//客户
            R.id.main_rb_rank,//积分
    })
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        final int id = view.getId();
        // The theme is set before the switch for every click, so an unknown id still gets the
        // default theme.
        changeTheme(id);
        // Home and customer reload their fragment data on every click, while rank and mine only
        // switch tabs.
        switch (id) {
            case R.id.main_rb_home:
                TrackerManger.getSingleton().toEventTracker("c_homepage_1K75eZE1F8", "{}");
                showCurrentFragment(0, id);
                mWorkbenchFragment.loadData();
                break;
            case R.id.main_tv_sort:
                TrackerManger.getSingleton().toEventTracker("c_homepage_9lN7tTdci2", "{}");
                showCurrentFragment(1, id);
                mCustomerFragment.loadData();
                break;
            case R.id.main_rb_rank:
                TrackerManger.getSingleton().toEventTracker("c_homepage_D9591a8G66", "{}");
                showCurrentFragment(2, id);
                break;
            case R.id.main_tv_mine:
                TrackerManger.getSingleton().toEventTracker("c_homepage_f178j6aA75", "{}");
                showCurrentFragment(3, id);
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 监听返回键
     *
     * @param keyCode keyboard keys codes
     * @param event   keyboard event
     * @return 处理了返回键时返回true
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is consumed here and routed to the double-press exit check.
            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 两秒内再按一次返回键退出
     */
    private void myFinish() {
        // Example: with firstTime 0, a press at 10000 ms gives 10000 > 2000, so the toast shows
        // and firstTime becomes 10000; a press at 11500 gives 1500, so the activity finishes. A
        // gap of exactly 2000 also finishes.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            ToastUtil.shortShow("再按一次退出程序");
            firstTime = secondTime;
        } else {
            finish();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void loadData(UserInfoRes userInfoRes) {
        if (null == userInfoRes) {
            return;
        }

        // 按产品出口开关显示积分入口
        mRbRank.setVisibility(AccountManager.getInstance().isProductExport() ? View.VISIBLE : View.GONE);

        if (mWorkbenchFragment != null) {
            mWorkbenchFragment.loadData();
        }
        if (mCustomerFragment != null) {
            mCustomerFragment.loadData();
        }


        // The user info is serialized to JSON with Gson and sent under the key userInfo in the
        // UpdateUserInfo event.
        WritableMap info = Arguments.createMap();
        Gson gson = new Gson();

        info.putString("userInfo", NBSGsonInstrumentation.toJson(gson, userInfoRes));

        ReactInstanceManager reactInstanceManager =
                LiUtopiaApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        ReactApplicationContext reactApplicationContext =
                (ReactApplicationContext) reactInstanceManager.getCurrentReactContext();
        // With no React context yet, the event is deferred; any older pending listener is dropped
        // first, so only the latest user info is sent when the context initializes.
        if (reactApplicationContext == null) {
            if (mUserInfoListener != null) {
                reactInstanceManager.removeReactInstanceEventListener(mUserInfoListener);
            }
            mUserInfoListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // The listener removes itself so it fires once, and clears the field only if a
                    // newer listener has not replaced it.
                    reactInstanceManager.removeReactInstanceEventListener(this);
                    if (mUserInfoListener == this) {
                        mUserInfoListener = null;
                    }
                    ReactNativeHelper.sendEvent(context, "UpdateUserInfo", info);
                }
            };
            reactInstanceManager.addReactInstanceEventListener(mUserInfoListener);
        } else {
            ReactNativeHelper.sendEvent(reactApplicationContext, "UpdateUserInfo", info);
        }
    }

    @Override
    public void getUserInfoError() {
        // On error the mine tab is themed and shown before React Native is notified.
        changeTheme(R.id.main_tv_mine);
        showCurrentFragment(3, R.id.main_tv_mine);

        ReactInstanceManager reactInstanceManager =
                LiUtopiaApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        ReactApplicationContext reactApplicationContext = (ReactApplicationContext) reactInstanceManager.getCurrentReactContext();
        // Same deferral as in loadData, but GetUserInfoError carries no payload.
        if (reactApplicationContext == null) {
            if (mUserInfoErrorListener != null) {
                reactInstanceManager.removeReactInstanceEventListener(mUserInfoErrorListener);
            }
            mUserInfoErrorListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    reactInstanceManager.removeReactInstanceEventListener(this);
                    if (mUserInfoErrorListener == this) {
                        mUserInfoErrorListener = null;
                    }
                    ReactNativeHelper.sendEvent(context, "GetUserInfoError", null);
                }
            };
            reactInstanceManager.addReactInstanceEventListener(mUserInfoErrorListener);
        } else {
            ReactNativeHelper.sendEvent(reactApplicationContext, "GetUserInfoError", null);
        }
    }

    @Override
    public void haveNewVersion(AppUpgradeRes response) {
        if (UpgradeSingleton.getInstance() == null) {
            return;
        }
        UpgradeSingleton.getInstance().starUpgrade(true);
    }

    @Override
    public void noNewVersion(AppUpgradeRes response) {

    }

    @Override
    public void canceledUpgrade(int tag, AppUpgradeRes upgradeRes) {
        if (upgradeRes == null) {
            return;
        }

        // Only a cancelled recommended upgrade is recorded, with 0 and the version name; other
        // tags and a null response are ignored.
        if (tag == UpgradeSingleton.UpgradeType.recommend.value) {
            UpgradeSingleton.getInstance().cancelRecommendUpgrade(0, upgradeRes.getVersionName());
        }
    }

    private void changeTheme(int id) {
        // The rank tab gets a transparent bar over the rank background and its own status bar
        // colour; every other tab restores a white bar, clears the background with resource 0 and
        // uses the blue status bar.
        if (id == R.id.main_rb_rank) {
            radioGroup.setBackgroundColor(Color.TRANSPARENT);
            mLlContainer.setBackgroundResource(R.drawable.bg_rank);
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.color_rank_status_bar));
        } else {
            radioGroup.setBackgroundColor(Color.WHITE);
            mLlContainer.setBackgroundResource(0);
            StatusBarUtils.setColor(this, ContextCompat.getColor(this, R.color.blue_1436B8));
        }
    }

    @Subscriber(tag = "GET_USER_INFO")
    public void receiveGetUserInfoEvent(String str) {
        // Skips events that reach an activity already destroyed.
        if (isDestroyed()) {
            return;
        }
        mPresenter.requestUserInfo();
    }

    @Subscriber(tag = "ON_TOKEN_ERROR")
    public void onTokenError(String str) {
        if (isDestroyed()) {
            return;
        }

        // A token error sends the user to login and closes the home screen.
        AccountManager.getInstance().jumpToLoginPage(this);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing calls bracket super.onCreate so the base class work falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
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
        return R.layout.activity_home;
    }
}
