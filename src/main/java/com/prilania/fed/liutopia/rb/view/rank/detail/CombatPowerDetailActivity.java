/*
 * Shows one employee's combat power details for a chosen date: avatar, name, store, score, a
 * per-rule score table and the month's passing grade. The employee id, starting date and date
 * options arrive as intent extras. initData loads the details for that date and sends a one-off
 * visit log. Tapping the date area opens a date picker built from the options, and each pick
 * reloads the details. Only one detail request is live at a time, because each new load and
 * onDestroy cancel the previous subscription. The remaining lifecycle overrides wrap the base
 * calls with NBS instrumentation hooks.
 */
package com.prilania.fed.liutopia.rb.view.rank.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.bumptech.glide.Glide;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.AddLogReq;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankOptionsRes;
import com.prilania.fed.liutopia.rb.model.entity.res.CombatPowerRankRes;
import com.prilania.fed.liutopia.rb.model.entity.res.GamesRuleDetails;
import com.prilania.fed.liutopia.rb.model.entity.status.AddLogStatus;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.dialog.SelectRankDateDialog;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectRankDateAdapter;
import com.prilania.fed.liutopia.rb.view.rank.detail.widget.ScoreInfoWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/rb/rank/detail")
@NBSInstrumented
public class CombatPowerDetailActivity extends RbBaseActivity {

    public NBSTraceUnit _nbs_trace;
    private LiToolBar mToolBar;
    private TextView mTvName;
    private TextView mTvShop;
    private TextView mTvCombatPower;
    private TextView mTvDate;
    private TextView mTvScoreThisMonth;
    private ImageView mIvAvatar;
    private ScoreInfoWidget mSwDetailsScore;
    private String mEmployeeId;
    private String mSelectDate;
    private CombatPowerRankOptionsRes mOptions;
    private FrameLayout mFlDate;
    /**
     * Held so a newer date selection can cancel a still-pending request, keeping an older response
     * from overwriting the screen.
     */
    private Subscription mRuleDetailsSubscription;

    @Override
    public int setLayoutId() {
        return R.layout.activity_combat_power_detail;
    }

    @Override
    public void initView(Bundle savedInstance) {
        mFlDate = findViewById(R.id.fl_date);
        mToolBar = findViewById(R.id.tool_bar);
        mTvDate = findViewById(R.id.tv_date);
        mIvAvatar = findViewById(R.id.iv_avatar);
        mTvName = findViewById(R.id.tv_name);
        mTvShop = findViewById(R.id.tv_shop);
        mTvCombatPower = findViewById(R.id.tv_combat_power);
        mSwDetailsScore = findViewById(R.id.sw_details_score);
        mTvScoreThisMonth = findViewById(R.id.tv_score_this_month);

        mToolBar.setTitle(R.string.combat_power_detail);
        mToolBar.setTitleColor(Color.WHITE);

        initListener();
    }

    @Override
    public void initData(Bundle savedInstance) {
        // Extras are read by key: "parameter1" is the employee id, "parameter3" the initial date
        // and "parameter2" the serialized date options.
        mEmployeeId = getIntent().getStringExtra("parameter1");
        mSelectDate = getIntent().getStringExtra("parameter3");
        mOptions = (CombatPowerRankOptionsRes)getIntent().getSerializableExtra("parameter2");
        mTvDate.setText(mSelectDate);
        getData(mSelectDate);
        // The log call runs independently of the detail load, and its result is ignored.
        addLog();
    }

    private void initListener(){
        mFlDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                showSelectDateDialog();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void showSelectDateDialog(){
        // Without options there are no dates to offer, so the tap does nothing.
        if(CheckUtils.isEmpty(mOptions)){
            return;
        }
        // The current selection is passed along with the date list. The listener below updates
        // mSelectDate, the label and the data before closing the dialog.
        SelectRankDateDialog dialog = SelectRankDateDialog.newInstance(mOptions.getDateList(), mSelectDate);
        dialog.show(getSupportFragmentManager(), "");
        dialog.setmOnItemClickListener(new SelectRankDateAdapter.OnItemClickListener() {
            @Override
            public void onClick(View view, String data) {
                // A null pick is ignored and leaves the dialog open.
                if(data == null){
                    return;
                }
                mSelectDate = data;
                mTvDate.setText(mSelectDate);
                getData(mSelectDate);
                dialog.dismiss();
            }
        });
    }

    private void showData(GamesRuleDetails data){
        if(CheckUtils.isEmpty(data)){
            return;
        }
        CombatPowerRankRes.EmployeeDTO employee = data.getEmployee();
        // Header fields are filled only when an employee is present; the rule table and passing
        // grade are updated either way.
        if(!CheckUtils.isEmpty(employee)){
            Glide.with(this).load(employee.getEmployeePic()).into(mIvAvatar);
            mTvName.setText(employee.getEmployeeName());
            mTvShop.setText(employee.getStoreName());
            mTvCombatPower.setText(employee.getScore());
        }
        mSwDetailsScore.setData(data.getRuleList());
        // Label and grade are joined with two spaces, so a grade of 60 shows as the label followed
        // by "  60".
        mTvScoreThisMonth.setText(getResources().getString(R.string.passed_score_this_month) +"  "+ data.getPassingGrade());
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter; this screen calls the data API directly.
        return null;
    }

    //排行榜详情
    private void getData(String selectDate){
        showLoading();
        // Cancelling the earlier request first means its callbacks never run, so only the latest
        // date's result is shown.
        if (mRuleDetailsSubscription != null) {
            mRuleDetailsSubscription.unsubscribe();
        }
        mRuleDetailsSubscription = RBDataManager.getSingleton().getAppApi().getGameRuleDetails(mEmployeeId, selectDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<GamesRuleDetails>() {
                    @Override
                    public void onAmSucceed(BaseResponse<GamesRuleDetails> t) {
                        hideLoading();
                        // Code 0 with non-empty data counts as success. Any other code, or empty
                        // data, is routed to onAmFailed, which shows the server message or a
                        // generic error text.
                        if(t.getCode() == 0 && !CheckUtils.isEmpty(t.getData())){
                            showData(t.getData());
                        }else {
                            onAmFailed(t);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<GamesRuleDetails> t) {
                        hideLoading();
                        ToastUtil.shortShow(CheckUtils.isEmpty(t.getMsg()) ? getResources().getString(R.string.error_mag) : t.getMsg());
                    }
                });
    }

    //排行页面的跳转事件
    private void addLog(){
        // Records a game-detail visit. Both callbacks are empty, so a failed log has no visible
        // effect, and the subscription is not kept.
        RBDataManager.getSingleton().getAppApi().addLog(new AddLogReq(AddLogStatus.LOG_ACTION_TYPE.value(), AddLogStatus.LOG_ACTION_GAME_DETAIL.value()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> t) {
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> t) {
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the trace covers the base class's setup, and the
        // end hook follows it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the callbacks from touching the views of a destroyed activity.
        if (mRuleDetailsSubscription != null) {
            mRuleDetailsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks bracket the super call so the instrumentation measures just that
        // lifecycle step.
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
        // Reports the stop to the state monitor before the base class handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
