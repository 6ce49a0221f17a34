/*
 * Shows and edits the delivery intention for one bill, whose code arrives as the "parameter1"
 * intent extra. initView binds the views and routes their clicks to onClick, and initData then
 * asks the presenter for the saved intention. The presenter's answer comes back through
 * showDetails or showError, and both of them hide the loading indicator. The user then picks a
 * normal or abnormal order type, dates, labels and an expected result, and the commit button hands
 * all of these to the presenter. Each lifecycle override wraps its super call with tracing hooks.
 */
package com.prilania.fed.liutopia.db.view.delivery;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aaron.pickertimeview.builder.TimePickerBuilder;
import com.aaron.pickertimeview.view.TimePickerView;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillDetailsRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillIntentionHisVo;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.delivery.contract.DeliveryIntentContract;
import com.prilania.fed.liutopia.db.view.delivery.presenter.DeliveryIntentionPresenter;
import com.prilania.fed.liutopia.db.view.dialog.SelectDeliveryDialog;
import com.prilania.fed.liutopia.db.view.widget.SelectIntentLabelWidget;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.Calendar;

/**
 * @ Description:交付意向
 */
@Route(path = "/db/delivery/intent")
@TrackerPageVariable(pageId = "p_workbench_3Z4D53Y050")
@NBSInstrumented
public class DeliveryIntentActivity extends DbBaseActivity<DeliveryIntentionPresenter> implements DeliveryIntentContract.View, SelectDeliveryDialog.OnSelectDeliveryListener {

    /**
     * Trace handle used by the tracing instrumentation; nothing else in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;
    private RelativeLayout mRlNorMalDeliveryOrder;
    private RelativeLayout mRlAbnormalDeliveryOrder;
    private ImageView mIvNormalDeliveryOrder;
    private ImageView mIvAbnormalDeliveryOrder;
    private TextView mTvNormalDeliveryOrder;
    private TextView mTvAbnormalDeliveryOrder;
    /**
     * Expected-result code, from the loaded details or from the selection dialog; it stays null
     * until one of them sets it and is sent unchanged on commit.
     */
    private String mExpectedStr;
    private EditText mEdIntentDesc;
    private SelectIntentLabelWidget mIntentLabelWidget;
    /**
     * 1 selects the normal order styling and 2 the abnormal one, and it starts at 1 so the page
     * looks normal before the details arrive.
     */
    private int deliveryBillType = 1;
    /**
     * Kept in a field because the custom Submit and Cancel buttons reach the picker through it at
     * click time.
     */
    private TimePickerView mTimePickerView;
    private TextView mTvIntentionDeliveryTime;

    @Override
    protected DeliveryIntentionPresenter createPresenter() {
        return new DeliveryIntentionPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_delivery_intent;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Every view must be bound here before setDeliveryBillType or showDetails run, because
        // both of them touch these fields without null checks.
        mLiToolBar = findViewById(R.id.tool_bar);
        mIntentLabelWidget = findViewById(R.id.intent_label_widget);
        mRlNorMalDeliveryOrder = findViewById(R.id.rl_normal_delivery_order);
        mRlAbnormalDeliveryOrder = findViewById(R.id.rl_abnormal_delivery_order);
        mTvNormalDeliveryOrder = findViewById(R.id.tv_normal_delivery_order);
        mTvAbnormalDeliveryOrder = findViewById(R.id.tv_abnormal_delivery_order);
        mIvNormalDeliveryOrder = findViewById(R.id.iv_normal_delivery_order);
        mIvAbnormalDeliveryOrder = findViewById(R.id.iv_abnormal_delivery_order);
        mTvDeliveryNormalDesc = findViewById(R.id.tv_delivery_normal_desc);
        mTvLastestDeliveryTime = findViewById(R.id.tv_latest_delivery_time);
        mTvIntentionDeliveryTime = findViewById(R.id.tv_intention_delivery_time);
        mEdIntentDesc = findViewById(R.id.ed_intent_desc);
        mLlExpectedProcessing = findViewById(R.id.ll_expected_processing);
        mLlDeliveryTime = findViewById(R.id.ll_delivery_time);
        mTvExpectedProcessingTime = findViewById(R.id.tv_expected_processing_time);
        mTvExpectedProcessing = findViewById(R.id.tv_expected_processing);
        mTvCommitIntent = findViewById(R.id.tv_commit_intent);
        mRlNorMalDeliveryOrder.setOnClickListener(this);
        mRlAbnormalDeliveryOrder.setOnClickListener(this);
        mTvCommitIntent.setOnClickListener(this);
        findViewById(R.id.rl_intention_delivery_time).setOnClickListener(this);
        findViewById(R.id.rl_expected_processing).setOnClickListener(this);
        findViewById(R.id.rl_expected_processing_time).setOnClickListener(this);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showLoading();
        // The bill code must be read before the details request, which is sent for exactly this
        // code.
        mBillCode = getIntent().getStringExtra("parameter1");
        mLiToolBar.setTitle(R.string.delivery_intention);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        // The loading indicator shown above stays up until showDetails or showError hides it.
        mPresenter.getDetailsData(mBillCode);
    }

    @Override
    public void onClick(View v) {
        // The enter and exit hooks bracket the whole dispatch, so a click on an unlisted view id
        // still passes through both of them.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.rl_normal_delivery_order) {
            setDeliveryBillType(1);
        } else if (id == R.id.rl_abnormal_delivery_order) {
            setDeliveryBillType(2);
        } else if (id == R.id.rl_intention_delivery_time) {
            selectTime();
        } else if (id == R.id.tv_commit_intent) {
            // Both date values are read from the screen text rather than kept as fields, so
            // whatever the picker or showDetails last wrote is what gets committed.
            mPresenter.commitIntention(mTvIntentionDeliveryTime.getText().toString(), deliveryBillType, mIntentLabelWidget.getSelectedDatas(), mEdIntentDesc.getText().toString(), mExpectedStr, mTvExpectedProcessingTime.getText().toString());
        } else if (id == R.id.rl_expected_processing) {
            // The dialog is created once and reused, and this also registers this activity as its
            // selection listener.
            if (CheckUtils.isEmpty(mSelectDeliveryDialog)) {
                mSelectDeliveryDialog = SelectDeliveryDialog.newInstance().setOnSelectDriveTypeListener(this);
            }
            mSelectDeliveryDialog.show(getSupportFragmentManager(), "");
        } else if (id == R.id.rl_expected_processing_time) {
            // This row shares the same picker as the intention date, and a chosen date fills both
            // text views.
            selectTime();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        // An empty or null message falls back to the generic request-error string.
        ToastUtil.shortShow(CheckUtils.isEmpty(msg) ? getResources().getString(R.string.request_error) : msg);
    }

    @Override
    public void finishActivity() {
        // Hides the loading indicator first, so it is not left showing while the activity closes.
        hideLoading();
        finish();
    }


    private LinearLayout mLlExpectedProcessing;
    private TextView mTvDeliveryNormalDesc;
    private TextView mTvLastestDeliveryTime;
    private TextView mTvExpectedProcessingTime;
    private TextView mTvExpectedProcessing;
    private SelectDeliveryDialog mSelectDeliveryDialog;
    private String mBillCode;
    private LinearLayout mLlDeliveryTime;
    private TextView mTvCommitIntent;

    @Override
    public void showDetails(DbBillIntentionHisVo intentionHisVo) {
        hideLoading();
        // Loading is already hidden at this point, so an empty result leaves the default form on
        // screen without a spinner.
        if (CheckUtils.isEmpty(intentionHisVo)) return;
        deliveryBillType = intentionHisVo.getDeliveryBillType();
        mExpectedStr = intentionHisVo.getEstResult();
        // The field is stored again inside setDeliveryBillType. Any value other than 1 gets the
        // abnormal styling, so a 0 from the server keeps 0 but shows as abnormal.
        setDeliveryBillType(intentionHisVo.getDeliveryBillType());
        mTvLastestDeliveryTime.setText(intentionHisVo.getLatestDeliveryDate());
        mTvIntentionDeliveryTime.setText(intentionHisVo.getLatestDeliveryDate());
        // With no saved id, the latest delivery date is used as the default. Otherwise the stored
        // completion timestamp is formatted as yyyy-MM-dd.
        mTvExpectedProcessingTime.setText(CheckUtils.isEmpty(intentionHisVo.getId()) ? intentionHisVo.getLatestDeliveryDate() : DateUtils.timeStampToDateForMat("yyyy-MM-dd", intentionHisVo.getEstCompletionDate()));
        // Empty gives a blank label, "return" gives the retreat-vehicle text, and any other code
        // gives the expected-delivery text.
        mTvExpectedProcessing.setText(CheckUtils.isEmpty(mExpectedStr) ? "" : ("return".equals(mExpectedStr) ? getResources().getString(R.string.expected_retreat_vehicle) : getResources().getString(R.string.expected_delivery)));
        mIntentLabelWidget.setData(intentionHisVo.getAllDeliveryIntentionsList(), intentionHisVo.getDeliveryIntentionList());
        mEdIntentDesc.setText(intentionHisVo.getDeliveryRemark());

        DbBillDetailsRes.TabList btnPermVo = intentionHisVo.getBtnPermVo();
        // Visibility changes only when this permission entry is present and its button id is
        // "db-intention-edit". Then "show" makes the button visible and any other type hides it;
        // otherwise the layout default stays.
        if (!CheckUtils.isEmpty(btnPermVo)) {
            if ("db-intention-edit".equals(btnPermVo.getBtnId())) {
                mTvCommitIntent.setVisibility("show".equals(btnPermVo.getPermType()) ? View.VISIBLE : View.GONE);
            }
        }

    }

    /**
     * Only the selected card gets the highlighted background, dark text and check icon. Normal
     * orders show the delivery-time block and abnormal orders show the expected-processing block,
     * so only one of the two is ever visible.
     */
    private void setDeliveryBillType(int deliveryBillType) {
        this.deliveryBillType = deliveryBillType;
        if (deliveryBillType == 1) {
            mRlNorMalDeliveryOrder.setBackgroundResource(R.drawable.bg_2d4be2_f3f5fa_corner_6);
            mRlAbnormalDeliveryOrder.setBackgroundResource(R.drawable.bg_ced2e0_f8f9fc_corner_6);
            mTvNormalDeliveryOrder.setTextColor(getResources().getColor(R.color.black_272B3F));
            mTvAbnormalDeliveryOrder.setTextColor(getResources().getColor(R.color.gary_9DA0B5));
            mIvNormalDeliveryOrder.setVisibility(View.VISIBLE);
            mIvAbnormalDeliveryOrder.setVisibility(View.GONE);
            mTvDeliveryNormalDesc.setText(getResources().getString(R.string.normal_delivery_order_desc));
            mLlExpectedProcessing.setVisibility(View.GONE);
            mLlDeliveryTime.setVisibility(View.VISIBLE);
        } else {
            mRlNorMalDeliveryOrder.setBackgroundResource(R.drawable.bg_ced2e0_f8f9fc_corner_6);
            mRlAbnormalDeliveryOrder.setBackgroundResource(R.drawable.bg_2d4be2_f3f5fa_corner_6);
            mTvNormalDeliveryOrder.setTextColor(getResources().getColor(R.color.gary_9DA0B5));
            mTvAbnormalDeliveryOrder.setTextColor(getResources().getColor(R.color.black_272B3F));
            mIvNormalDeliveryOrder.setVisibility(View.GONE);
            mIvAbnormalDeliveryOrder.setVisibility(View.VISIBLE);
            mTvDeliveryNormalDesc.setText(getResources().getString(R.string.abnormal_delivery_order_desc));
            mLlExpectedProcessing.setVisibility(View.VISIBLE);
            mLlDeliveryTime.setVisibility(View.GONE);
        }
    }

    // 时间选择器
    private void selectTime() {
        // Calendar.set below changes only the year, month and day, so the time of day stays at the
        // current time.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar selectedDate = Calendar.getInstance();

        startDate.set(2021, Calendar.JANUARY, 1);
        // The range ends on 30 December 2032, not the 31st, so the last day of that year cannot be
        // picked.
        endDate.set(2032, Calendar.DECEMBER, 30);

        // A new picker is built on every call and replaces the field. The selection callback
        // writes the same yyyy-MM-dd string into both the intention and expected-processing date
        // views.
        mTimePickerView = new TimePickerBuilder(DeliveryIntentActivity.this, (date, v) -> {
            String strDate = DateUtils.getDateStr(date, "yyyy-MM-dd");
            mTvIntentionDeliveryTime.setText(strDate);
            mTvExpectedProcessingTime.setText(strDate);
        }).setLayoutRes(R.layout.dialog_pickerview_time, v -> {
            //自定义布局中的控件初始化及事件处理
            v.findViewById(R.id.btnSubmit).setOnClickListener(v1 -> {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
                // Hands the currently shown date back to the selection callback above.
                mTimePickerView.returnData();
            });
            v.findViewById(R.id.btnCancel).setOnClickListener(v1 -> {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v1);
                mTimePickerView.dismiss();
            });
        })
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setDate(selectedDate) //默认选中当前时间
                .setLineSpacingMultiplier(2.8f)
                .isDialog(false) //是否弹出对话框形式
                .setTextXOffset(50, 0, -50, 0, 0, 0)  //设置X轴倾斜角度[ -90 , 90°]
                .build();

        mTimePickerView.show();
    }

    @Override
    public void onSelectDelivery(String expected) {
        mExpectedStr = expected;
        // There is no empty check here, unlike showDetails, so a null or empty code shows the
        // expected-delivery text instead of a blank label.
        mTvExpectedProcessing.setText("return".equals(mExpectedStr) ? getResources().getString(R.string.expected_retreat_vehicle) : getResources().getString(R.string.expected_delivery));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so that the work of the base class is measured, and
        // the end hook runs after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        // Only records the key press; the result still comes from the base class.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end hooks surround super.onRestart so its duration is timed.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The same bracketing as onRestart, here timing super.onResume.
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
        // Reports the stop before delegating; no end hook is recorded for stopping.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
