/*
 * Collects a new customer's name, phone, description, intention level, follow-up date and, for
 * product-export accounts, an activity, then passes them to the presenter to create the customer.
 * Input also comes from the launching intent: an account id from the data URI query, plus a phone,
 * a type flag and an appointment code from extras. The selection dialogs and the date picker
 * report back through listener callbacks, which store the chosen values in fields that are read
 * only when creation is submitted. createCustomerSuccess then either links the new customer to an
 * appointment or opens the relation screen, and the activity finishes.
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.AccompanyReq;
import com.prilania.fed.liutopia.rb.model.entity.res.ActiveRes;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.dialog.SelectActiveDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectOpinionLevelDialog;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectActiveAdapter;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Calendar;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/drive/customer/create")
@NBSInstrumented
public class DriveCreateCustomerActivity extends RbBaseActivity<CreateCustomerPresenter> implements RbBaseActivity.OnToolClickListener,
        CreateCustomerContract.View, SelectOpinionLevelDialog.OnSelectOpinionLevel, SelectActiveAdapter.OnActiveSelectListener {

    public NBSTraceUnit _nbs_trace;

    private TextView mTvActivitySelect;

    private EditText mEtCustomerName;

    private EditText mEtCustomerPhone;

    private TextView mTvIntentionSelect;

    private TextView mTvCustomerTimeSelect;

    private EditText mEtCustomerDesc;

    private SwitchCompat mScCustomerOld;

    private LinearLayout mLlCustomerActivitySelect;

    // 是否是老客查询
    private boolean isQueryCustomer = false;

    /**
     * Read from the "id" query parameter of the launching URI; stays null when the intent carries
     * no data, and is sent only on the department type "10" creation path.
     */
    private String mCustomerAccountId;

    // 意向等级
    private int intentionLevel;

    /**
     * Follow-up time as a millisecond timestamp string, set either by the date picker or from the
     * presenter's date for the chosen intention level; whichever is set last is what gets
     * submitted.
     */
    private String mStartTime;

    /**
     * Code of the chosen activity; null until one is picked, and sent only on the department type
     * "10" path.
     */
    private String mActCode;

    /**
     * Rebuilt on each time selection; the picker's own buttons call back into this field, so it
     * must be assigned before they can be clicked.
     */
    private TimePickerView mTimePickerView;

    private SelectActiveDialog mSelectActiveDialog;

    private String mCustomerTel;

    /**
     * From extra "parameter2", defaulting to 0; 0 links the new customer to mAppointCode after
     * creation, and any other value opens the relation screen instead.
     */
    private int mType;

    private String mAppointCode;

    @Override
    protected CreateCustomerPresenter createPresenter() {
        return new CreateCustomerPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        // ADJUST_PAN pans the window so the focused input stays visible above the keyboard instead
        // of resizing the layout; it is set before super.onCreate.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//设置软键盘模式
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_create_customer;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Uri uri = getIntent().getData();
        if (null != uri) {
            // getQueryParameter returns null when "id" is absent, so the account id can still be
            // null here.
            mCustomerAccountId = uri.getQueryParameter("id");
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
        //设置title
        mLiToolBar.setTitle(R.string.create_customer);
        showRightActionBar();
        setToolBarListener(this);
        // The switch only mirrors its state into isQueryCustomer, which is passed to whichever
        // creation call runs.
        mScCustomerOld.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(buttonView);
            isQueryCustomer = isChecked;
        });

        // A single dialog instance is created here and reused for every showing; goSelectActivity
        // sets the listener again each time it shows it.
        mSelectActiveDialog = SelectActiveDialog.newInstance();
        mSelectActiveDialog.setOnActiveSelectListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCustomerTel = getIntent().getStringExtra("parameter1");
        mType = getIntent().getIntExtra("parameter2", 0);
        mAppointCode = getIntent().getStringExtra("parameter3");
        // The phone field is prefilled only when the extra is non-empty and passes
        // CheckUtils.isPhoneNumber; otherwise it stays blank.
        if (!CheckUtils.isEmpty(mCustomerTel)) {
            if (CheckUtils.isPhoneNumber(mCustomerTel)) mEtCustomerPhone.setText(mCustomerTel);
        }
        // The activity row is shown only for product-export accounts, so for the others mActCode
        // stays null.
        mLlCustomerActivitySelect.setVisibility(AccountManager.getInstance().isProductExport() ? View.VISIBLE : View.GONE);
    }

    public void goSelectActivity(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        // Returns early when CheckUtils.isRealClick rejects the click; the keyboard is then hidden
        // and the dialog shown 100 ms later on a Handler bound to this thread's looper.
        if (!CheckUtils.isRealClick()) return;
        keyboardHide();
        new Handler().postDelayed(() -> {
            mSelectActiveDialog.show(getSupportFragmentManager(), "");
            mSelectActiveDialog.setOnActiveSelectListener(this);
        }, 100);
    }

    public void goSelectIntention(View view) {
        if (!CheckUtils.isRealClick()) return;
        keyboardHide();
        new Handler().postDelayed(() -> {
            // The chosen level comes back through onSelectOpinionLevel, since this activity is the
            // listener.
            SelectOpinionLevelDialog.newInstance(null, "61", false)
                    .setOnSelectOpinionLevel(DriveCreateCustomerActivity.this)
                    .show(getSupportFragmentManager(), "");
        }, 100);
    }

    public void goSelectTime(View view) {
        if (!CheckUtils.isRealClick()) return;
        keyboardHide();
        // Same pattern as the dialogs: keyboard first, then selectTime builds and shows the picker
        // after 100 ms.
        new Handler().postDelayed(this::selectTime, 100);
    }

    public void goCreateCustomer(View view) {
        // If no user info is stored, nothing is submitted and no message is shown; the field text
        // is passed on raw, without checks here.
        keyboardHide();
        UserInfoRes userInfoRes = AccountManager.getInstance().getUserInfo();
        if (userInfoRes == null) {
            return;
        }
        String deptType = userInfoRes.getAffiliationDeptType();
        //部门类型为 10 时走普通建客，否则走 DCC 建客
        if ("10".equals(deptType)) {
            mPresenter.createCustomer(mCustomerAccountId,
                    mEtCustomerName.getText().toString(),
                    mEtCustomerPhone.getText().toString(),
                    mEtCustomerDesc.getText().toString(),
                    intentionLevel, mActCode, "", mStartTime,
                    isQueryCustomer);
        } else {
            // The DCC call takes neither the account id nor the activity code.
            mPresenter.createCustomerDcc(
                    mEtCustomerName.getText().toString(),
                    mEtCustomerPhone.getText().toString(),
                    mEtCustomerDesc.getText().toString(),
                    intentionLevel, mStartTime,
                    isQueryCustomer);
        }
    }

    private void setSelectTime(String time) {
        mStartTime = time;
        // The raw timestamp is kept for submission, while the label shows only its yyyy-MM-dd date
        // part.
        mTvCustomerTimeSelect.setText(DateUtils.timeStampToDateForMat("yyyy-MM-dd", time));
    }

    @Override
    public void createCustomerSuccess(String message, String customerId) {
        hideLoading();
        ToastUtil.shortShow(message);
        // addAccompany only sends its request asynchronously, so the finish call below runs before
        // the request's result arrives.
        if (mType == 0) {
            addAccompany(mAppointCode, customerId);
        } else {
            String customerPhone = mEtCustomerPhone.getText().toString();
            SearchCustomerBean searchCustomerBean = new SearchCustomerBean();
            searchCustomerBean.setCustomerAccountId(customerId);
            searchCustomerBean.setCustomerName(mEtCustomerName.getText().toString());
            // Masks the middle digits, e.g. "13812345678" becomes "138" + "****" + "5678" =
            // "138****5678".
            customerPhone = customerPhone.substring(0, 3) + "****" + customerPhone.substring(7);
            searchCustomerBean.setCustomerPhone(customerPhone);
            // Opens the relation screen with the masked customer bean as "parameter5" and 0 as
            // "parameter1".
            ARouter.getInstance()
                    .build("/rb/customer/relation/activity")
                    .withSerializable("parameter5", searchCustomerBean)
                    .withInt("parameter1", 0)
                    .navigation();
        }
        finish();
    }

    @Override
    public void showOnError(String errorMessage) {
        hideLoading();
        ToastUtil.shortShow(errorMessage);
    }

    @Override
    public void showOnSuccess() {
        hideLoading();
    }

    @Override
    public void showDialog(String message) {
        hideLoading();
        // Shows the message in a confirm dialog instead of a toast.
        CustomerHelper.showTakeDialog(this, message, "确定");
    }


    @Override
    public void onSelectOpinionLevel(String levelName, int level) {
        this.intentionLevel = level;
        mTvIntentionSelect.setText(levelName);
        // Choosing a level also overwrites the follow-up time with the presenter's date for that
        // level; picking a time afterwards replaces it again.
        setSelectTime(mPresenter.getDateForIntentionLevel(level));
    }

    @Override
    public void onActiveSelected(ActiveRes activeRes) {
        // The activity code is stored and the name shown before the dialog is dismissed.
        mActCode = activeRes.getActCode();
        mTvActivitySelect.setText(activeRes.getActName());
        mSelectActiveDialog.dismiss();
    }

    //隐藏软键盘
    private void keyboardHide() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; with nothing focused this does nothing.
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onRightActionBarClick(View view) {
        // The right toolbar action opens the shortcut bar for this layout.
        showShortcutBar(this, R.layout.activity_create_customer);
    }

    /**
     * 将新建客户关联到预约单
     *
     * @param appointCode
     */
    private void addAccompany(String appointCode, String customerAccountId) {

        // Both codes are required; if either is empty a toast is shown and no request is sent.
        if (!CheckUtils.isEmpty(appointCode) && !CheckUtils.isEmpty(customerAccountId)) {

            AccompanyReq req = new AccompanyReq();
            req.setAppointCode(appointCode);
            req.setCustomerAccountId(customerAccountId);

            // The request runs on the io scheduler and its callbacks are delivered on the main
            // thread, so the toasts and finish calls run on the UI thread.
            RBDataManager.getSingleton().getAppApi().addAccompany(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LiUtopiaRequestListener<Object>() {
                        @Override
                        public void onAmSucceed(BaseResponse<Object> response) {
                            // Code 0 shows the success text; any other code shows the server
                            // message; every outcome, failure included, finishes the activity.
                            if (response.getCode() == 0) {
                                ToastUtil.shortShow(getResources().getString(R.string.success_back_text));
                                finish();
                            } else {
                                ToastUtil.shortShow(response.getMsg());
                                finish();
                            }
                        }

                        @Override
                        public void onAmFailed(BaseResponse<Object> response) {
                            ToastUtil.shortShow(response.getMsg());
                            finish();
                        }
                    });
        } else {
            ToastUtil.shortShow(getResources().getString(R.string.error_mag_login));
        }
    }

    private void selectTime() {
        //控制时间范围
        final Calendar startDate = Calendar.getInstance();
        final Calendar endDate = DateUtils.getFollowEndTime(30);
        Calendar selectedDate = Calendar.getInstance();
        // The picked Date is turned into a millisecond epoch string, the same form setSelectTime
        // stores and formats.
        mTimePickerView = new TimePickerBuilder(this, (date, v) -> setSelectTime(String.valueOf(date.getTime())))
                .setLayoutRes(R.layout.dialog_pickerview_time, view -> {
                    // Submit calls returnData, which hands the picked date to the listener above;
                    // cancel dismisses without changing mStartTime.
                    view.findViewById(R.id.btnSubmit).setOnClickListener(v -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        mTimePickerView.returnData();
                    });
                    view.findViewById(R.id.btnCancel).setOnClickListener(v -> {
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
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
        // Records the key action for tracing, then leaves handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // The begin and end hooks bracket the super call, so the measured span covers the
        // superclass work; onResume below follows the same pattern.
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
        // Start and stop are reported to the state monitor before the super call, and onStart also
        // marks its end afterwards.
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
