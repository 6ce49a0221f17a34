/*
 * Screen for creating a test drive, or for changing one when it is opened with a nonzero type.
 * initView reads the intent extras and copies the date, store, plate and VIN from any existing
 * drive into fields. Those fields then drive the calendar callbacks and the dialogs. Picking a
 * calendar day rewrites mNowTime, which both the vehicle dialog and the submit path read. Dialog
 * callbacks fill in the slot, vehicle, SMS activity and drive type. Confirm hands everything to
 * the presenter's checkCreateDrive, and both showFloat and floatingEnd end in the presenter's
 * createDrive.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.model.res.GameRuleListReq;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.floating.FloatingEndListener;
import com.prilania.fed.floating.FloatingText;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.dialog.SelectActiveHaveAddressDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectDriveTypeDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectDriveVehicleDialog;
import com.prilania.fed.liutopia.rb.view.drive.contract.CreateDriveContract;
import com.prilania.fed.liutopia.rb.view.drive.presenter.CreateDrivePresenter;
import com.prilania.fed.react.bean.CustomerInfoRes;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.DementionUtil;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.prilania.fed.sdk.ui.calendar.DatePickerController;
import com.prilania.fed.sdk.ui.calendar.DayPickerView;
import com.prilania.fed.sdk.ui.calendar.SimpleMonthAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.List;

/**
 * 新建/修改试驾
 */
@Route(path = "/rb/drive/create/activity")
@NBSInstrumented
public class CreateDriveActivity extends RbBaseActivity<CreateDrivePresenter> implements View.OnClickListener,
        FloatingEndListener,
        SelectActiveHaveAddressDialog.OnActiveSelectedDialog, SelectDriveTypeDialog.OnSelectDriveTypeListener,
        SelectDriveVehicleDialog.OnSelectDriveVehicle, CreateDriveContract.View, DatePickerController {
    public NBSTraceUnit _nbs_trace;
    /**
     * Mode read from the intent: 0 means create and shows the help-proxy action on the toolbar;
     * any other value means modify.
     */
    private int type;
    private LiToolBar mToolBar;
    private DayPickerView dayPickerView;
    private TextView mTvCreateTimeVehile;
    /**
     * Selected appointment date as yyyy-MM-dd. It starts as the existing drive's appoint date, so
     * it is null for a new drive until a day is tapped.
     */
    private String mNowTime;
    private SelectActiveHaveAddressDialog mSelectActiveDialog;
    private SelectDriveTypeDialog mSelectDriveTypeDialog;
    private TextView mTvCarType;
    /**
     * Drive type code. "10" shows the to-shop label and any other value shows the visit label; an
     * existing drive's type overrides this default in initData.
     */
    private String mDriveType = "10";
    private TextView mTvCreateActivity;
    private String mActCode;
    /**
     * Start and end of the chosen time slot, set only by onSelect; setMessage shows "--:--" while
     * either is empty.
     */
    private String mFirstTime;
    private String mLastTime;
    private TextView mTvConfirm;
    private String mCarPlateNo;
    private String mVinCode;
    private DriveDetailsRes mDriveDetailsRes;
    private SwitchCompat mScDriveMessage;
    /**
     * Mirrors the SMS switch; while it is false, setMessage leaves the preview untouched.
     */
    private boolean isSendMessage;
    private String mActMessage;
    private RelativeLayout mRlCreateActivity;
    private LinearLayout mLlMessageDesc;
    private TextView mTvMessageDesc;
    /**
     * Set together with mActCode and mActMessage from the activity dialog's selection.
     */
    private String mDriveSmsType;
    /**
     * Appoint date of the existing drive, parsed by the calendar bound callbacks; it stays null
     * when creating.
     */
    private String mQueryDate;
    private String mStoreCode;
    /**
     * Stays null when there is no game rule or its GR03 value is 0, and showFloat then submits
     * directly.
     */
    private FloatingText normalFloatingText;
    private CustomerInfoRes mCustomerInfoRes;

    @Override
    protected CreateDrivePresenter createPresenter() {
        return new CreateDrivePresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_create;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // parameter1 is the mode (default 0), parameter2 an existing drive and parameter3 the
        // customer; either object may be absent.
        type = getIntent().getIntExtra("parameter1", 0);
        mDriveDetailsRes = (DriveDetailsRes) getIntent().getSerializableExtra("parameter2");
        mCustomerInfoRes = (CustomerInfoRes) getIntent().getSerializableExtra("parameter3");
        if (!CheckUtils.isEmpty(mDriveDetailsRes)) {
            mQueryDate = mDriveDetailsRes.getAppointDate();
            mStoreCode = mDriveDetailsRes.getStoreCode();
            mCarPlateNo = mDriveDetailsRes.getCarCode();
            mVinCode = mDriveDetailsRes.getVinCode();
        }
        // The calendar opens on the existing appoint date; with no drive both values stay null and
        // getNowDay returns 0.
        mNowTime = mQueryDate;
        mToolBar = findViewById(R.id.top_tool_bar);
        dayPickerView = findViewById(R.id.picker_view);
        mTvCreateTimeVehile = findViewById(R.id.tv_create_time_vehicle);
        mTvCreateActivity = findViewById(R.id.tv_create_activity);
        mTvCarType = findViewById(R.id.tv_car_type);
        mScDriveMessage = findViewById(R.id.sc_drive_message);
        mRlCreateActivity = findViewById(R.id.rl_create_activity);
        mLlMessageDesc = findViewById(R.id.ll_message_desc);
        mTvMessageDesc = findViewById(R.id.tv_message_desc);
        mTvConfirm = findViewById(R.id.tv_confirm);

        // This activity is the calendar controller, so the bound callbacks below read the fields
        // set just above.
        dayPickerView.setController(this);
        mTvConfirm.setOnClickListener(this);
        findViewById(R.id.rl_create_user).setOnClickListener(this);
        findViewById(R.id.rl_create_activity).setOnClickListener(this);
        findViewById(R.id.rl_car_type).setOnClickListener(this);

        // Switching off hides both the activity row and its message preview. Switching on shows
        // only the row; the preview appears once an activity is picked in onSelected.
        mScDriveMessage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(buttonView);
            mRlCreateActivity.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            if (!isChecked) {
                mLlMessageDesc.setVisibility(View.GONE);
            }
            isSendMessage = isChecked;
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mToolBar.setRightColor(getResources().getColor(R.color.white));
        if (type == 0) {
            mToolBar.setTitle(R.string.create_drive);
            mToolBar.setRightTitle(R.string.help_proxy_text);
            mTvConfirm.setText(R.string.drive_confirm_text);
        } else {
            mToolBar.setTitle(R.string.drive_modify_text);
            mTvConfirm.setText(R.string.confirm_modify_text);
        }
        // An existing drive's type replaces the "10" default before the label is chosen.
        if (!CheckUtils.isEmpty(mDriveDetailsRes)) {
            mDriveType = mDriveDetailsRes.getDrivingType();
        }
        mTvCarType.setText(mDriveType.equals("10") ? getResources().getString(R.string.to_shop_text) :
                getResources().getString(R.string.visit_drive));

        mSelectActiveDialog = SelectActiveHaveAddressDialog.newInstance();
        mSelectActiveDialog.setOnActiveSelectedDialog(this);

        mSelectDriveTypeDialog = SelectDriveTypeDialog.newInstance();
        mSelectDriveTypeDialog.setOnSelectDriveTypeListener(this);

        mToolBar.setNavOnClickListener(new LiToolBar.NavOnClickListener() {
            @Override
            public void leftOnClickListener() {
                finish();
            }

            @Override
            public void right1OnClickListener() {
                // The help-proxy action needs customer info. It passes the drive id (an empty
                // string for a new drive) to the presenter and then closes this screen.
                if (CheckUtils.isEmpty(mCustomerInfoRes)) {
                    return;
                }
                String driveId = "";
                if (!CheckUtils.isEmpty(mDriveDetailsRes)) {
                    driveId = "" + mDriveDetailsRes.getId();
                }
                mPresenter.jumpHelpDrive(mCustomerInfoRes.getCustomerAccountId(), mCustomerInfoRes.getCustomerName(),
                        driveId);
                finish();
            }

            @Override
            public void right2OnClickListener() {

            }
        });

        initFloat();
    }

    /**
     * The year is the first dash-separated field of the query date. A missing date or any parse
     * error falls back to DateUtils.getYear().
     */
    @Override
    public int getMaxYear() {
        if (!CheckUtils.isEmpty(mQueryDate)) {
            try {
                return Integer.parseInt(mQueryDate.split("-")[0]);
            } catch (Exception e) {

            }
        }
        return DateUtils.getYear();
    }

    /**
     * Returns a zero-based month: a month field of "05" gives 4. Without a parseable date it
     * returns one less than DateUtils.getMonth().
     */
    @Override
    public int getFirstMonth() {
        if (!CheckUtils.isEmpty(mQueryDate)) {
            try {
                return Integer.parseInt(mQueryDate.split("-")[1]) - 1;
            } catch (Exception e) {

            }
        }
        return DateUtils.getMonth() - 1;
    }

    /**
     * Returns the month field as written, so "05" gives 5, one above getFirstMonth's result. The
     * fallback is DateUtils.getMonth() unchanged.
     */
    @Override
    public int getLastMonth() {
        if (!CheckUtils.isEmpty(mQueryDate)) {
            try {
                return Integer.parseInt(mQueryDate.split("-")[1]);
            } catch (Exception e) {
            }
        }
        return DateUtils.getMonth();
    }

    @Override
    public long getStartDay() {
        return 0;
    }

    /**
     * Milliseconds of mNowTime parsed as yyyy-MM-dd; 0 when no date is set or parsing throws.
     */
    @Override
    public long getNowDay() {
        if (!CheckUtils.isEmpty(mNowTime)) {
            try {
                return DateUtils.getMillis(mNowTime, "yyyy-MM-dd");
            } catch (Exception e) {
            }
        }
        return 0;
    }

    @Override
    public List<String> getSuggestDays() {
        return null;
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // The month arrives zero-based, so month 4, day 7 of year Y becomes "Y-05-07". Both parts
        // are zero-padded to match the pattern getNowDay parses.
        mNowTime = year + "-"
                + String.format("%02d", (month + 1))
                + "-" + String.format("%02d", day);
        Log.e("Day Selected", day + " / " + month + " / " + year);
    }

    @Override
    public void onDateRangeSelected(SimpleMonthAdapter.SelectedDays<SimpleMonthAdapter.CalendarDay> selectedDays) {
        Log.e("Day Selected", selectedDays.getFirst().toString() + " --> " + selectedDays.getLast().toString());
    }

    @Override
    public void onClick(View v) {
        // Only confirm is throttled by isRealClick. Its early return calls onClickEventExit itself
        // so that the enter/exit hooks stay paired.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.rl_create_user) {
            // The vehicle dialog is scoped by the current drive type, selected date and store; its
            // choice comes back through onSelect.
            SelectDriveVehicleDialog.newInstance(mDriveType, mNowTime, mStoreCode)
                    .setOnItemSelect(this)
                    .show(getSupportFragmentManager(), "");
        } else if (id == R.id.tv_confirm) {
            if (!CheckUtils.isRealClick()) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // Validation and submission are left to the presenter, which receives every field
            // gathered so far.
            mPresenter.checkCreateDrive(v, type, mNowTime, mFirstTime, mLastTime, mDriveSmsType, mActCode,
                    isSendMessage,
                    mDriveType, mCarPlateNo, mVinCode, mDriveDetailsRes, mCustomerInfoRes);
        } else if (id == R.id.rl_create_activity) {
            mSelectActiveDialog.show(getSupportFragmentManager(), "");
        } else if (id == R.id.rl_car_type) {
            mSelectDriveTypeDialog.show(getSupportFragmentManager(), "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onSelect(String driveType, String startTime, String endTime, String carPlateNo,
                         String vinCode) {
        // Ignores the pick unless type, start and end are all non-empty; plate and VIN are stored
        // even when empty.
        if (CheckUtils.isEmpty(driveType)) {
            return;
        }
        if (CheckUtils.isEmpty(startTime)) {
            return;
        }
        if (CheckUtils.isEmpty(endTime)) {
            return;
        }
        mFirstTime = startTime;
        mLastTime = endTime;
        mCarPlateNo = carPlateNo;
        mVinCode = vinCode;
        // Refreshes the SMS preview so it shows the new slot times.
        setMessage();
        // Shows for example "type | 09:00-10:00", then switches the label from its placeholder
        // colour.
        mTvCreateTimeVehile.setText(driveType + " | " + startTime + "-" + endTime);
        mTvCreateTimeVehile.setTextColor(getResources().getColor(R.color.A303C));
    }

    @Override
    public void onSelectDriveType(String driveType) {
        // Stores the code picked in the type dialog and redraws the label by the same "10" rule as
        // initData.
        mDriveType = driveType;
        mTvCarType.setText(mDriveType.equals("10") ? getResources().getString(R.string.to_shop_text) :
                getResources().getString(R.string.visit_drive));
        mSelectDriveTypeDialog.dismiss();
    }

    @Override
    public void setError(String error) {
        // The loading indicator is cleared even for an empty message, which shows no toast.
        hideLoading();
        if (!CheckUtils.isEmpty(error)) {
            ToastUtil.shortShow(error);
        }
    }

    @Override
    public void finishActivity() {
        hideLoading();
        finish();
    }

    private void initFloat() {
        // Builds a "+N" floating label anchored on the confirm button, where N is the GR03 score
        // from the account's game rule. Calling show with INVISIBLE prepares it without displaying
        // it, and its end callback is floatingEnd.
        GameRuleListReq gameRuleBean = AccountManager.getInstance().getGameRule();
        if (CheckUtils.isEmpty(gameRuleBean) || gameRuleBean.getGR03() == 0) {
            return;
        }
        normalFloatingText = new FloatingText.Builder(this)
                .textColor(Color.parseColor("#2d4be2"))
                .textSize(54)
                .text("+" + gameRuleBean.getGR03())
                .backgroundRes(R.drawable.fraction_brackground_list)
                .width(DementionUtil.dip2px(this, 320.0F))
                .height(DementionUtil.dip2px(this, 150.0F))
                .offsetX(-80.0F)
                .offsetY(-110.0F)
                .duration(600L)
                .listener(this)
                .build();

        normalFloatingText.attach();
        normalFloatingText.show(mTvConfirm, View.INVISIBLE);
    }

    @Override
    public void showFloat(View v) {
        // With no floating label the drive is created at once. Otherwise the label is shown on v
        // and creation waits for floatingEnd.
        if (CheckUtils.isEmpty(normalFloatingText)) {
            showLoading();
            mPresenter.createDrive(type, mNowTime, mFirstTime, mLastTime, mDriveSmsType, mActCode, isSendMessage,
                    mDriveType, mCarPlateNo, mVinCode, mDriveDetailsRes, mCustomerInfoRes);
        } else {
            normalFloatingText.show(v, View.VISIBLE);
        }
    }

    public void setMessage() {
        // Fills the SMS template with "date start-end" and the activity description; it is skipped
        // while the switch is off.
        if (!isSendMessage) {
            return;
        }
        mTvMessageDesc.setText(String.format(getResources().getString(R.string.drive_message_text),
                mNowTime + " " + (CheckUtils.isEmpty(mFirstTime) ? "--:--" : mFirstTime) + "-" + (CheckUtils.isEmpty(mLastTime) ? "--:--" : mLastTime), mActMessage));
    }

    @Override
    public void onSelected(String desc, String name, String code, String type) {
        // Stores the chosen activity's description, code and SMS type, reveals the preview and
        // puts the name in the row.
        mLlMessageDesc.setVisibility(View.VISIBLE);
        mActMessage = desc;
        mActCode = code;
        mDriveSmsType = type;
        setMessage();
        mTvCreateActivity.setText(name);
        mSelectActiveDialog.dismiss();
    }

    @Override
    public void floatingEnd() {
        // Runs when the score animation finishes and submits with the field values current at that
        // moment.
        showLoading();
        mPresenter.createDrive(type, mNowTime, mFirstTime, mLastTime, mDriveSmsType, mActCode, isSendMessage,
                mDriveType, mCarPlateNo, mVinCode, mDriveDetailsRes, mCustomerInfoRes);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the superclass call with tracing hooks; the screen's own
        // behaviour comes from the superclass.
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
