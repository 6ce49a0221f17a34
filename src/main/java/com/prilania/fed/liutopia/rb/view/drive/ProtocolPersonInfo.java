/*
 * Lets the user edit the name and ID card number in a DriveCardBean passed in under "parameter1",
 * with the phone number shown but not editable. initView binds the views and initData fills them.
 * When the bean's edit lock is on, both inputs are disabled and no confirm action is installed.
 * Otherwise the toolbar's right title acts as confirm: it checks both inputs, writes them into the
 * same bean and returns it as a RESULT_OK extra under PROTOCOL_PERSON_INFO_DATA.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.DriveCardBean;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

/**
 * 协议个人信息
 */
@Route(path = "/rb/protocol/personInfo")
@NBSInstrumented
public class ProtocolPersonInfo extends RbBaseActivity {

    /**
     * Key of the result extra; the input bean arrives under "parameter1" instead, so callers read
     * the result back with this constant.
     */
    public static final String PROTOCOL_PERSON_INFO_DATA = "protocol_person_info";

    @Override
    public int setLayoutId() {
        return R.layout.activity_protocol_person_info;
    }

    private AppCompatEditText mProtocolPersonName;
    private AppCompatEditText mProtocolPersonIdCard;
    /**
     * A TextView, so the phone number is shown but never edited here or written back.
     */
    private TextView mProtocolPersonPhoneNumber;

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mProtocolPersonName = findViewById(R.id.protocol_person_name);
        mProtocolPersonIdCard = findViewById(R.id.protocol_person_id_card);
        mProtocolPersonPhoneNumber = findViewById(R.id.protocol_person_phone_number);
    }

    /**
     * Copied from the bean in initData and read only there, to choose the locked or the editable
     * setup.
     */
    private boolean isLock;
    private DriveCardBean mDriveCardBean;

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.agreement_person_info);
        mLiToolBar.setLeftImage(R.drawable.icon_back_black);

        mDriveCardBean = (DriveCardBean) getIntent().getSerializableExtra("parameter1");
        // When the bean is judged empty the fields stay blank and no confirm listener is
        // installed, so this screen never returns a result.
        if (CheckUtils.isEmpty(mDriveCardBean)) return;

        mProtocolPersonName.setText(mDriveCardBean.getUserName());
        mProtocolPersonIdCard.setText(mDriveCardBean.getIdCardNum());
        mProtocolPersonPhoneNumber.setText(mDriveCardBean.getUserPhone());

        isLock = mDriveCardBean.isEditLock(); // 是否锁住可编辑状态
        // When locked, the inputs are disabled and none of the confirm setup below runs, so the
        // screen is view-only.
        if (isLock) {
            mProtocolPersonName.setEnabled(false);
            mProtocolPersonIdCard.setEnabled(false);
        } else {
            mLiToolBar.setRightTitle(R.string.confirm);
            mLiToolBar.setRightColor(R.color.blue_203DD5);
            // This listener is installed only in the editable case. Leaving through the left
            // button sets no result, so the caller sees RESULT_CANCELED.
            mLiToolBar.setNavOnClickListener(new LiToolBar.NavOnClickListener() {
                @Override
                public void leftOnClickListener() {
                    finish();
                }

                @Override
                public void right1OnClickListener() {
                    // If CheckUtils.isEmpty flags either field's text, a toast asks for the
                    // required data and the screen stays open with the bean unchanged.
                    if (CheckUtils.isEmpty(mProtocolPersonName.getText().toString()) || CheckUtils.isEmpty(mProtocolPersonIdCard.getText().toString())) {
                        ToastUtil.shortShow(getString(R.string.please_required_data));
                        return;
                    }

                    // The bean read from the intent is updated and sent back, so its other fields,
                    // the phone number among them, go back with the values read from the intent.
                    mDriveCardBean.setUserName(mProtocolPersonName.getText().toString());
                    mDriveCardBean.setIdCardNum(mProtocolPersonIdCard.getText().toString());
                    Intent intent = new Intent();
                    intent.putExtra(PROTOCOL_PERSON_INFO_DATA, mDriveCardBean);
                    setResult(RESULT_OK, intent);
                    finish();
                }

                @Override
                public void right2OnClickListener() {

                }
            });
        }
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter backs this screen.
        return null;
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's setup falls inside the traced
        // span, and the end marker follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        // Records the key for the monitoring agent, then returns the base result unchanged.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The agent is told the activity started before the base onStart runs, and the end marker
        // follows it.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the agent before the base onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }
}
