/*
 * Settings page with a white status bar and a toolbar whose left icon closes the page. The
 * sign-out row passes this activity and the PDIDataManager singleton to AccountManger.signOut. The
 * user row starts PDIUserActivity. The page has no presenter and loads no data, so all of its work
 * happens in initView and the click listeners.
 */
package com.prilania.fed.liutopia.pdi.view.setting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.liutopia.account.manager.AccountManger;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.base.PDIBaseActivity;
import com.prilania.fed.liutopia.pdi.model.PDIDataManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@Route(path = "/PDI/user/setting")
@NBSInstrumented
public class PDISettingActivity extends PDIBaseActivity {

    public NBSTraceUnit _nbs_trace;
    private LiToolBar mToolBar;
    private TextView mTvSignOut;

    /**
     * Returns a color resource id, not a color value.
     */
    @Override
    protected int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pdi_setting;
    }

    /**
     * initToolBar has to run after mToolBar is found here, because it calls the toolbar directly.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mToolBar = (LiToolBar) findViewById(R.id.tool_bar);
        mTvSignOut = (TextView) findViewById(R.id.tv_sign_out);
        initToolBar();
        mTvSignOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // What sign-out does afterwards is up to AccountManger, since this listener does
                // not finish the activity itself.
                AccountManger.getInstance().signOut(PDISettingActivity.this, PDIDataManager.getSingleton());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The row is not kept in a field, because only this listener uses it.
        findViewById(R.id.ll_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Started with an explicit Intent rather than an ARouter path, since
                // PDIUserActivity has no @Route.
                startActivity(new Intent(PDISettingActivity.this, PDIUserActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Only the left navigation icon acts, and both right-side callbacks are empty.
     */
    private void initToolBar() {
        mToolBar.setTitle(R.string.setting);
        mToolBar.setTitleColor(Color.BLACK);
        mToolBar.getIvLeft().setImageResource(R.drawable.icon_arrow_left);
        mToolBar.setNavOnClickListener(new LiToolBar.NavOnClickListener() {
            @Override
            public void leftOnClickListener() {
                finish();
            }

            @Override
            public void right1OnClickListener() {
            }

            @Override
            public void right2OnClickListener() {
            }
        });
    }

    /**
     * There is nothing to load, so the page stays as initView built it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * This page has no presenter, so the base class receives null.
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * The lifecycle overrides below call the tracing start or begin hook before super and the end
     * hook after it, so each span encloses the framework callback. onStop only reports the stop
     * before calling super.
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
}
