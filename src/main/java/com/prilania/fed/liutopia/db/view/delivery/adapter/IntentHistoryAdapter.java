/*
 * Lists the history of delivery intention changes, one row per DbBillIntentionHisVo. Each row
 * shows the creation time, delivery bill type, operator, intended delivery date, intention labels
 * and remark. clearData swaps in a whole new list with a full refresh, while addAllData appends
 * and announces only the inserted range. The context is captured in onCreateViewHolder. The binder
 * formats the creation timestamp through DateUtils and joins the intention list into one label
 * string.
 */
package com.prilania.fed.liutopia.db.view.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillIntentionHisVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 意向分档-历史
 */
public class IntentHistoryAdapter extends RecyclerView.Adapter<IntentHistoryAdapter.MyViewHolder> {
    /**
     * Never reassigned; the data methods change it in place and the binder reads rows from it by
     * position.
     */
    private List<DbBillIntentionHisVo> mDataList = new ArrayList<>(); // 意向分档历史列表
    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder is created.
     */
    private Context mContext;

    // data-清空数据
    public void clearData(List<DbBillIntentionHisVo> mDataList) {
        // An empty argument clears the current rows. A non-empty list replaces them. Both trigger
        // the full refresh.
        if (CheckUtils.isEmpty(mDataList)) {
            this.mDataList.clear();
            notifyDataSetChanged();
            return;
        }
        if (!CheckUtils.isEmpty(this.mDataList)) {
            this.mDataList.clear();
        }
        this.mDataList.addAll(mDataList);
        notifyDataSetChanged();
    }

    // data-add 数据
    public void addAllData(List<DbBillIntentionHisVo> dataList) {
        if (CheckUtils.isEmpty(dataList)) {
            return;
        }
        mDataList.addAll(dataList);
        // With 10 rows and 4 appended, the size becomes 14 and positions 10 to 13 are announced as
        // inserted.
        notifyItemRangeInserted(mDataList.size() - dataList.size(), dataList.size());
    }

    /**
     * Create a new view holder.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_intent_history, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * View binder.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DbBillIntentionHisVo bIntentionHisVo = mDataList.get(position);
        // The raw create time is passed to DateUtils.timeStampToDateStr, so the row shows whatever
        // text that method produces for the value.
        holder.mTvCreateTime.setText(DateUtils.timeStampToDateStr(bIntentionHisVo.getCreateTime()));
        holder.mTvDeliveryOrderStatus.setText(bIntentionHisVo.getDeliveryBillTypeStr());
        holder.mTvOperator.setText(bIntentionHisVo.getCreateUserName());
        holder.mTvIntentionDeliveryTime.setText(bIntentionHisVo.getDeliveryDateStr());

        // 意向自定义标签
        if (!CheckUtils.isEmpty(bIntentionHisVo.getDeliveryIntentionList())) {
            // Every entry is followed by a comma, so a list of A and B is shown as "A,B,".
            StringBuffer sb = new StringBuffer();
            for (String s : bIntentionHisVo.getDeliveryIntentionList()) {
                sb.append(s + ",");
            }
            holder.mTvLabel.setText(sb.toString());
        } else {
            // Clearing the text is needed because holders are recycled; without it a row with no
            // intentions would keep the labels of the row bound before it.
            holder.mTvLabel.setText("");
        }
        // 意向备注
        holder.mTvIntentDetailedDesc.setText(bIntentionHisVo.getDeliveryRemark());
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
        private TextView mTvCreateTime; // 修改时间
        private TextView mTvDeliveryOrderStatus; // 意向状态
        private TextView mTvIntentionDeliveryTime; // 意向交付时间
        private TextView mTvOperator; // 操作人
        private TextView mTvLabel; // 标签
        private TextView mTvIntentDetailedDesc; // 意向详情描述

        /**
         * Looks up each view once per inflated item_intent_history row, so binding only sets text.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mTvCreateTime = itemView.findViewById(R.id.tv_create_time);
            mTvDeliveryOrderStatus = itemView.findViewById(R.id.tv_delivery_order_status);
            mTvIntentionDeliveryTime = itemView.findViewById(R.id.tv_intention_delivery_time);
            mTvOperator = itemView.findViewById(R.id.tv_operator);
            mTvLabel = itemView.findViewById(R.id.tv_label);
            mTvIntentDetailedDesc = itemView.findViewById(R.id.tv_intent_detailed_description);
        }
    }
}
