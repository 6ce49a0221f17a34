/*
 * Screen for entering a new customer: name, phone, remark, intention level, follow-up date, an
 * optional activity and an old-customer switch. Input can arrive from a link's "id" query
 * parameter and from the intent extras parameter1 (phone) and parameter2 (call id). Picker dialogs
 * open only after the soft keyboard is hidden and a 100 ms delay. Submitting goes to one of two
 * presenter calls, chosen by the user's affiliation department type. On success the screen updates
 * the call log when there is a call id, opens the customer details and closes. Each lifecycle
 * override wraps its super call in NBS instrumentation calls.
 */
package com.prilania.fed.liutopia.rb.view.customer.create;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.entity.res.ActiveRes;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.dialog.SelectActiveDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectOpinionLevelDialog;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectActiveAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Calendar;

/**
 * The activity is itself the listener for its toolbar, the intention-level dialog and the
 * activity-selection adapter.
 */
@Route(path = "/customer/create")
@NBSInstrumented
public class CreateCustomerActivity extends RbBaseActivity<CreateCustomerPresenter> implements RbBaseActivity.OnToolClickListener, CreateCustomerContract.View, SelectOpinionLevelDialog.OnSelectOpinionLevel, SelectActiveAdapter.OnActiveSelectListener {
    public static final String EXTRA_CHANNEL = "EXTRA_CHANNEL";
    public NBSTraceUnit _nbs_trace;

    private TextView mTvActivitySelect;
    private EditText mEtCustomerName;
    private EditText mEtCustomerPhone;
    private TextView mTvIntentionSelect;
    private TextView mTvCustomerTimeSelect;
    private EditText mEtCustomerDesc;
    private SwitchCompat mScCustomerOld;
    private LinearLayout mLlCustomerActivitySelect;
    private TimePickerView mTimePickerView;

    /**
     * Taken from parameter2; after a successful create it is used to mark the call log.
     */
    private String mCallId;
    /**
     * Taken from parameter1; it only fills the phone field when it parses as a phone number.
     */
    private String mCustomerTel;
    /**
     * Read from the link's "id" query parameter, and only sent on the department-type "10" create
     * path.
     */
    private String mCustomerAccountId;
    /**
     * Follow-up date as yyyy-MM-dd, set by the intention choice or by the time picker, whichever
     * happened last.
     */
    private String mStartTime;
    /**
     * Stays null until an activity is picked in the dialog.
     */
    private String mActCode;

    /**
     * Stays 0 until an intention level is chosen.
     */
    private int intentionLevel;

    /**
     * Kept in step with the old-customer switch and sent with both create calls.
     */
    private boolean isQueryCustomer = false;  //新客户

    /**
     * Created once in initView and reused each time the activity row is tapped.
     */
    private SelectActiveDialog mSelectActiveDialog;

    @Override
    protected CreateCustomerPresenter createPresenter() {
        return new CreateCustomerPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_create_customer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        //键盘弹出时平移页面
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Without link data the account id stays null.
        Uri data = getIntent().getData();
        if (data != null) {
            mCustomerAccountId = data.getQueryParameter("id");
        }

        mLiToolBar = findViewById(R.id.tool_bar);
        mTvActivitySelect = findViewById(R.id.tv_customer_activity_select);
        mEtCustomerName = findViewById(R.id.et_customer_name);
        mEtCustomerPhone = findViewById(R.id.et_customer_phone);
        mTvIntentionSelect = findViewById(R.id.tv_customer_intention_select);
        mTvCustomerTimeSelect = findViewById(R.id.tv_customer_time_select);
        mEtCustomerDesc = findViewById(R.id.et_customer_desc);
        mScCustomerOld = findViewById(R.id.sc_customer_old);
        mLlCustomerActivitySelect = findViewById(R.id.ll_customer_activity_select);
        mLlCustomerActivitySelect.setOnClickListener(this::goSelectActivity);
        mLiToolBar.setTitle(R.string.create_customer);
        showRightActionBar();
        setToolBarListener(this);
        // The click is tracked by hand here because the listener is a lambda.
        mScCustomerOld.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(buttonView);
            isQueryCustomer = isChecked;
        });
        mSelectActiveDialog = SelectActiveDialog.newInstance();
        mSelectActiveDialog.setOnActiveSelectListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCustomerTel = getIntent().getStringExtra("parameter1");
        mCallId = getIntent().getStringExtra("parameter2");
        // A value that is empty or fails the phone-number check leaves the field blank.
        if (!CheckUtils.isEmpty(mCustomerTel) && CheckUtils.isPhoneNumber(mCustomerTel)) {
            mEtCustomerPhone.setText(mCustomerTel);
        }

        // The activity row shows only for product-export accounts; otherwise mActCode stays null.
        mLlCustomerActivitySelect.setVisibility(AccountManager.getInstance().isProductExport() ? View.VISIBLE : View.GONE);
    }

    public void goSelectActivity(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Returns early when CheckUtils.isRealClick rejects the tap.
        if (!CheckUtils.isRealClick()) {
            return;
        }
        keyboardHide();
        // The 100 ms delay puts the keyboard hide ahead of showing the dialog.
        new Handler().postDelayed(() -> {
            mSelectActiveDialog.show(getSupportFragmentManager(), "");
            // The listener is set again on each show as well as in initView.
            mSelectActiveDialog.setOnActiveSelectListener(this);
        }, 100);

    }

    public void goSelectIntention(View view) {
        if (!CheckUtils.isRealClick()) {
            return;
        }
        keyboardHide();
        new Handler().postDelayed(() -> {
            // The arguments are passed exactly as written.
            SelectOpinionLevelDialog opinionLevelDialog = SelectOpinionLevelDialog.newInstance(null, "61", false);
            opinionLevelDialog.setOnSelectOpinionLevel(this);
            opinionLevelDialog.show(getSupportFragmentManager(), "");
        }, 100);
    }

    public void goSelectTime(View view) {
        if (!CheckUtils.isRealClick()) {
            return;
        }
        keyboardHide();
        new Handler().postDelayed(() -> {
            selectTime();
        }, 100);
    }

    /**
     * Unlike the pickers, this method has no isRealClick check. With no logged-in user info it
     * returns without any feedback.
     */
    public void goCreateCustomer(View view) {
        keyboardHide();
        UserInfoRes infoRes = AccountManager.getInstance().getUserInfo();
        if (infoRes == null) {
            return;
        }
        // Department type "10" sends the account id, activity code and call id as well. Every
        // other type uses the Dcc call, which leaves those three out.
        if ("10".equals(infoRes.getAffiliationDeptType())) {
            mPresenter.createCustomer(mCustomerAccountId, mEtCustomerName.getText().toString(), mEtCustomerPhone.getText().toString(), mEtCustomerDesc.getText().toString(), intentionLevel, mActCode, mCallId, mStartTime, isQueryCustomer);
        } else {
            mPresenter.createCustomerDcc(mEtCustomerName.getText().toString(), mEtCustomerPhone.getText().toString(), mEtCustomerDesc.getText().toString(), intentionLevel, mStartTime, isQueryCustomer);
        }
    }

    private void setSelectTime(String substring) {
        // The input must be a millisecond timestamp string. The picker passes
        // String.valueOf(date.getTime()), and the intention path passes the presenter's derived
        // date.
        mStartTime = DateUtils.timeStampToDateForMat("yyyy-MM-dd", substring);
        mTvCustomerTimeSelect.setText(mStartTime);
    }

    @Override
    public void createCustomerSuccess(String message, String resultData) {
        hideLoading();
        ToastUtil.shortShow(message);
        // The call log status is set to 1 only when this screen was opened with a call id.
        if (!CheckUtils.isEmpty(mCallId)) {
            WPSdk.getInstance().setCallLogStatus(mCallId, 1);
        }

        // Without user info the toast still shows, but the screen stays open.
        if (CustomerHelper.getUserInfo() == null) {
            return;
        }
        // resultData is the toString of the create response's data, and it identifies the new
        // customer for the details screen.
        AccountManager.getInstance().jumpCustomerDetails(resultData);
        finish();
    }

    @Override
    public void showOnError(String message) {
        hideLoading();
        ToastUtil.shortShow(message);
    }

    @Override
    public void showOnSuccess() {
        hideLoading();
    }

    @Override
    public void showDialog(String msg) {
        hideLoading();
        // Used for the old-customer phone lookup's "not found" prompt.
        CustomerHelper.showTakeDialog(this, msg, "确定");
    }

    @Override
    public void onSelectOpinionLevel(String value, int level) {
        intentionLevel = level;
        mTvIntentionSelect.setText(value);
        // Choosing an intention level replaces any date picked before with one the presenter
        // derives from that level.
        String selectTime = mPresenter.getDateForIntentionLevel(level);
        setSelectTime(selectTime);
    }

    @Override
    public void onActiveSelected(ActiveRes actCode) {
        mActCode = actCode.getActCode();
        mTvActivitySelect.setText(actCode.getActName());
        // The activity closes the dialog itself after a choice.
        mSelectActiveDialog.dismiss();
    }

    private void keyboardHide() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding is tried only when the input method is active and a focused view with a window
        // token exists; otherwise nothing happens.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onRightActionBarClick(View view) {
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    private void selectTime() {
        // Selectable dates run from now to DateUtils.getFollowEndTime(30), and the picker opens on
        // today.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = DateUtils.getFollowEndTime(30);
        Calendar selectedDate = Calendar.getInstance();

        // The picker reports a Date, which is turned into a millisecond string for setSelectTime.
        mTimePickerView = new TimePickerBuilder(this, (date, v) -> {
            setSelectTime(String.valueOf(date.getTime()));
        })
                .setLayoutRes(R.layout.dialog_pickerview_time, v -> {
                    final View tvSubmit = v.findViewById(R.id.btnSubmit);
                    tvSubmit.setOnClickListener(view -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        mTimePickerView.returnData();
                    });
                    final View ivCancel = v.findViewById(R.id.btnCancel);
                    ivCancel.setOnClickListener(view -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                        mTimePickerView.dismiss();
                    });
                })
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .setLineSpacingMultiplier(2.8f)
                .isDialog(false)
                .setTextXOffset(50, 0, -50, 0, 0, 0)
                .build();
        mTimePickerView.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Instrumentation records the key event before normal handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin/end instrumentation calls bracket super so the restart duration is measured.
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
        // The state monitor is told about the start before super runs.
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
