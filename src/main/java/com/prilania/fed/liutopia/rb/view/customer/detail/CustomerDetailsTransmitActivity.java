/*
 * Opens from a URI, picks one of two customer detail screens by the logged-in user's department
 * type, and closes itself on every path. The host must match exactly, or the activity just
 * finishes. The query parameter "id" becomes the customer id, and "call_id" sets the channel.
 * jumpTo reads the stored user info: with none, it toasts and opens the login page; with a
 * department type of "10", it opens the React Native customer screen; otherwise it opens the
 * telemarketing detail screen.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * Sets no content view; it exists only to forward the launching intent and finish.
 */
@NBSInstrumented
public class CustomerDetailsTransmitActivity extends AppCompatActivity {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Routing and finish both happen inside onCreate, before the tracing call that marks the
        // end of creation.
        startJump();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private void startJump() {
        Intent intent = getIntent();
        // Null when the activity is launched without a data URI; checkJumpType handles that case.
        Uri uri = intent.getData();
        checkJumpType(uri);
    }

    private void checkJumpType(Uri uri) {
        // With no URI nothing happens and the activity simply closes.
        if (uri == null) {
            finish();
            return;
        }
        String host = uri.getHost();
        uri.getPath();
        // Only the host is compared, exactly and case-sensitively; the scheme and path are not
        // checked.
        if (!"com.prilania.fed.liutopia".equals(host)) {
            finish();
            return;
        }
        // Null when the URI has no "id" parameter; it is forwarded as is.
        String customerId = uri.getQueryParameter("id");
        uri.getQueryParameter("tel");
        String callId = uri.getQueryParameter("call_id");

        // For example, call_id=1 gives channel 1, while call_id=0, any other value or a missing
        // call_id gives 2.
        int channel = "1".equals(callId) ? 1 : 2;

        jumpTo(customerId, channel);
    }

    /**
     * Opens the React Native container with the "CustomerInfo" component; it is the only route
     * that also carries the employee account id.
     */
    private void jumpToProductCustomer(String customerId, int channel, String empId) {
        ARouter.getInstance().build("/rn/common_react_activity")
                .withString("extra_rn_component_name", "CustomerInfo")
                .withString("customerId", customerId)
                .withString("empId", empId)
                .withInt("channel", channel)
                .navigation();
    }

    /**
     * This route uses the generic keys "parameter1" and "parameter2" for the customer id and the
     * channel.
     */
    private void jumpToTelemarketingCustomer(String customerId, int channel) {
        ARouter.getInstance().build("/telemarketing/customer/detail")
                .withString("parameter1", customerId)
                .withInt("parameter2", channel)
                .navigation();
    }

    private void jumpTo(String customerId, int channel) {
        UserInfoRes userInfoRes = AccountManager.getInstance().getUserInfo();
        if (userInfoRes != null) {
            // Only the exact string "10" takes the product route; any other value, including null,
            // takes the telemarketing route.
            if ("10".equals(userInfoRes.getAffiliationDeptType())) {
                jumpToProductCustomer(customerId, channel, userInfoRes.getEmployeeAccountId());
            } else {
                jumpToTelemarketingCustomer(customerId, channel);
            }
        } else {
            ToastUtil.shortShow(getResources().getString(R.string.token_error));
            AccountManager.getInstance().jumpToLoginPage(this);
        }
        // Runs after every branch, including the login redirect, so this activity never stays in
        // the back stack.
        finish();
    }

    /**
     * These lifecycle overrides only wrap the super call with tracing calls and hold no routing
     * logic.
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
}
