/*
 * Renders the process nodes of one loan record as name and value pairs. LoanRecordAdapter fills it
 * once per bound row through clearData, which replaces the list and refreshes it. The binder shows
 * each node's name and passes the node to getStatusStr, which chooses how to format the value from
 * the node's id.
 */
package com.prilania.fed.liutopia.db.view.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.LoanListRes;
import com.prilania.fed.liutopia.db.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 贷款记录流程节点
 */
public class LoanRecordItemAdapter
        extends RecyclerView.Adapter<LoanRecordItemAdapter.MyViewHolder> {
    /**
     * Never reassigned; clearData refills it and the binder reads nodes from it by position.
     */
    private List<LoanListRes.LabelVoList> mDataList = new ArrayList<>(); // 贷款记录列表
    private Context mContext;

    // data-清空数据
    public void clearData(List<LoanListRes.LabelVoList> mDataList) {
        // Existing nodes are dropped before the new ones are copied, so an argument that
        // CheckUtils treats as empty yields an empty list.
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
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_loan_text_record, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * View binder.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        LoanListRes.LabelVoList labelVoList = mDataList.get(position);
        holder.mTvFinancialStatusName.setText(labelVoList.getName());
        // The value text is never taken raw here; it always passes through getStatusStr.
        holder.mTvFinancialStatus.setText(getStatusStr(labelVoList));
    }

    /**
     * Number of item in adapter.
     */
    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /** 根据金融状态维度返回不同样式的状态文案 */
    private String getStatusStr(LoanListRes.LabelVoList labelVoList) {
        String loanStatus = "";
        // Switching on a String calls its hashCode, so a node with a null id throws
        // NullPointerException. Ids are matched exactly, so " 2" falls through to the default
        // branch.
        switch (labelVoList.getId()) {
            case "2":
            case "3":
                // 金额
                loanStatus = "¥" + labelVoList.getValue();
                break;
            case "7":
                // 时间戳
                loanStatus = DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm", labelVoList.getValue());
                break;
            default:
                // Every other id shows the raw value unchanged.
                loanStatus = labelVoList.getValue();
                break;
        }
        return loanStatus;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvFinancialStatusName; // 金融状态维度-维度名称
        private TextView mTvFinancialStatus; // 金融状态维度

        /**
         * Finds the name and value views once per inflated item_loan_text_record row.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mTvFinancialStatusName = itemView.findViewById(R.id.tv_financial_status_name);
            mTvFinancialStatus = itemView.findViewById(R.id.tv_financial_status);
        }
    }
}
