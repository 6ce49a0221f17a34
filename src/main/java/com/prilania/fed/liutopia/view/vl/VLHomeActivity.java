/*
 * A two-tab home screen: a bottom tab widget offers a workbench tab and a mine tab, and each tab
 * shows its own fragment in the fl_container view. Tabs are switched by hiding and showing
 * fragments, not by replacing them, so each fragment keeps its state. mCurrentFragment records
 * which fragment is shown. Fragments are found by their class simple name as tag, so instances the
 * fragment manager restored after recreation are reused. Back needs a second press within two
 * seconds to exit, a token-error event signs the user out, and lifecycle callbacks wrap their
 * super calls in tracing hooks.
 */
package com.prilania.fed.liutopia.view.vl;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.widget.BottomTabWidget;
import com.prilania.fed.liutopia.R;
import com.prilania.fed.liutopia.account.manager.AccountManger;
import com.prilania.fed.liutopia.pdi.base.PDIBaseActivity;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.liutopia.view.mine.VLMineFragment;
import com.prilania.fed.liutopia.vl.view.home.VLHomeFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 *
 * VL中首页
 */

@NBSInstrumented
@Route(path = "/view/home/vl")
public class VLHomeActivity extends PDIBaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Fragment now shown in the container, or null before the first tab selection; the select
     * methods use it to skip reselecting the same tab and to know what to hide.
     */
    private Fragment mCurrentFragment;
    private FrameLayout mFlContainer;
    private BottomTabWidget mTabWidget;

    /**
     * Time in ms of the last back press that showed the exit hint; starting at 0 makes the first
     * press always show the hint, since the elapsed time is then far above 2000.
     */
    private long mLastBackTime = 0;

    @Override
    public int setLayoutId() {
        // The layout must supply the fl_container and tab_widget views that initView looks up.
        return R.layout.activity_vl_home;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mFlContainer = findViewById(R.id.fl_container);
        mTabWidget = findViewById(R.id.tab_widget);
        // initTab needs mTabWidget, so the views must be found first.
        initTab();
    }

    @Override
    public void onBackPressedSupport() {
        // Example: a press at t=10000 shows the hint and stores 10000; a press at 11500 gives
        // 1500, which is not over 2000, so the activity goes back; a press at 12500 gives 2500, so
        // the hint shows again.
        if (System.currentTimeMillis() - mLastBackTime > 2000) {
            ToastUtil.show(getString(R.string.click_again_to_exit));
            mLastBackTime = System.currentTimeMillis();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Tab order matters: the listener maps position 0 to the home fragment and any other position
     * to the mine fragment.
     */
    private void initTab() {
        List<BottomTabWidget.TabBean> tabBeanList = new ArrayList<>();
        BottomTabWidget.TabBean appHome = new BottomTabWidget.TabBean();
        appHome.title = getString(R.string.workbench);
        appHome.tabImageResId = R.drawable.tab_vl_workbench;

        BottomTabWidget.TabBean mine = new BottomTabWidget.TabBean();

        tabBeanList.add(appHome);

        mine.title = getString(R.string.mine);
        mine.tabImageResId = R.drawable.tab_vl_mine;
        tabBeanList.add(mine);

        mTabWidget.setTabData(tabBeanList);
        mTabWidget.setOnTabSelectListener(position -> {
            if (position == 0) {
                selectHome();
            } else {
                selectMine();
            }
        });
        mTabWidget.setSelectedPosition(0);
    }

    /**
     * 切换到首页
     */
    private void selectHome() {
        //当前已经是首页
        if (mCurrentFragment instanceof VLHomeFragment) {
            return;
        }
        // The tag lookup reuses a fragment that the fragment manager restored after recreation,
        // instead of adding a second copy to the container.
        VLHomeFragment appHomeFragment = (VLHomeFragment) getSupportFragmentManager().findFragmentByTag(VLHomeFragment.class.getSimpleName());
        if (appHomeFragment == null) {
            appHomeFragment = new VLHomeFragment();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //隐藏当前fragment
        if (mCurrentFragment != null && mCurrentFragment.isVisible()) {
            fragmentTransaction.hide(mCurrentFragment);
        }
        // After recreation mCurrentFragment is null, but a restored mine fragment may still be
        // attached; hiding it keeps it from overlapping the home fragment.
        Fragment restoredMine = getSupportFragmentManager().findFragmentByTag(VLMineFragment.class.getSimpleName());
        if (mCurrentFragment == null && restoredMine != null) {
            fragmentTransaction.hide(restoredMine);
        }
        mCurrentFragment = appHomeFragment;
        // The fragment is added only once; later switches only show the same instance, which keeps
        // its state.
        if (!appHomeFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, appHomeFragment, VLHomeFragment.class.getSimpleName());
        }
        if (!appHomeFragment.isVisible()) {
            fragmentTransaction.show(appHomeFragment);
        }
        fragmentTransaction.commit();
    }

    /**
     * 切换到我的
     */
    private void selectMine() {
        //当前已经是我的
        if (mCurrentFragment instanceof VLMineFragment) {
            return;
        }
        // The same tag lookup as in selectHome, so a restored mine fragment is reused.
        VLMineFragment mineFragment = (VLMineFragment) getSupportFragmentManager().findFragmentByTag(VLMineFragment.class.getSimpleName());
        if (mineFragment == null) {
            mineFragment = new VLMineFragment();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        //隐藏当前fragment
        if (mCurrentFragment != null && mCurrentFragment.isVisible()) {
            fragmentTransaction.hide(mCurrentFragment);
        }
        mCurrentFragment = mineFragment;
        if (!mineFragment.isAdded()) {
            fragmentTransaction.add(R.id.fl_container, mineFragment, VLMineFragment.class.getSimpleName());
        }
        if (!mineFragment.isVisible()) {
            fragmentTransaction.show(mineFragment);
        }
        fragmentTransaction.commit();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * Receives event-bus posts tagged ON_TOKEN_ERROR; the String payload is not used.
     */
    @Subscriber(tag = "ON_TOKEN_ERROR")
    public void onTokenError(String any) {
        // The event can arrive after the activity is destroyed; the sign-out is then skipped.
        if (isDestroyed()) {
            return;
        }
        AccountManger.getInstance().signOut(this, PDIDataManager.getSingleton());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The tracing start and end calls bracket super.onCreate, so the whole creation is
        // measured.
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // Start and stop are reported to the app-state monitor before the super calls.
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
