/*
 * Shows TargetRecordRes entries in a RecyclerView, one row per record, with customer, clue
 * creation time, store, follower, intention level and latest follow-up time. setData replaces the
 * rows and addData appends to them, and each call redraws the whole list. onCreateViewHolder saves
 * the parent's Context in mContext, and getString uses it when rows are bound, so binding depends
 * on creation having run first. A tap on a row logs the click through the tracking helper and then
 * opens the customer details for that row's account id.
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
 * Des： 任务达成记录-有效量
 */
public class EffectiveRecordAdapter extends RecyclerView.Adapter<EffectiveRecordAdapter.ViewHolder> {

    /**
     * Captured in onCreateViewHolder; getString reads resources through it, so it is null until
     * the first holder is created.
     */
    private Context mContext;
    /**
     * Built once in the constructor and never reassigned, so getItemCount and binding never see a
     * null list.
     */
    private List<TargetRecordRes> mDatas;

    public EffectiveRecordAdapter() {
        mDatas = new ArrayList<>();
    }

    /**
     * Old rows are dropped even for a null list, so setData(null) clears the view.
     */
    public void setData(List<TargetRecordRes> list){
        mDatas.clear();
        if(list!=null){
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Keeps the existing rows and adds the new ones after them, e.g. 10 plus 10 gives 20; a null
     * list only redraws.
     */
    public void addData(List<TargetRecordRes> list){
        if(list!=null){
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public EffectiveRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_effective_record,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull EffectiveRecordAdapter.ViewHolder holder, int position) {

        TargetRecordRes targetRecordRes = mDatas.get(position);
        holder.mTvEffectiveName.setText(getString(R.string.customer_name)+"："+targetRecordRes.getCustomerName());
        // The creation time uses the clue_create_time label, and the latest follow-up time further
        // down comes from getFollowUpCreateTime, both formatted as yyyy-MM-dd HH:mm.
        holder.mTvEffectiveTime.setText(getString(R.string.clue_create_time)+"："+
                DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm",targetRecordRes.getCreateTime()));
        holder.mTvEffectiveStore.setText(getString(R.string.store_text)+"："+targetRecordRes.getStoreName());
        holder.mTvEffectiveExpert.setText(getString(R.string.followers_text)+"："+targetRecordRes.getFollowEmployeeName());
        holder.mTvEffectiveIntentionLevel.setText(getString(R.string.intention_level)+"："+targetRecordRes.getIntentionLevelDesc());
        holder.mTvEffectiveRecentTime.setText(getString(R.string.recent_time_text)+"："+
                DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm",targetRecordRes.getFollowUpCreateTime()));

        // Rebinding a recycled view replaces its previous listener, and the listener captures this
        // record, so the tap opens the customer shown in the row.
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
        // Because mDatas is never null, this is simply its size, e.g. 3 after adding three records
        // to an empty list.
        return CheckUtils.isEmpty(mDatas)?0:mDatas.size();
    }

    private String getString(int strId){
        return mContext.getResources().getString(strId);
    }

    /**
     * Looks up the six text views once per inflated row, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        //客户姓名
        private TextView mTvEffectiveName;
        //创建时间
        private TextView mTvEffectiveTime;
        //门店
        private TextView mTvEffectiveStore;
        //跟进专家
        private TextView mTvEffectiveExpert;
        //意向等级
        private TextView mTvEffectiveIntentionLevel;
        //最近跟进时间
        private TextView mTvEffectiveRecentTime;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvEffectiveName = itemView.findViewById(R.id.tv_item_effective_name);
            mTvEffectiveTime = itemView.findViewById(R.id.tv_item_effective_time);
            mTvEffectiveStore = itemView.findViewById(R.id.tv_item_effective_store);
            mTvEffectiveExpert = itemView.findViewById(R.id.tv_item_effective_expert);
            mTvEffectiveIntentionLevel = itemView.findViewById(R.id.tv_item_effective_intentionLevel);
            mTvEffectiveRecentTime = itemView.findViewById(R.id.tv_item_effective_recent_time);
        }
    }
}
