/*
 * Shows one delivery intention record that is pushed in through loadData. The bill type decides
 * which of two sections appear. One section holds the intended and latest delivery dates; the
 * other holds the expected processing date and result. Four clickable rows navigate by route,
 * passing the record's bill code as "parameter1". The history row opens the intention history, and
 * the other three open the delivery intention screen. Clicks do nothing beyond tracking until a
 * record has been loaded.
 */
package com.prilania.fed.liutopia.db.view.delivery.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillIntentionHisVo;
import com.prilania.fed.liutopia.db.view.widget.IntentLabelWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 交付意向
 */
@NBSInstrumented
public class DeliveryIntentionFragment extends BaseAppFragment implements View.OnClickListener {

    private TextView mTvDeliveryOrderStatus;
    /**
     * Kept so onClick can read the bill code; null until a record is loaded.
     */
    private DbBillIntentionHisVo mDbBillIntentionHisVo;
    private IntentLabelWidget mIntentLabelWidget;
    private LinearLayout mLlIntentionDelivery;
    private LinearLayout mLlExpectedProcessing;
    private TextView mTvIntentionDeliveryTime;
    private TextView mTvLatestDeliveryTime;
    private TextView mTvExpectedProcessingTime;
    private TextView mTvExpectedProcessingResult;
    private TextView mTvIntentDetails;

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_delivery_intention;
    }

    @Override
    public void initView(View contentView, Bundle savedInstanceState) {
        mTvDeliveryOrderStatus = mView.findViewById(R.id.tv_delivery_order_status);
        mTvIntentionDeliveryTime = mView.findViewById(R.id.tv_intention_delivery_time);
        mTvLatestDeliveryTime = mView.findViewById(R.id.tv_latest_delivery_time);
        mIntentLabelWidget = (IntentLabelWidget) mView.findViewById(R.id.intent_label_widget);
        mTvIntentDetails = mView.findViewById(R.id.tv_intent_details);
        mLlIntentionDelivery = mView.findViewById(R.id.ll_intention_delivery_time);
        mLlExpectedProcessing = mView.findViewById(R.id.ll_expected_processing_time);
        mTvExpectedProcessingTime = mView.findViewById(R.id.tv_expected_processing_time);
        mTvExpectedProcessingResult = mView.findViewById(R.id.tv_expected_processing_result);

        // All four rows share this fragment's onClick, which tells them apart by view id.
        mView.findViewById(R.id.rl_intention_information).setOnClickListener(this);
        mView.findViewById(R.id.rl_intention_history).setOnClickListener(this);
        mView.findViewById(R.id.rl_intention_label).setOnClickListener(this);
        mView.findViewById(R.id.rl_intention_desc).setOnClickListener(this);
    }

    /**
     * Content is supplied only through loadData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Stores the record first, so passing null leaves the field null and onClick then ignores
     * clicks. Status text, labels and remark are set for every non-empty record before the
     * bill-type branch.
     */
    public void loadData(DbBillIntentionHisVo dbBillIntentionHisVo) {
        mDbBillIntentionHisVo = dbBillIntentionHisVo;
        if (CheckUtils.isEmpty(mDbBillIntentionHisVo)) {
            return;
        }
        mTvDeliveryOrderStatus.setText(mDbBillIntentionHisVo.getDeliveryBillTypeStr());
        mIntentLabelWidget.setData(mDbBillIntentionHisVo.getDeliveryIntentionList());
        mTvIntentDetails.setText(mDbBillIntentionHisVo.getDeliveryRemark());
        // Type 2 hides the intention-date row and shows the expected processing date and result.
        // Any other type, for example 1, does the reverse and shows the intended and latest
        // delivery dates. All dates are formatted as "yyyy-MM-dd".
        if (dbBillIntentionHisVo.getDeliveryBillType() == 2) {
            mLlIntentionDelivery.setVisibility(View.GONE);
            mLlExpectedProcessing.setVisibility(View.VISIBLE);
            mTvExpectedProcessingTime.setText(DateUtils.timeStampToDateForMat("yyyy-MM-dd", mDbBillIntentionHisVo.getEstCompletionDate()));
            mTvExpectedProcessingResult.setText(mDbBillIntentionHisVo.getEstResult());
        } else {
            mLlIntentionDelivery.setVisibility(View.VISIBLE);
            mLlExpectedProcessing.setVisibility(View.GONE);
            mTvIntentionDeliveryTime.setText(DateUtils.timeStampToDateForMat("yyyy-MM-dd", mDbBillIntentionHisVo.getDeliveryDate()));
            mTvLatestDeliveryTime.setText(DateUtils.timeStampToDateForMat("yyyy-MM-dd", mDbBillIntentionHisVo.getLatestDeliveryDate()));
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        // Tracking runs before the null check, so clicks are recorded even when no navigation
        // happens.
        int i = v.getId();
        if (mDbBillIntentionHisVo == null) {
            // No data has been loaded, so there is no bill code to pass on.
        } else if (i == R.id.rl_intention_history) {
            ARouter.getInstance().build("/db/intent/history")
                    .withString("parameter1", mDbBillIntentionHisVo.getBillCode())
                    .navigation();

        } else if (i == R.id.rl_intention_information || i == R.id.rl_intention_label || i == R.id.rl_intention_desc) {
            ARouter.getInstance().build("/db/delivery/intent")
                    .withString("parameter1", mDbBillIntentionHisVo.getBillCode())
                    .navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setData(Object data) {

    }
}
