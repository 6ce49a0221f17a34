/*
 * Shows the basic information of one delivery bill without a presenter, loading it straight from
 * the data manager's API. The bill code is read from the "parameter1" intent extra in initData,
 * and getData is called once there. The request runs on an IO thread and answers on the main
 * thread. A good answer fills the text fields and the node list through setData, and anything else
 * is shown as a toast. The screen does not reload on resume.
 */
package com.prilania.fed.liutopia.db.view.delivery;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillBasicRes;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.delivery.adapter.DeliveryInfoAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 基础信息
 */
@NBSInstrumented
@Route(path = "/db/delivery/info")
public class DeliveryInfoActivity extends DbBaseActivity {

    /**
     * Trace handle used by the NBS tracing hooks in the lifecycle methods.
     */
    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvDeliveryInfo;

    private TextView mTvCreateTime;
    private TextView mTvDeliveryExpert;
    private TextView mTvOfficialDeliveryCenter;
    private TextView mTvTemporaryDeliveryCenter;
    private TextView mTvAssistDeliveryExpert;
    private TextView mTvDeliveryType;
    /**
     * Bill code from the launching intent. A missing or empty code stops the request in getData.
     */
    private String mBillCode;
    private DeliveryInfoAdapter mDeliveryInfoAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_delivery_info;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mRvDeliveryInfo = findViewById(R.id.rv_delivery_info);
        mTvCreateTime = findViewById(R.id.tv_create_time);
        mTvDeliveryExpert = findViewById(R.id.tv_delivery_expert);
        mTvOfficialDeliveryCenter = findViewById(R.id.tv_official_delivery_center);
        mTvTemporaryDeliveryCenter = findViewById(R.id.tv_temporary_delivery_center);
        mTvAssistDeliveryExpert = findViewById(R.id.tv_assist_delivery_expert);
        mTvDeliveryType = findViewById(R.id.tv_delivery_type);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBillCode = getIntent().getStringExtra("parameter1");
        mLiToolBar.setTitle(R.string.basic_information);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        mDeliveryInfoAdapter = new DeliveryInfoAdapter();
        mRvDeliveryInfo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off on the list, so it scrolls with its parent rather than by
        // itself.
        mRvDeliveryInfo.setNestedScrollingEnabled(false);
        mRvDeliveryInfo.setAdapter(mDeliveryInfoAdapter);
        // Loads once. Returning to this screen does not refresh it.
        getData();
    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // No view registers this activity as a click listener here, so the handler only runs the
        // NBS hooks.
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 不需要p
     */
    @Override
    protected IPresenter createPresenter() {
        // Returning null is allowed because this screen calls the API directly.
        return null;
    }

    /**
     * 设置数据
     *
     * @param data bean
     */
    private void setData(DbBillBasicRes data) {
        hideLoading();
        // The creation time arrives as a timestamp and is formatted by DateUtils before display.
        mTvCreateTime.setText(DateUtils.timeStampToDateStr(data.getCreateTimeLong()));
        mTvDeliveryExpert.setText(data.getDeliverierName());
        mTvOfficialDeliveryCenter.setText(data.getNodeName());
        mTvTemporaryDeliveryCenter.setText(data.getTemporaryNodeName());
        mTvAssistDeliveryExpert.setText(data.getAuxiliaryDeliverierName());
        mTvDeliveryType.setText(data.getDeliverierTypeName());
        // The node list is passed to the adapter's clearData, which takes the new list.
        mDeliveryInfoAdapter.clearData(data.getDeliverierNodeList());
    }

    /**
     * 获取基础信息
     */
    private void getData() {
        // With no bill code the loading view is never shown and no request is made, so the fields
        // stay empty.
        if (CheckUtils.isEmpty(mBillCode)) {
            return;
        }
        showLoading();
        DBDataManager.getSingleton().getAppApi().queryBillBasic(mBillCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<DbBillBasicRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<DbBillBasicRes> baseResponse) {
                        // A response with no data or a non-zero code is handled as a failure, so
                        // the loading view is cleared and a message is shown instead of setData
                        // running on bad input.
                        if (baseResponse.getData() == null || baseResponse.getCode() != 0) {
                            onAmFailed(baseResponse);
                            return;
                        }
                        setData(baseResponse.getData());
                    }

                    @Override
                    public void onAmFailed(BaseResponse<DbBillBasicRes> baseResponse) {
                        hideLoading();
                        // An empty server message falls back to the no-result text.
                        ToastUtil.shortShow(CheckUtils.isEmpty(baseResponse.getMsg()) ? getResources().getString(R.string.no_result) : baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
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
