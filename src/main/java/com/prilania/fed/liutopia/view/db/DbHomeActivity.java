/*
 * Hosts the home screen, where a radio group switches between a workbench, a delivery and a "me"
 * fragment held in a fixed array, with index 0, 1 and 2 tied to main_db_home, main_tv_sort and
 * main_tv_mine. Setup runs in initView and then initData. initData builds the fragments, shows tab
 * 0, listens for connectivity changes on API 24+ and starts a version check whose results come
 * back through the upgrade listener methods. Each resume asks the presenter for user info and
 * reloads two fragments. Presenter callbacks and event-bus events can send the user to system
 * selection or login, or pass a user-info error to React Native.
 */
package com.prilania.fed.liutopia.view.db;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.FragmentUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.home.DBWorkbenchFragment;
import com.prilania.fed.liutopia.db.view.home.contract.DbFragmentListener;
import com.prilania.fed.liutopia.db.view.home.delivery.DBDeliveryFragment;
import com.prilania.fed.liutopia.db.view.home.mine.DBMeFragment;
import com.prilania.fed.liutopia.listener.net.NetBroadcastReceiver;
import com.prilania.fed.liutopia.listener.net.NetChangeListener;
import com.prilania.fed.liutopia.manager.UpgradeSingleton;
import com.prilania.fed.liutopia.manager.upgrade.AppUpgradeRes;
import com.prilania.fed.liutopia.manager.upgrade.IUpgradeListener;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.view.db.contract.DbHomeActivityContract;
import com.prilania.fed.liutopia.view.db.presenter.DbHomeActivityPresenter;
import com.prilania.fed.liutopia.view.selectsystem.SelectSystemActivity;
import com.prilania.fed.react.helper.ReactNativeHelper;
import com.prilania.fed.sdk.track.LiTrack;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 主页
 */
@NBSInstrumented
@Route(path = "/view/db/activity")
public class DbHomeActivity extends DbBaseActivity<DbHomeActivityPresenter> implements
        DefaultHardwareBackBtnHandler, DbFragmentListener, IUpgradeListener,
        DbHomeActivityContract.View {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.main_rg)
    RadioGroup radioGroup;
    @BindView(R.id.main_db_home)
    RadioButton mMainDbHome;
    @BindView(R.id.main_tv_sort)
    RadioButton mRgCustomer;
    @BindView(R.id.main_tv_mine)
    RadioButton mMainTvMine;

    private int checkId;
    /**
     * Index of the visible fragment. It is still 0 when initFragment passes it to
     * FragmentUtils.add, so tab 0 starts as the current one.
     */
    private int curIndex;

    /**
     * Slot order is workbench, delivery, me, and it must match the indices that onClick and
     * getUserInfoError pass to showCurrentFragment.
     */
    private Fragment[] mFragments = new Fragment[3];

    private DBWorkbenchFragment mDBWorkbenchFragment;
    private DBDeliveryFragment mDBDeliveryFragment;
    private DBMeFragment mDBMeFragment;
    private NetBroadcastReceiver mNetBroadcastReceiver;
    /**
     * Non-null only while a user-info error is waiting for the React context to start. This blocks
     * a second listener from being added, and onDestroy removes it.
     */
    private ReactInstanceManager.ReactInstanceEventListener mUserInfoErrorListener;

    @Override
    protected DbHomeActivityPresenter createPresenter() {
        return new DbHomeActivityPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The login name becomes the tracking device id only when it is non-empty; otherwise the
        // device id is left as it was.
        if (!CheckUtils.isEmpty(WPSdk.getInstance().getLoginName())) {
            LiTrack.sharedInstance().setDeviceId(WPSdk.getInstance().getLoginName());
        }
        //注册eventbus
        EventBus.getDefault().register(this);
        //初始化推送通道
        LiUtopiaApplication.getInstance().initCloudChannel(LiUtopiaApplication.getInstance());
        initRadioButton();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragments must exist before showCurrentFragment, because FragmentUtils.showHide
        // works on mFragments.
        initFragment();
        radioGroup.check(R.id.main_db_home);
        showCurrentFragment(0, R.id.main_db_home);
        mNetBroadcastReceiver = new NetBroadcastReceiver();
        mNetBroadcastReceiver.setListener(mNetListener);
        // The receiver is registered only on API 24 and above. onDestroy unregisters it under the
        // same test, so the two checks must stay in step, since unregistering a receiver that was
        // never registered throws.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetBroadcastReceiver, filter);
        }

        //自动更新
        UpgradeSingleton.getInstance().setListener(this);
        // The listener set just above receives the result of checkVersion; initApi is kept before
        // the check.
        UpgradeSingleton.getInstance().initApi(LiUtopiaApplication.getInstance().getApiGateway(),
                UpgradeSingleton.UpgradeModel.DB.value);
        UpgradeSingleton.getInstance().checkVersion();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        // Coming back to the activity retries the upgrade each time until isUpgraded reports true.
        if (!UpgradeSingleton.getInstance().isUpgraded()) {
            UpgradeSingleton.getInstance().starUpgrade(true);
        }
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // This runs on every resume, including the first, so user info and fragment data are
        // refreshed each time the screen shows. The null argument is not read by loadData.
        mPresenter.requestUserInfo();
        loadData(null);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Home-start tracking fires on every gain of window focus, not only the first.
            LiTrack.sharedInstance().homeStartTrack();
        }
    }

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
        // Removes a listener still waiting for the React context, so it cannot fire into this
        // activity after it is destroyed.
        if (mUserInfoErrorListener != null) {
            LiUtopiaApplication.getInstance().getReactNativeHost().getReactInstanceManager()
                    .removeReactInstanceEventListener(mUserInfoErrorListener);
            mUserInfoErrorListener = null;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_db_home;
    }

    private void initRadioButton() {
        RadioButton[] radioButtons = new RadioButton[3];
        radioButtons[0] = mMainDbHome;
        radioButtons[1] = mRgCustomer;
        radioButtons[2] = mMainTvMine;
        for (RadioButton radioButton : radioButtons) {
            Drawable[] drawables = radioButton.getCompoundDrawables();
            // Scales the top drawable (index 1 of left, top, right, bottom) to two thirds of its
            // minimum size. For example, 48x48 becomes 32x32. setCompoundDrawables uses these
            // bounds as set, and the left, right and bottom drawables are dropped. Each button
            // needs a top drawable, or this throws a NullPointerException.
            Rect rect = new Rect(0, 0, drawables[1].getMinimumWidth() * 2 / 3,
                    drawables[1].getMinimumHeight() * 2 / 3);
            drawables[1].setBounds(rect);
            radioButton.setCompoundDrawables(null, drawables[1], null, null);
        }
    }

    private void initFragment() {
        mDBDeliveryFragment = getDbDeliveryFragment();
        mDBWorkbenchFragment = getWorkbenchFragment();
        mDBMeFragment = getMineFragment();
        mFragments[0] = mDBWorkbenchFragment;
        mFragments[1] = mDBDeliveryFragment;
        mFragments[2] = mDBMeFragment;
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.main_fl_container, curIndex);
    }

    private DBWorkbenchFragment getWorkbenchFragment() {
        return new DBWorkbenchFragment();
    }

    private DBDeliveryFragment getDbDeliveryFragment() {
        return new DBDeliveryFragment();
    }

    private DBMeFragment getMineFragment() {
        DBMeFragment dbMeFragment = new DBMeFragment();
        dbMeFragment.setDbFragmentListener(this);
        return dbMeFragment;
    }

    /**
     * Keeps curIndex, the shown fragment and the checked button in step. It is also called
     * directly to force a tab without a click.
     */
    public void showCurrentFragment(int index, int checkId) {
        curIndex = index;
        FragmentUtils.showHide(index, mFragments);
        // The assignment stores the parameter in the field checkId, which the parameter hides.
        radioGroup.check(this.checkId = checkId);
    }

    @OnClick({R.id.main_db_home, R.id.main_tv_mine, R.id.main_tv_sort})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int checkId = v.getId();
        switch (checkId) {
            case R.id.main_tv_mine:
                showCurrentFragment(2, checkId);
                // A tab click also reloads the fragment it shows, even if that tab was already
                // selected.
                mDBMeFragment.loadData();
                break;
            case R.id.main_db_home:
                showCurrentFragment(0, checkId);
                mDBWorkbenchFragment.loadData();
                break;
            case R.id.main_tv_sort:
                showCurrentFragment(1, checkId);
                mDBDeliveryFragment.loadData();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The back key is always consumed here, so the platform's default back action never runs
        // from this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Time of the last back press that showed the hint. Starting at 0 means the first press always
     * shows it.
     */
    private long firstTime = 0;

    private void myFinish() {
        long secondTime = System.currentTimeMillis();
        // A press at t=10000 shows the hint and stores 10000. A press at 11500, 1500 ms later,
        // finishes the activity. A press at 12500, 2500 ms later, shows the hint again and
        // restarts the window.
        if (secondTime - firstTime > 2000) {
            ToastUtil.shortShow("再按一次退出程序");
            firstTime = secondTime;
        } else {
            finish();
        }
    }

    @Override
    public void loadData(UserInfoRes response) {
        // The null checks cover calls made before initFragment has set these fields. The delivery
        // fragment is not reloaded on this path.
        if (null != mDBWorkbenchFragment) {
            mDBWorkbenchFragment.loadData();
        }
        if (null != mDBMeFragment) {
            mDBMeFragment.loadData();
        }
    }

    @Override
    public void jumpSelectSystem() {

        // Sets the cached phone_os value to -1 before opening system selection. Finishing then
        // removes the home screen from the back stack.
        DataCacheSingleton.get().setInt("phone_os", -1);
        startActivity(new Intent(this, SelectSystemActivity.class));
        finish();
    }

    @Override
    public void getUserInfoError() {
        // A user-info failure forces the "me" tab into view.
        showCurrentFragment(2, R.id.main_tv_mine);
        final ReactInstanceManager reactInstanceManager = LiUtopiaApplication.getInstance().getReactNativeHost().getReactInstanceManager();
        ReactApplicationContext reactContext = (ReactApplicationContext) reactInstanceManager.getCurrentReactContext();

        // If a React context already exists, the event is sent now. Otherwise one listener sends
        // it once the context initializes, and further errors while it waits add nothing, so a
        // single event goes out.
        if (null != reactContext) {
            ReactNativeHelper.sendEvent(reactContext,"GetUserInfoError",null);
        } else if (mUserInfoErrorListener == null) {
            mUserInfoErrorListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext context) {
                    // The listener removes itself and clears the field before sending, so it fires
                    // once and a later error can register a new one.
                    reactInstanceManager.removeReactInstanceEventListener(this);
                    mUserInfoErrorListener = null;
                    ReactNativeHelper.sendEvent(context,"GetUserInfoError",null);
                }
            };
            reactInstanceManager.addReactInstanceEventListener(mUserInfoErrorListener);
        }
    }

    @Override
    public void haveNewVersion(AppUpgradeRes upgradeVo) {
        if (UpgradeSingleton.getInstance() == null) {
            return;
        }
        UpgradeSingleton.getInstance().starUpgrade(true);
    }

    @Override
    public void noNewVersion(AppUpgradeRes upgradeVo) {

    }

    @Override
    public void canceledUpgrade(int upgradeType, AppUpgradeRes upgradeVo) {
        if (null == upgradeVo) {
            return;
        }
        // Only a recommended upgrade records the cancel under its version name. Other types, and a
        // null result, do nothing.
        if (upgradeType == UpgradeSingleton.UpgradeType.recommend.value) {
            UpgradeSingleton.getInstance().cancelRecommendUpgrade(0, upgradeVo.getVersionName());
        }
    }


    /**
     * 获取用户信息
     *
     * @param string
     */
    @Subscriber(tag = "GET_USER_INFO")
    public void receiveGetUserInfoEvent(String string) {
        // Bus events that arrive after destruction are dropped, keeping presenter calls away from
        // a finished activity.
        if (isDestroyed()) {
            return;
        }
        mPresenter.requestUserInfo();
    }


    /**
     * token失效
     *
     * @param string
     */
    @Subscriber(tag = "ON_TOKEN_ERROR")
    @Override
    public void onTokenError(String string) {
        if (isDestroyed()) {
            return;
        }
        // A token error opens the login page and closes the home screen.
        AccountManager.getInstance().jumpToLoginPage(this);
        finish();
    }


    @Override
    public void invokeDefaultOnBackPressed() {
        // React Native calls this when its JavaScript does not handle back. It goes straight to
        // the platform behaviour and skips the double-press exit in onKeyDown.
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end mark comes after it, so the measurement
        // covers the whole creation.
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

    /**
     * Each reconnect retries the upgrade unless isUpgraded reports true; disconnects are ignored.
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
}
