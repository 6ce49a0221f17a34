/*
 * Collects the follow-up record after a test drive and submits it. initData takes the drive
 * details from the launching intent. When the cached game rule has a nonzero GR05, it also
 * prepares a hidden floating score label over the save button. The row clicks fill intentionLevel,
 * mToShopStatus and the next-time label through two dialogs and a date picker. Save validates
 * these inputs, then either submits at once or first plays the floating label, whose end callback
 * floatingEnd starts saveFinishDrive. A zero response code posts a refresh event and closes the
 * screen.
 */
package com.prilania.fed.liutopia.rb.view.drive;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.model.res.GameRuleListReq;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.base.view.utils.data.DataCacheSingleton;
import com.prilania.fed.floating.FloatingEndListener;
import com.prilania.fed.floating.FloatingText;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.DriveFinishReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.dialog.SelectBackShopStatusDialog;
import com.prilania.fed.liutopia.rb.view.dialog.SelectOpinionLevelDialog;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.react.bean.ImageBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.lang.reflect.Type;
import java.util.Calendar;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click handler, as the floating label's end listener and as the opinion-level
 * dialog's result listener, so all three flows report back into this activity's fields.
 */
@Route(path = "/rb/drive/finish/activity")
@NBSInstrumented
public class DriveFinishActivity extends RbBaseActivity implements View.OnClickListener,FloatingEndListener, SelectOpinionLevelDialog.OnSelectOpinionLevel {
    public NBSTraceUnit _nbs_trace;
    private TextView mTvIntentionLevel;
    private TextView mTvNextTime;
    private TextView mTvToShop;
    private LinearLayout mLlDriveSave;
    private AppCompatEditText mEtDriveFinishContent;
    private TimePickerView mTimePickerView;
    /**
     * Id delivered by the opinion-level dialog; it stays 0 until a level is picked and is sent
     * unchanged in FollowUpSaveReq.
     */
    private int intentionLevel;


    /**
     * 是否回店    2否
     */
    private String mToShopStatus;

    /**
     * Details of the drive being finished; saveFinishDrive reads the appointment, employee, store,
     * photo and customer region fields from it, so showFloat refuses to save when it or its
     * customer info is empty.
     */
    private DriveDetailsRes mDetailsData;

    @Override
    public int setLayoutId() {
        return R.layout.activity_drive_finish;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.top_tool_bar);
        mTvIntentionLevel = findViewById(R.id.tv_intention_level);
        mTvNextTime = findViewById(R.id.tv_next_time);
        mTvToShop = findViewById(R.id.tv_to_shop);
        mLlDriveSave = findViewById(R.id.ll_drive_save);
        mEtDriveFinishContent = findViewById(R.id.et_drive_finish_content);
        mLlDriveSave.setOnClickListener(this);

        findViewById(R.id.rl_intention_level).setOnClickListener(this);
        findViewById(R.id.rl_to_shop).setOnClickListener(this);
        findViewById(R.id.rl_next_time).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cast yields null when the "parameter1" extra is absent, which showFloat later
        // reports as a data error.
        mDetailsData = (DriveDetailsRes) getIntent().getSerializableExtra("parameter1");
        mLiToolBar.setTitle("跟进记录");
        // initFloat anchors the label on mLlDriveSave, so it relies on initView having assigned
        // that field.
        initFloat();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.rl_intention_level) {
            // The dialog's choice comes back through onSelectOpinionLevel because this activity is
            // passed as its listener.
            SelectOpinionLevelDialog.newInstance("35", "66", false).setOnSelectOpinionLevel(DriveFinishActivity.this).show(getSupportFragmentManager(), "");

        } else if (id == R.id.rl_to_shop) {
            toShop();

        } else if (id == R.id.rl_next_time) {
            selectTime();

        } else if (id == R.id.ll_drive_save) {
            // Save does not submit directly; showFloat validates first and picks between immediate
            // submit and the animated path.
            showFloat(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onSelectOpinionLevel(String level, int id) {
        intentionLevel = id;
        mTvIntentionLevel.setText(level);
        // Switching the label to the A303C color marks the row as filled in, matching the other
        // two rows.
        mTvIntentionLevel.setTextColor(getResources().getColor(R.color.A303C));
    }

    private void initFloat() {
        GameRuleListReq gameRuleListReq = AccountManager.getInstance().getGameRule();
        // Without a cached game rule, or with a GR05 of 0, normalFloatingText stays null and
        // saving skips the animation.
        if(!CheckUtils.isEmpty(gameRuleListReq)){
            if(gameRuleListReq.getGR05()!=0){
                //初始化加分浮动文字
                normalFloatingText = new FloatingText.Builder(this)
                        .textColor(Color.parseColor("#2d4be2"))
                        .textSize(50)
                        .text("+" + gameRuleListReq.getGR05())
                        .backgroundRes(R.drawable.fraction_brackground_list)
                        .padding(200, 200, 200, 200)
                        .listener(this)
                        .build();
                normalFloatingText.attach();
                // Showing it INVISIBLE attaches and positions the label on the save button ahead
                // of time without displaying it.
                normalFloatingText.show(mLlDriveSave, View.INVISIBLE);
            }
        }


    }

    private void showFloat(View v) {
        // Checks run in a fixed order (user and drive data, then back-to-shop status, then level
        // and text) and each failure shows its own toast and stops the save.
        if (CheckUtils.isEmpty(getUserInfo()) || CheckUtils.isEmpty(mDetailsData) || CheckUtils.isEmpty(mDetailsData.getCustomerInfo())) {
            hideLoading();
            ToastUtil.shortShow("数据错误，请重新登录");
            return;
        }
        if (CheckUtils.isEmpty(mToShopStatus)) {
            hideLoading();
            ToastUtil.shortShow("请选择试驾后是否回店");
            return;
        }

        // Both the intention level and a non-empty follow-up text are required before anything is
        // sent.
        if (CheckUtils.isEmpty(intentionLevel) || CheckUtils.isEmpty(mEtDriveFinishContent.getText().toString())) {
            hideLoading();
            ToastUtil.shortShow("请填写数据");
            return;
        }
        // With no floating label there is no end callback to wait for, so the save is issued here
        // instead of in floatingEnd.
        if(CheckUtils.isEmpty(normalFloatingText)){
            saveFinishDrive();
            return;
        }

        // Making the label visible starts the score display; the request is sent later when
        // floatingEnd fires.
        normalFloatingText.show(v, View.VISIBLE);
    }

    /**
     * 是否回店
     */
    private void toShop() {
        SelectBackShopStatusDialog selectBackShopStatusDialog = SelectBackShopStatusDialog.newInstance();
        selectBackShopStatusDialog.show(getSupportFragmentManager(), "");
        // The listener is attached after show, which still works because it is only called when
        // the user picks a status.
        selectBackShopStatusDialog.setOnSelectBackShopStatusListener(new SelectBackShopStatusDialog.OnSelectBackShopStatusListener() {
            @Override
            public void onSelectBackShopStatus(String status) {
                mToShopStatus = status;
                // Status "2" shows the no_back_shop text and any other status shows back_shop; the
                // raw status string is what gets sent.
                mTvToShop.setText(status.equals("2") ? getResources().getString(R.string.no_back_shop) : getResources().getString(R.string.back_shop));
                mTvToShop.setTextColor(getResources().getColor(R.color.A303C));
                selectBackShopStatusDialog.dismiss();
            }
        });
    }

    /**
     * 选择时间
     */
    private void selectTime() {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();
        // Selectable dates run from the current moment up to this fixed end date, and the picker
        // opens on today.
        endDate.set(2032, Calendar.DECEMBER, 30);
        mTimePickerView = new TimePickerBuilder(DriveFinishActivity.this, (date, v) -> {
            // The picked date is shown as yyyy-MM-dd, for example a pick of the 5th of March
            // appears as yyyy-03-05 with the chosen year.
            mTvNextTime.setText(DateUtils.getDateStr(date, "yyyy-MM-dd"));
            mTvNextTime.setTextColor(getResources().getColor(R.color.A303C));

        }).setLayoutRes(R.layout.dialog_pickerview_time, v -> {
            v.findViewById(R.id.btnSubmit).setOnClickListener(v1 -> {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
                // returnData hands the currently selected date to the callback given to the
                // builder above.
                mTimePickerView.returnData();
            });
            v.findViewById(R.id.btnCancel).setOnClickListener(v12 -> {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v12);
                mTimePickerView.dismiss();
            });
        }).setRangDate(startDate, endDate).setDate(selectedDate).setLineSpacingMultiplier(2.8f).isDialog(false).setTextXOffset(50, 0, -50, 0, 0, 0).build();

        // Each tap builds a fresh picker and replaces mTimePickerView, so the submit and cancel
        // handlers, which read the field, act on the newest one.
        mTimePickerView.show();

    }

    private void saveFinishDrive() {
        showLoading();
        // Agreement photo keys are joined with commas and no trailing separator, e.g. keys k1, k2,
        // k3 become "k1,k2,k3"; an empty list gives an empty string.
        StringBuffer photoKeys = new StringBuffer();
        if (!CheckUtils.isEmpty(mDetailsData.getAttemptAgreementList())) {
            for (int i = 0; i < mDetailsData.getAttemptAgreementList().size(); i++) {
                photoKeys.append(mDetailsData.getAttemptAgreementList().get(i).getKey());
                if (i != mDetailsData.getAttemptAgreementList().size() - 1) {
                    photoKeys.append(",");
                }
            }
        }
        DriveFinishReq driveFinish = new DriveFinishReq();
        // The attempt-drive part carries the appointment code, the joined photo keys, the
        // employee, the store and the accompanying list straight from mDetailsData.
        driveFinish.setAchieveAttemptDriveVo(new DriveFinishReq.AchieveAttemptDriveVo(mDetailsData.getAppointCode(), photoKeys.toString(), mDetailsData.getEmployeeAccountId(), mDetailsData.getEmployeeName(), mDetailsData.getStoreCode(), mDetailsData.getStoreName(), mDetailsData.getAccompanyToList()));
        // The follow-up part combines the customer's id and region fields with the user's
        // back-to-shop status, intention level and text.
        driveFinish.setFollowUpSaveReq(new DriveFinishReq.FollowUpSaveReq(mDetailsData.getCustomerInfo().getCustomerAccountId(), mDetailsData.getCustomerName(), mToShopStatus, intentionLevel, 65, mDetailsData.getCustomerInfo().getProvinceCode(), mDetailsData.getCustomerInfo().getProvinceName(), mDetailsData.getCustomerInfo().getCityCode(), mDetailsData.getCustomerInfo().getCityName(), mEtDriveFinishContent.getText().toString(), true));

        // The request runs on the IO scheduler and its callbacks run on the main thread, which
        // lets them touch views and finish the activity.
        RBDataManager.getSingleton().getAppApi().finishDrive(driveFinish).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LiUtopiaRequestListener<Object>() {
            @Override
            public void onAmSucceed(BaseResponse<Object> data) {
                hideLoading();
                // Only code 0 counts as success; any other code leaves the screen open and shows
                // the server message.
                if (data.getCode() == 0) {
                    // Posts "REFRESH_PAGE" under the "RN_EVENT" tag so subscribers on that tag can
                    // reload before this screen closes.
                    EventBus.getDefault().post("REFRESH_PAGE","RN_EVENT");
                    DriveFinishActivity.this.finish();

                } else {
                    ToastUtil.shortShow(data.getMsg());
                }


            }

            @Override
            public void onAmFailed(BaseResponse<Object> error) {
                hideLoading();
                ToastUtil.shortShow(error.getMsg());
            }
        });
    }

    /**
     * Rebuilds the logged-in user from the JSON cached under "userInfo"; showFloat only needs to
     * know whether a user is present.
     */
    private UserInfo getUserInfo() {
        Type type = new TypeToken<UserInfo>() {
        }.getType();
        try {
            Gson g = new GsonBuilder().create();
            String castString = DataCacheSingleton.get().getString("userInfo", "");
            // The parse goes through the instrumentation wrapper, which takes the same Gson,
            // string and type.
            return (UserInfo) (!(g instanceof Gson) ? g.fromJson(castString, type)
                    : NBSGsonInstrumentation.fromJson(g, castString, type));
        } catch (Exception e) {

        }
        // Any exception thrown while parsing is swallowed and ends here, so callers must treat
        // null as no user.
        return null;
    }

    /**
     * Set only by initFloat; showFloat uses its presence to choose between the animated and the
     * direct save.
     */
    private FloatingText normalFloatingText;

    @Override
    public void floatingEnd() {
        // Runs when the floating label finishes, which is the moment the animated save path sends
        // the request.
        saveFinishDrive();
    }

    @Override
    protected IPresenter createPresenter() {
        // Returning null means this screen works without a presenter and calls the API directly.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each lifecycle override wraps the super call in tracing hooks and otherwise leaves the
        // base behaviour unchanged.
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
