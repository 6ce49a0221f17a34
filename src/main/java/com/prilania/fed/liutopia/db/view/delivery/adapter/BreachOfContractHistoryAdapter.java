/*
 * Binds breach-of-contract history records to rows of item_breach_of_contract_history in a
 * RecyclerView. Callers replace the list with clearData for a first page and append with
 * addAllData for later pages. Both methods ignore null or empty input. Each bound row formats its
 * timestamps through DateUtils and copies the text fields from the record.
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
import com.prilania.fed.liutopia.db.model.entity.res.DbBillBreakHistoryVo;

import java.util.ArrayList;
import java.util.List;

public class BreachOfContractHistoryAdapter extends RecyclerView.Adapter<BreachOfContractHistoryAdapter.MyViewHolder> {
    /**
     * Owned by the adapter; callers' lists are copied into it with addAll rather than kept.
     */
    private List<DbBillBreakHistoryVo> mDataList = new ArrayList<>();
    private Context mContext;

    /**
     * 清空数据在添加
     *
     * @param mDataList 新数据
     */
    public void clearData(List<DbBillBreakHistoryVo> mDataList) {
        // Returns before clearing, so an empty first page leaves the previous rows on screen.
        if (CheckUtils.isEmpty(mDataList)) {
            return;
        }
        if (!CheckUtils.isEmpty(this.mDataList)) {
            this.mDataList.clear();
        }
        this.mDataList.addAll(mDataList);
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged();
    }

    /**
     * 加载更多，添加新数据
     *
     * @param dataList 新数据
     */
    public void addAllData(List<DbBillBreakHistoryVo> dataList) {
        if (CheckUtils.isEmpty(dataList)) {
            return;
        }
        mDataList.addAll(dataList);
        // The insert starts at the old size. Example: 10 rows plus 10 new ones gives size 20 and
        // inserts 10 rows at index 10.
        notifyItemRangeInserted((mDataList.size() - dataList.size()), dataList.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept from the parent so that the inflated row uses the list's context.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_breach_of_contract_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        DbBillBreakHistoryVo mDbBillBreakHistoryVo = mDataList.get(position);
        // The create-time cell is filled from getBeginTime, the same value as the begin-time cell
        // below.
        holder.mTvCreateTime.setText(DateUtils.timeStampToDateStr(mDbBillBreakHistoryVo.getBeginTime()));

        holder.mTvBreachOfContractOrderState.setText(mDbBillBreakHistoryVo.getWorkOrderStatusStr());
        holder.mTvBreachOfContractBeginTime.setText(DateUtils.timeStampToDateStr(mDbBillBreakHistoryVo.getBeginTime()));
        holder.mTvBreachOfContractEndTime.setText(DateUtils.timeStampToDateStr(mDbBillBreakHistoryVo.getEndTime()));
        holder.mTvBreachOfContractDay.setText(mDbBillBreakHistoryVo.getBreakDays());
        holder.mTVOrganizer.setText(mDbBillBreakHistoryVo.getCreateUserName());
        holder.mTvClosePersonnel.setText(mDbBillBreakHistoryVo.getCloserName());
        holder.mTvFirstSmsTime.setText(DateUtils.timeStampToDateStr(mDbBillBreakHistoryVo.getFirstMsgSendTime()));
        holder.mTvSecondSmsTime.setText(DateUtils.timeStampToDateStr(mDbBillBreakHistoryVo.getSecondMsgSendTime()));


    }

    @Override
    public int getItemCount() {
        // Guards the count even though the list is created empty and never set to null here.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Looks up each TextView once when a row is created, so binding only sets text.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvCreateTime;

        private TextView mTvBreachOfContractOrderState;
        private TextView mTvBreachOfContractBeginTime;
        private TextView mTvBreachOfContractEndTime;
        private TextView mTvBreachOfContractDay;
        private TextView mTVOrganizer;
        private TextView mTvClosePersonnel;
        private TextView mTvFirstSmsTime;
        private TextView mTvSecondSmsTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvCreateTime = itemView.findViewById(R.id.tv_create_time);

            mTvBreachOfContractOrderState = itemView.findViewById(R.id.tv_breach_of_contract_order_state);
            mTvBreachOfContractBeginTime = itemView.findViewById(R.id.tv_breach_of_contract_begin_time);
            mTvBreachOfContractEndTime = itemView.findViewById(R.id.tv_breach_of_contract_end_time);
            mTvBreachOfContractDay = itemView.findViewById(R.id.tv_breach_of_contract_day);
            mTVOrganizer = itemView.findViewById(R.id.tv_organizer);
            mTvClosePersonnel = itemView.findViewById(R.id.tv_close_personnel);
            mTvFirstSmsTime = itemView.findViewById(R.id.tv_first_sms_time);
            mTvSecondSmsTime = itemView.findViewById(R.id.tv_second_sms_time);
        }
    }
}
