/*
 * Feedback page: a toolbar titled for user feedback and a text box that must hold non-blank text
 * before submit. Submit calls showLoading, and after a fixed 3000 ms delay it hides the loading
 * view, shows a success toast and finishes the page.
 */
package com.prilania.fed.liutopia.pdi.view.setting;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.base.PDIBaseActivity;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@NBSInstrumented
public class PDIUserActivity extends PDIBaseActivity {

    public NBSTraceUnit _nbs_trace;
    private LiToolBar mToolBar;
    /**
     * Holds the feedback text that submit checks.
     */
    private EditText mEtCustomerDesc;

    @Override
    public int setLayoutId() {
        return R.layout.activity_pdi_user;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mToolBar = (LiToolBar) findViewById(R.id.tool_bar);
        mEtCustomerDesc = (EditText) findViewById(R.id.et_customer_desc);
        // The submit control is the view with id tv_sign_out in this page's layout.
        findViewById(R.id.tv_sign_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Input is trimmed first, so text of only spaces counts as empty: "   " becomes
                // "", shows the prompt toast and returns. The exit hook is called before this
                // early return so that every enter call still has one matching exit.
                if (TextUtils.isEmpty(mEtCustomerDesc.getText().toString().trim())) {
                    ToastUtil.show("请填写反馈内容");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                showLoading();
                // The Handler is created on the main thread, so the delayed Runnable runs there
                // 3000 ms later. The listener itself returns at once, and its exit hook runs long
                // before the delay ends.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        ToastUtil.show("反馈成功");
                        finish();
                    }
                }, 3000);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The toolbar is set up here rather than in initView, and no navigation listener is
     * registered, so the left icon only gets its image.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        mToolBar.setTitle("用户反馈");
        mToolBar.setTitleColor(Color.BLACK);
        mToolBar.getIvLeft().setImageResource(R.drawable.icon_arrow_left);
    }

    /**
     * This page has no presenter, so the base class receives null.
     */
    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    /**
     * Same tracing pattern as the other pages: the begin hook runs before super and the end hook
     * after it.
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
