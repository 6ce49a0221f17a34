/*
 * Hosts a two-tab bottom bar whose tabs swap fragments inside R.id.fl_container: position 0 shows
 * PDIHomeFragment and any other position shows PDIMineFragment. Each fragment is looked up by its
 * class simple name as a tag, added once and afterwards only hidden or shown, so switching tabs
 * keeps both instances alive instead of replacing them. mCurrentFragment is the state both select
 * methods share, to skip reselection and to know what to hide. Leaving takes two back presses
 * within two seconds, and an ON_TOKEN_ERROR event signs the account out.
 */
package com.prilania.fed.liutopia.view.pdi;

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
import com.prilania.fed.liutopia.pdi.view.home.PDIHomeFragment;
import com.prilania.fed.liutopia.view.mine.PDIMineFragment;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

@Route(path = "/view/home/pdi")
@NBSInstrumented
public class PDIHomeActivity extends PDIBaseActivity {
    public NBSTraceUnit _nbs_trace;

    private FrameLayout mFlContainer;
    private BottomTabWidget mTabWidget;

    /**
     * The fragment currently shown. It is null until the first tab selection, which lets
     * selectHome tell a fresh start apart from a tab switch.
     */
    private Fragment mCurrentFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        mFlContainer = findViewById(R.id.fl_container);
        mTabWidget = findViewById(R.id.tab_widget);
        initTab();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * falls outside the two-second window and only shows the toast.
     */
    private long mLastBackTime;
    @Override
    public void onBackPressedSupport() {
        // Example: a press at t=10000 ms after a toast press at 8500 gives 1500, which is not
        // above 2000, so the activity exits. A press at 12500 after one at 10000 gives 2500, so it
        // only shows the toast again and restarts the window.
        if (System.currentTimeMillis() - mLastBackTime > 2000) {
            ToastUtil.show(getString(R.string.click_again_to_exit));
            mLastBackTime = System.currentTimeMillis();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Builds the tab entries in display order, home then mine, so each list index matches the
     * position tested in the listener below.
     */
    private void initTab() {
        List<BottomTabWidget.TabBean> datas = new ArrayList<>();
        BottomTabWidget.TabBean homeTab = new BottomTabWidget.TabBean();
        homeTab.title = getString(R.string.workbench);
        homeTab.tabImageResId = R.drawable.tab_vl_workbench;
        BottomTabWidget.TabBean mineTab = new BottomTabWidget.TabBean();
        datas.add(homeTab);
        mineTab.title = getString(R.string.mine);
        mineTab.tabImageResId = R.drawable.tab_vl_mine;
        datas.add(mineTab);
        mTabWidget.setTabData(datas);
        mTabWidget.setOnTabSelectListener(new BottomTabWidget.OnTabSelectListener() {
            @Override
            public void onTabSelected(int position) {
                // Any position other than 0 goes to the mine tab, so a third tab added to datas
                // would also open PDIMineFragment.
                if (position == 0) {
                    selectHome();
                } else {
                    selectMine();
                }
            }
        });

        // Selects home only after the listener is in place, so any selection callback this call
        // fires reaches onTabSelected.
        mTabWidget.setSelectedPosition(0);
    }

    /**
     * Reuses a home fragment the FragmentManager already holds under its tag, for example after
     * the activity is re-created, and creates one only when none is found. The early return means
     * reselecting the current tab commits nothing.
     */
    private void selectHome() {
        if (mCurrentFragment instanceof PDIHomeFragment) {
            return;
        }
        PDIHomeFragment fragment = (PDIHomeFragment) getSupportFragmentManager()
                .findFragmentByTag(PDIHomeFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = new PDIHomeFragment();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only a visible previous tab is hidden.
        if (mCurrentFragment != null && mCurrentFragment.isVisible()) transaction.hide(mCurrentFragment);
        // When mCurrentFragment is still null but the FragmentManager restored a mine fragment,
        // that fragment is hidden here so it does not stay on screen together with home.
        Fragment restoredMine = getSupportFragmentManager().findFragmentByTag(PDIMineFragment.class.getSimpleName());
        if (mCurrentFragment == null && restoredMine != null) transaction.hide(restoredMine);
        mCurrentFragment = fragment;
        // The tag given on add must equal the one passed to findFragmentByTag above; otherwise a
        // later lookup misses it and a second instance gets added.
        if (!fragment.isAdded()) transaction.add(R.id.fl_container, fragment, PDIHomeFragment.class.getSimpleName());
        if (!fragment.isVisible()) transaction.show(fragment);
        // commit() runs the transaction asynchronously, so isAdded and isVisible may not change at
        // once; mCurrentFragment was already set, and that is what the early return relies on.
        transaction.commit();
    }

    /**
     * Mirrors selectHome for the mine tab: it returns if mine is current, reuses the tagged
     * instance or creates one, hides a visible previous fragment, then adds if needed and shows.
     */
    private void selectMine() {
        if (mCurrentFragment instanceof PDIMineFragment) {
            return;
        }
        PDIMineFragment fragment = (PDIMineFragment) getSupportFragmentManager()
                .findFragmentByTag(PDIMineFragment.class.getSimpleName());
        if (fragment == null) {
            fragment = new PDIMineFragment();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mCurrentFragment != null && mCurrentFragment.isVisible()) transaction.hide(mCurrentFragment);
        mCurrentFragment = fragment;
        if (!fragment.isAdded()) transaction.add(R.id.fl_container, fragment, PDIMineFragment.class.getSimpleName());
        if (!fragment.isVisible()) transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Called when the event bus posts under tag ON_TOKEN_ERROR. The destroyed check avoids signing
     * out from an activity that is already gone; signOut receives this activity and the
     * PDIDataManager singleton.
     */
    @Subscriber(tag = "ON_TOKEN_ERROR")
    public void onTokenError(String tag) {
        if(isDestroyed()){
            return;
        }
        AccountManger.getInstance().signOut(this, PDIDataManager.getSingleton());
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * Tracing starts before super.onCreate and is closed after it, so work done inside the super
     * call falls between the two calls. The lifecycle overrides below follow the same begin,
     * super, end pattern.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key code to the instrumentation and leaves all key handling, including back, to
     * the superclass.
     */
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
        return R.layout.activity_vl_home;
    }
}
