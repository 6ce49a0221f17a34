/*
 * Hosts the two-tab home screen, where a radio group switches between a home fragment (index 0)
 * and a "me" fragment (index 1) held in mFragments. On setup it registers with EventBus, adds a
 * connectivity receiver on API 24+ that starts an automatic upgrade when the network comes back,
 * and runs a first version check. Each resume asks the presenter for user info. The result goes to
 * both fragments through loadData. On failure, getUserInfoError switches to the "me" tab and sends
 * a "GetUserInfoError" event to React Native, or holds it until the React context exists. The back
 * key needs two presses within two seconds to exit.
 */
package com.prilania.fed.liutopia.view.ab;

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
import com.prilania.fed.base.view.utils.FragmentUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.ab.view.home.ABHomeFragment;
import com.prilania.fed.liutopia.ab.view.home.contract.AbFragmentListener;
import com.prilania.fed.liutopia.ab.view.mine.ABMeFragment;
import com.prilania.fed.liutopia.account.model.UserInfoRes;
import com.prilania.fed.liutopia.app.LiUtopiaApplication;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.listener.net.NetBroadcastReceiver;
import com.prilania.fed.liutopia.listener.net.NetChangeListener;
import com.prilania.fed.liutopia.manager.UpgradeSingleton;
import com.prilania.fed.liutopia.manager.upgrade.AppUpgradeRes;
import com.prilania.fed.liutopia.manager.upgrade.IUpgradeListener;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.view.ab.contract.AbHomeActivityContract;
import com.prilania.fed.liutopia.view.ab.presenter.AbHomeActivityPresenter;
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
 * The type Ab home activity.
 */
@Route(path = "/view/home/ab")
@NBSInstrumented
public class ABHomeActivity extends DbBaseActivity<AbHomeActivityPresenter> implements DefaultHardwareBackBtnHandler,
        AbFragmentListener, IUpgradeListener, AbHomeActivityContract.View {

    public NBSTraceUnit _nbs_trace;

    @BindView(R.id.main_rg)
    RadioGroup radioGroup;

    @BindView(R.id.main_db_home)
    RadioButton mMainDbHome;
    @BindView(R.id.main_tv_mine)
    RadioButton mMainTvMine;
    /**
     * Time of the back press that last showed the exit toast. Because it starts at 0, the first
     * press is always more than 2000 ms after it, so the first press never exits.
     */
    private long firstTime = 0;
    private ABHomeFragment mABHomeFragment;
    private ABMeFragment mABMeFragment;

    /**
     * Index into mFragments of the visible tab. It is still 0 when initFragment passes it to
     * FragmentUtils.add.
     */
    private int curIndex;
    /**
     * Slot 0 holds the home fragment and slot 1 holds the "me" fragment. The indexes in onClick
     * and getUserInfoError depend on this order.
     */
    private Fragment[] mFragments = new Fragment[2];

    private int checkId;
    /**
     * Non-null only while a "GetUserInfoError" event waits for the React context. onDestroy
     * removes it.
     */
    private ReactInstanceManager.ReactInstanceEventListener mUserInfoErrorListener;
    private NetBroadcastReceiver mNetBroadcastReceiver;
    /**
     * A disconnect is ignored. A connect starts the automatic upgrade only when UpgradeSingleton
     * says no upgrade has happened yet.
     */
    NetChangeListener mNetListener = new NetChangeListener() {

        @Override
        public void onNetConnected() {
            if (UpgradeSingleton.getInstance().isUpgraded()) {
                return;
            }
            //有网络时触发自动更新
            UpgradeSingleton.getInstance().starUpgrade(true);
        }

        @Override
        public void onNetUnConnected() {

        }
    };

    /**
     * Create presenter
     *
     * @return the mvp presenter
     */
    @Override
    protected AbHomeActivityPresenter createPresenter() {
        return new AbHomeActivityPresenter();
    }

    /**
     * Initialize view
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // Subscribes this activity to the ON_TOKEN_ERROR tag handled by onTokenError. onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        LiUtopiaApplication.getInstance().initCloudChannel(LiUtopiaApplication.getInstance());
        // Uses the bound radio buttons, so it must run after the views are bound.
        initRadioButton();
    }

    /**
     * Initialize data
     *
     * @param savedInstanceState the saved instance state
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // The fragments must exist before showCurrentFragment shows or hides entries of
        // mFragments.
        initFragment();
        radioGroup.check(R.id.main_db_home);
        showCurrentFragment(0, R.id.main_db_home);
        mNetBroadcastReceiver = new NetBroadcastReceiver();
        mNetBroadcastReceiver.setListener(mNetListener);
        // The receiver is registered only on API 24 and up. onDestroy unregisters under the same
        // check, and the two must stay in step because unregistering a receiver that was never
        // registered throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(mNetBroadcastReceiver, filter);
        }

        //至少的第一次的启动版本检测
        UpgradeSingleton.getInstance().setListener(this);
        // The listener is set before checkVersion, so the result reaches haveNewVersion,
        // canceledUpgrade or noNewVersion on this activity.
        UpgradeSingleton.getInstance().initApi(LiUtopiaApplication.getInstance().getApiGateway(), UpgradeSingleton.UpgradeModel.AB.value);
        UpgradeSingleton.getInstance().checkVersion();
    }

    @Override
    protected void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        // Coming back from another screen repeats the automatic upgrade attempt until one has
        // taken place.
        if (!UpgradeSingleton.getInstance().isUpgraded()) {
            //如果没有升级提示，则进行一次启动升级检测
            UpgradeSingleton.getInstance().starUpgrade(true);
        }
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Runs on every resume, so returning to this screen refreshes user info. The presenter
        // answers through loadData or getUserInfoError.
        mPresenter.requestUserInfo();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Fires on every focus gain, not just the first, so the home-start track can be sent more
        // than once.
        if (hasFocus){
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
        // Removes a listener still waiting on the React instance manager, so the manager no longer
        // holds a reference to this destroyed activity.
        if (mUserInfoErrorListener != null) {
            LiUtopiaApplication.getInstance().getReactNativeHost().getReactInstanceManager()
                    .removeReactInstanceEventListener(mUserInfoErrorListener);
            mUserInfoErrorListener = null;
        }
    }

    private void initRadioButton() {
        RadioButton[] rbs = new RadioButton[]{mMainDbHome, mMainTvMine};
        // Index 1 of the compound drawables is the top one. Each button must have a top drawable
        // in the layout. Its bounds shrink to two thirds of its minimum size, multiplying before
        // the integer division: 48x48 becomes 96/3 = 32, so 32x32. The left, right and bottom
        // drawables are cleared.
        for (RadioButton tv : rbs) {
            Drawable[] drawables = tv.getCompoundDrawables();
            Rect r = new Rect(0, 0, drawables[1].getMinimumWidth() * 2 / 3, drawables[1].getMinimumHeight() * 2 / 3);
            drawables[1].setBounds(r);
            tv.setCompoundDrawables(null, drawables[1], null, null);
        }
    }

    private void initFragment() {
        mABHomeFragment = getWorkbenchFragment();
        mABMeFragment = getMineFragment();
        mFragments[0] = mABHomeFragment;
        mFragments[1] = mABMeFragment;
        FragmentUtils.add(getSupportFragmentManager(), mFragments, R.id.main_fl_container, curIndex);
    }

    private ABHomeFragment getWorkbenchFragment() {
        return new ABHomeFragment();
    }

    private ABMeFragment getMineFragment() {
        // Only the "me" fragment gets this activity as its AbFragmentListener.
        ABMeFragment fragment = new ABMeFragment();
        fragment.setAbFragmentListener(this);
        return fragment;
    }

    /**
     * Show current fragment.
     *
     * @param index the index
     * @param id    the id
     */
    public void showCurrentFragment(int index, int id) {
        // Records the index and checks the matching radio button. This keeps the selection in sync
        // when a tab is changed from code, as getUserInfoError does.
        curIndex = index;
        FragmentUtils.showHide(index, mFragments);
        checkId = id;
        radioGroup.check(checkId);
    }

    /**
     * On click.
     *
     * @param v the v
     */
    @Override
    @OnClick({R.id.main_db_home, R.id.main_tv_mine})
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Maps each tab button id to its slot in mFragments. Any other id does nothing.
        switch (v.getId()) {
            case R.id.main_db_home:
                showCurrentFragment(0, v.getId());
                break;
            case R.id.main_tv_mine:
                showCurrentFragment(1, v.getId());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // The back key is always consumed here and never reaches the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            myFinish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void myFinish() {
        // Example: a press at t=10000 with firstTime 0 gives a difference of 10000 > 2000, so it
        // shows the toast and sets firstTime to 10000. A press at t=11500 gives 1500, so the
        // activity finishes. A gap of exactly 2000 also finishes.
        long secondTime = System.currentTimeMillis();
        if (secondTime - firstTime > 2000) {
            ToastUtil.shortShow("再按一次退出程序");
            firstTime = secondTime;
        } else {
            finish();
        }
    }

    /**
     * Jump select system.
     */
    @Override
    public void jumpSelectSystem() {
        // Starts the selection screen on top without finishing this activity.
        startActivity(new Intent(this, SelectSystemActivity.class));
    }

    /**
     * Initialize layoutId
     *
     * @return the int
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_ab_home;
    }

    /**
     * Load data.
     *
     * @param justAbInfoRes the just ab info res
     * @param mobile        the mobile
     * @param unionId       the union id
     */
    @Override
    public void loadData(UserInfoRes justAbInfoRes, String mobile, String unionId) {
        // The fragments are null only before initData has run, so an early answer is dropped.
        if (mABHomeFragment != null) {
            mABHomeFragment.loadData(mobile);
        }

        if (mABMeFragment != null) {
            mABMeFragment.loadData(justAbInfoRes, mobile, unionId);
        }
    }

    @Override
    public void getUserInfoError() {
        // Shows the "me" tab before the error event is sent.
        showCurrentFragment(1, R.id.main_tv_mine);
        final ReactInstanceManager reactInstanceManager = LiUtopiaApplication.getInstance().getReactNativeHost()
                .getReactInstanceManager();
        // The current context is null while React Native is still starting.
        final ReactApplicationContext reactContext = (ReactApplicationContext) reactInstanceManager
                .getCurrentReactContext();

        // If the context is ready, the event is sent at once. Otherwise a single one-shot listener
        // is added. While it waits, further errors add no listener and send no extra event.
        if (reactContext != null) {
            ReactNativeHelper.sendEvent(reactContext, "GetUserInfoError", null);
        } else if (mUserInfoErrorListener == null) {
            mUserInfoErrorListener = new ReactInstanceManager.ReactInstanceEventListener() {
                @Override
                public void onReactContextInitialized(ReactContext reactContext) {
                    // The listener removes itself first, so it fires only once, then clears the
                    // field so a later error can register again.
                    reactInstanceManager.removeReactInstanceEventListener(this);
                    mUserInfoErrorListener = null;
                    ReactNativeHelper.sendEvent(reactContext, "GetUserInfoError", null);
                }
            };
            reactInstanceManager.addReactInstanceEventListener(mUserInfoErrorListener);
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        // Goes straight to the platform back handling and skips the double-press check in
        // onKeyDown.
        super.onBackPressed();
    }

    @Override
    public void haveNewVersion(AppUpgradeRes response) {
        if (UpgradeSingleton.getInstance() == null) {
            return;
        }
        UpgradeSingleton.getInstance().starUpgrade(true);
    }

    @Override
    public void canceledUpgrade(int type, AppUpgradeRes response) {
        if (response == null) {
            return;
        }
        // Only recommended-upgrade cancellations are recorded, with the version name. Other types
        // are ignored.
        if (type == UpgradeSingleton.UpgradeType.recommend.value) {

            UpgradeSingleton.getInstance().cancelRecommendUpgrade(0, response.getVersionName());
        }
    }

    @Override
    public void noNewVersion(AppUpgradeRes response) {

    }

    /**
     * Handles a token error by returning to the login page.
     *
     * @param source the source
     */
    // 接收到分发到事件
    @Override
    @Subscriber(tag = "ON_TOKEN_ERROR")
    public void onTokenError(String source) {

        // The event can arrive after destruction. The check stops the login page from opening from
        // a dead activity.
        if (isDestroyed()) {
            return;
        }
        AccountManager.getInstance().jumpToLoginPage(this);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing hooks wrap each lifecycle call, and the super call must stay between the begin
        // and end hooks.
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
}
