/*
 * Shows loan records as a list of cards. Each card has a channel name, an optional label, a nested
 * list of loan process nodes and two tappable controls. clearData replaces all rows and refreshes
 * the whole list; there is no append path. For every bound row, a fresh LoanRecordItemAdapter
 * receives that row's label list and is attached to the row's inner RecyclerView. Tapping the node
 * record text routes to a shared RN page with the row's installment apply id, and tapping the
 * union icon opens a one-button dialog with the row's tips.
 */
package com.prilania.fed.liutopia.db.view.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.LoanListRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.dialog.CurrentDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款记录
 */
public class LoanRecordAdapter extends RecyclerView.Adapter<LoanRecordAdapter.MyViewHolder> {
    /**
     * Never reassigned; clearData changes it in place and the binder reads it by position.
     */
    private List<LoanListRes> mDataList = new ArrayList<>(); // 贷款记录列表
    /**
     * Captured in onCreateViewHolder and later used by the inner layout manager and the tips
     * dialog.
     */
    private Context mContext;
    /**
     * Holds the inner adapter created by the most recent bind; it is overwritten on each bind, so
     * it only ever refers to the last bound row.
     */
    private LoanRecordItemAdapter mLoanRecordItemAdapter;

    // data-清空数据
    public void clearData(List<LoanListRes> mDataList) {
        // Old rows are removed before the argument's rows are copied in; an argument that
        // CheckUtils treats as empty leaves the list empty.
        if (!CheckUtils.isEmpty(this.mDataList)) {
            this.mDataList.clear();
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            this.mDataList.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Create a new view holder.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_loan_record, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * View binder.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Both click listeners capture this row object. They are set again on every bind, so taps
        // act on the row the holder currently shows.
        LoanListRes loanRecordRes = mDataList.get(position);
        // The label visibility below compares against the literal, so a null active status simply
        // hides the label.
        holder.mTvLoanRecordName.setText(loanRecordRes.getChannelName());
        // 激活状态为 "10" 时显示标签
        holder.mTvLoanRecordLabel.setVisibility(
                "10".equals(loanRecordRes.getActiveStatus()) ? View.VISIBLE : View.GONE);
        // 贷款流程节点文本列表-根据类型和值返回不同的文本内容
        mLoanRecordItemAdapter = new LoanRecordItemAdapter();
        // A new inner adapter is built on every bind so a recycled holder never keeps the previous
        // row's nodes; clearData copies this row's label list into it.
        mLoanRecordItemAdapter.clearData(loanRecordRes.getLabelVoList());
        // The layout manager is also replaced on each bind and is set before the adapter is
        // attached.
        holder.mRvLoanList.setLayoutManager(new LinearLayoutManager(mContext));
        // 禁止嵌套滑动
        holder.mRvLoanList.setNestedScrollingEnabled(false);
        holder.mRvLoanList.setAdapter(mLoanRecordItemAdapter);

        // 点击节点记录
        holder.mTvNodeRecord.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This enter call and the exit call at the end bracket the whole handler
                        // body.
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // 跳转贷款节点详情(通用 RN 页面)
                        ARouter.getInstance()
                                .build("/rn/common_react_activity")
                                .withString("extra_rn_component_name", "LoansNodeRecordDetail")
                                .withString("billCode", loanRecordRes.getInstallmentApplyId())
                                .navigation();
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

        // 点击联合贷款图标，弹框展示提示内容
        holder.mIvLoanRecordUnion.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                        // Uses the stored context with a fixed title and button text, the row's
                        // tips as the message and null as the last argument.
                        CurrentDialog.showOneDialog(
                                mContext, "提示", loanRecordRes.getTips(), "确认", null);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Number of item in adapter.
     */
    @Override
    public int getItemCount() {
        // Returns 0 when CheckUtils treats the list as empty, otherwise its size.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvLoanRecordName; // 贷款记录渠道-贷款渠道名称
        private RecyclerView mRvLoanList; // 贷款流程节点文本列表-根据类型和值返回不同的文本内容
        private TextView mTvLoanRecordLabel; // 贷款记录标签
        private TextView mTvNodeRecord; // 节点记录
        private ImageView mIvLoanRecordUnion; // 联合贷款图标

        /**
         * Finds each view once per inflated item_loan_record row, including the inner RecyclerView
         * that each bind reconfigures.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mTvLoanRecordName = itemView.findViewById(R.id.tv_loan_record_name);
            mRvLoanList = itemView.findViewById(R.id.rv_loan_list);
            mTvLoanRecordLabel = itemView.findViewById(R.id.tv_loan_record_label);
            mTvNodeRecord = itemView.findViewById(R.id.tv_node_record);
            mIvLoanRecordUnion = itemView.findViewById(R.id.iv_loan_record_union);
        }
    }
}
