/*
 * Screen routed at /customer/detail/modify for editing a customer. initView finds a switch, text
 * and input fields, a confirm button and an activity picker row, then initListener wires them up.
 * Confirm hands off to the presenter's modifyCustomerInfo. The presenter replies through the
 * contract's View methods: success shows a toast and closes the screen, and an error shows its
 * message if one is present. Each lifecycle and key override wraps its super call in the
 * monitoring agent's begin and end hooks.
 */
package com.prilania.fed.liutopia.rb.view.customer.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.ActiveRes;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.dialog.SelectActiveDialog;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectActiveAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

@Route(path = "/customer/detail/modify")
@NBSInstrumented
public class CustomerModifyActivity extends RbBaseActivity<CustomerModifyPresenter> implements RbBaseActivity.OnToolClickListener, CustomerModifyContract.View {

    public NBSTraceUnit _nbs_trace;
    private SwitchCompat mScOld;
    private TextView mTvActivity;
    private TextView mTvAvatar;
    private TextView mTvName;
    private LinearLayout mLlOrigin;
    private LinearLayout mLlInputPhone;
    private EditText mEtPhone;
    private TextView mTvConfirm;
    private RelativeLayout mRlSelectActivity;

    /**
     * Hands a new presenter to the base activity; the confirm click reaches it later through
     * mPresenter.
     */
    @Override
    protected CustomerModifyPresenter createPresenter() {
        return new CustomerModifyPresenter();
    }

    @Override
    public void modifyCustomerInfoSuccess() {
        ToastUtil.show("修改成功");
        finish();
    }

    @Override
    public void modifyCustomerError(int code, String message) {
        // A null or empty message shows nothing, and the error code is not used here.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(message);
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_customer_modify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The toolbar field is assigned first, because showRightActionBar and setToolBarListener
        // below act on it.
        mLiToolBar = findViewById(R.id.top_tool_bar);
        mScOld = findViewById(R.id.sc_customer_old);
        mTvActivity = findViewById(R.id.tv_activity);
        mTvAvatar = findViewById(R.id.tv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mLlOrigin = findViewById(R.id.ll_origin);
        mLlInputPhone = findViewById(R.id.ll_input_phone);
        mEtPhone = findViewById(R.id.et_customer_old_name);
        mTvConfirm = findViewById(R.id.tv_confirm);
        mRlSelectActivity = findViewById(R.id.rl_select_activity);

        showRightActionBar();
        // Registering this activity makes onRightActionBarClick receive taps on the toolbar's
        // right action.
        setToolBarListener(this);

        // Runs after every view is found, because the listeners use these fields.
        initListener();
    }

    @Override
    public void onRightActionBarClick(View view) {
        // Gives the base class's shortcut bar this activity and a layout resource.
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    private void initListener() {
        mScOld.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Tracking receives the new checked state along with the switch.
                FedDataAutoTrackHelper.fedTrackViewOnClick(buttonView, isChecked);
                // Checked shows the origin block; unchecked sets it to GONE, so it takes up no
                // space in the layout.
                mLlOrigin.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // No input is passed, so the presenter gets nothing from the form; the contract's
                // replies are modifyCustomerInfoSuccess and modifyCustomerError.
                mPresenter.modifyCustomerInfo();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mRlSelectActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Each tap creates a new dialog.
                SelectActiveDialog dialog = SelectActiveDialog.newInstance();
                dialog.setOnActiveSelectListener(new SelectActiveAdapter.OnActiveSelectListener() {
                    @Override
                    public void onActiveSelected(ActiveRes activeRes) {
                    }
                });
                // The dialog is shown with an empty tag, so it cannot be told apart by tag in the
                // fragment manager.
                dialog.show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the measured
        // span covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key press and then defers to the default handling, so keys such as back behave
        // as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Uses the same begin, super and end order as onCreate to time the restart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The resume is timed from before super.onResume to after it returns.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told about the start before super.onStart, and the end hook runs
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop, and no end hook follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
