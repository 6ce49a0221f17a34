/*
 * Shows TargetRecordRes entries in a RecyclerView, one row per record, with customer, lock time,
 * clue creation time, order code, store, expert, intention level, status and latest follow-up.
 * setData replaces the rows and addData appends to them, and both call notifyDataSetChanged to
 * redraw everything. onCreateViewHolder saves the parent's Context in mContext, and getString
 * needs it when rows are bound, so creation has to come before binding. Tapping a row logs the
 * click through the tracking helper and then opens the customer details for that record's account
 * id.
 */
package com.prilania.fed.liutopia.rb.view.target.adapter.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.entity.res.TargetRecordRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Des： 任务达成记录-锁单量
 */
public class LockingRecordAdapter extends RecyclerView.Adapter<LockingRecordAdapter.ViewHolder> {

    /**
     * Set in onCreateViewHolder and read by getString, so it is null until a holder has been
     * created.
     */
    private Context mContext;
    /**
     * Created once in the constructor and never reassigned; setData and addData only change its
     * contents.
     */
    private List<TargetRecordRes> mDatas;

    public LockingRecordAdapter() {
        mDatas = new ArrayList<>();
    }

    /**
     * Removes the old rows even when list is null, so setData(null) shows an empty list.
     */
    public void setData(List<TargetRecordRes> list){
        mDatas.clear();
        if(list!=null){
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Adds the new rows after the current ones, e.g. 8 plus 4 gives 12; a null list only redraws.
     */
    public void addData(List<TargetRecordRes> list){
        if(list!=null){
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LockingRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_locking_record,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull LockingRecordAdapter.ViewHolder holder, int position) {
        TargetRecordRes targetRecordRes = mDatas.get(position);
        holder.mTvLockingName.setText(getString(R.string.customer_name)+"："+targetRecordRes.getCustomerName());
        // Each row shows two times, the lock time from getLockCreateTime and the clue creation
        // time from getCreateTime, both formatted as yyyy-MM-dd HH:mm.
        holder.mTvLockingTime.setText(getString(R.string.lock_order_time)+"："+
                DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm",targetRecordRes.getLockCreateTime()));
        holder.mTvLockingCreateTime.setText(getString(R.string.clue_create_time)+"："+
                DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm",targetRecordRes.getCreateTime()));
        holder.mTvLockingOrder.setText(getString(R.string.order_id)+"："+targetRecordRes.getOrderCode());
        holder.mTvLockingStore.setText(getString(R.string.drive_store)+"："+targetRecordRes.getStoreName());
        // The expert name comes from getEmployeeAccountName, and the status and intention text are
        // read from fields the record already holds as descriptions.
        holder.mTvLockingExpert.setText(getString(R.string.expert)+"："+targetRecordRes.getEmployeeAccountName());
        holder.mTvLockingIntentionLevel.setText(getString(R.string.intention_level)+"："+targetRecordRes.getTicketIsIntentionDesc());
        holder.mTvLockingStatus.setText(getString(R.string.follow_up_state)+"："+targetRecordRes.getFollowStatusDesc());
        holder.mTvLockingRecentTime.setText(getString(R.string.recent_time_text)+"："+
                DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm",targetRecordRes.getLastFollowUpTime()));
        holder.mTvLockingContent.setText(getString(R.string.communication_content)+"："+targetRecordRes.getLastFollowUpContent());

        // A new listener is set on each bind and captures this record, so a recycled row opens the
        // customer it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                AccountManager.getInstance().jumpCustomerDetails(targetRecordRes.getCustomerAccountId());
            }
        });
    }

    @Override
    public int getItemCount() {
        // mDatas is never null, so the count is its size, e.g. 0 right after setData(null).
        return CheckUtils.isEmpty(mDatas)?0:mDatas.size();
    }

    private String getString(int strId){
        return mContext.getResources().getString(strId);
    }

    /**
     * Looks up the ten text views once per inflated row, so onBindViewHolder only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        //客户姓名
        private TextView mTvLockingName;
        //锁单时间
        private TextView mTvLockingTime;
        //创建时间
        private TextView mTvLockingCreateTime;
        //订单编号
        private TextView mTvLockingOrder;
        //锁单门店
        private TextView mTvLockingStore;
        //锁单专家
        private TextView mTvLockingExpert;
        //意向等级
        private TextView mTvLockingIntentionLevel;
        //最近跟进时间
        private TextView mTvLockingRecentTime;
        //跟进状态
        private TextView mTvLockingStatus;
        //最近跟进内容
        private TextView mTvLockingContent;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvLockingName = itemView.findViewById(R.id.tv_item_locking_name);
            mTvLockingTime = itemView.findViewById(R.id.tv_item_locking_time);
            mTvLockingCreateTime = itemView.findViewById(R.id.tv_item_locking_create_time);
            mTvLockingOrder = itemView.findViewById(R.id.tv_item_locking_order);
            mTvLockingStore = itemView.findViewById(R.id.tv_item_locking_store);
            mTvLockingExpert = itemView.findViewById(R.id.tv_item_locking_expert);
            mTvLockingIntentionLevel = itemView.findViewById(R.id.tv_item_locking_intentionLevel);
            mTvLockingRecentTime = itemView.findViewById(R.id.tv_item_locking_recent_time);
            mTvLockingStatus = itemView.findViewById(R.id.tv_item_locking_status);
            mTvLockingContent = itemView.findViewById(R.id.tv_item_finish_content);
        }
    }
}
