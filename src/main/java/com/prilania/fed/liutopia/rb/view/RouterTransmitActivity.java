/*
 * Activity with no layout that turns an incoming deep-link URI into an ARouter navigation and then
 * closes itself. onCreate caches the logged-in employee id, then startJump classifies the URI by
 * host and path. It dispatches to either the create-customer route or the create-follow-up route,
 * and finishes whether or not anything matched. The remaining lifecycle and key overrides only
 * wrap the framework calls with NBS instrumentation hooks.
 */
package com.prilania.fed.liutopia.rb.view;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * RN 中转activity
 */
@NBSInstrumented
public class RouterTransmitActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Employee account id of the logged-in user, or an empty string when no user info is cached.
     */
    private String mEmployeeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // This must run before startJump, because the follow-up route sends mEmployeeId as empId.
        mEmployeeId = getLoginUserId();
        startJump();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void startJump() {
        Uri data = getIntent().getData();
        int jumpType = checkJumpType(data);
        switch (jumpType) {
            case JumpType.CREATE_CUSTOMER:
                jumpToCreateCustomer();
                break;
            case JumpType.CREATE_FOLLOW_UP:
                jumpToCreateFollowUp();
                break;
            default:
                break;
        }
        // Finishes in every case, including a missing or unrecognised URI, so this activity never
        // stays open.
        finish();
    }

    /**
     * Returns 0 for a null URI, for a host other than com.prilania.fed.liutopia, or for a path
     * other than the two exact matches; the scheme is not checked. For example, a URI with that
     * host and path /newcustomer yields CREATE_CUSTOMER, while /newcustomer/ yields 0.
     */
    private int checkJumpType(Uri data) {
        if (data == null) {
            return 0;
        }

        String host = data.getHost();
        String path = data.getPath();

        if (!"com.prilania.fed.liutopia".equals(host)) {
            return 0;
        }

        if ("/creatfollowup".equals(path)) {
            return JumpType.CREATE_FOLLOW_UP;
        } else if ("/newcustomer".equals(path)) {
            return JumpType.CREATE_CUSTOMER;
        }
        return 0;
    }

    /**
     * getData is non-null here, because checkJumpType returns a nonzero type only for a non-null
     * URI. A query parameter that is absent is passed on as a null extra.
     */
    private void jumpToCreateCustomer() {
        Uri data = getIntent().getData();
        String tel = data.getQueryParameter("tel");
        String callId = data.getQueryParameter("call_id");
        int channel;
        // A call_id of exactly "1" gives channel 1. Any other value, including an absent one,
        // gives channel 2.
        if ("1".equals(callId)) {
            channel = 1;
        } else {
            channel = 2;
        }
        ARouter.getInstance().build("/customer/create")
                .withString("parameter1", tel)
                .withInt("EXTRA_CHANNEL", channel)
                .navigation();
    }

    private void jumpToCreateFollowUp() {
        Log.d((RouterTransmitActivity.class.getSimpleName()), "jumpToCreateFollowUp");
        Uri data = getIntent().getData();
        String customerId = data.getQueryParameter("id");
        String callId = data.getQueryParameter("call_id");
        String type = data.getQueryParameter("type");
        int channel;
        // Applies the same call_id rule as jumpToCreateCustomer by reading the parameter again,
        // with the same result as testing callId.
        if ("1".equals(data.getQueryParameter("call_id"))) {
            channel = 1;
        } else {
            channel = 2;
        }
        // A type of "1" opens the sales follow-up flow, and any other value, including an absent
        // one, opens the product flow. Both open the CustomerDetail component with identical
        // extras except routerName.
        if ("1".equals(type)) {
            // 销售创建跟进
            ARouter.getInstance().build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "CustomerDetail")
                    .withString("customerId", customerId)
                    .withString("empId", mEmployeeId)
                    .withString("callId", callId)
                    .withString("routerName", "SalesCreateFollowUp")
                    .withInt("channel", channel)
                    .navigation();

        } else {
            // 产品创建跟进
            ARouter.getInstance().build("/rn/common_react_activity")
                    .withString("extra_rn_component_name", "CustomerDetail")
                    .withString("customerId", customerId)
                    .withString("empId", mEmployeeId)
                    .withString("callId", callId)
                    .withString("routerName", "ProductCreateFollowUp")
                    .withInt("channel", channel)
                    .navigation();

        }
    }

    /**
     * Returns an empty string rather than null when no user info is cached, so empId is never
     * null.
     */
    private String getLoginUserId() {
        UserInfo userInfo = CustomerHelper.getUserInfo();
        if (userInfo != null) {
            return userInfo.getEmployeeAccountId();
        }
        return "";
    }

    /**
     * This override and the lifecycle overrides below only notify the NBS agent around the
     * superclass call and do not change behaviour.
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

    /**
     * Codes returned by checkJumpType; 0 means no match and falls through to startJump's default
     * branch.
     */
    interface JumpType {
        int CREATE_CUSTOMER = 1;
        int CREATE_FOLLOW_UP = 2;
    }
}
