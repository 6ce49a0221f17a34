/*
 * Shows TargetRecordRes entries in a RecyclerView, one row per record, with customer, creation
 * time, channel, follow-up expert, status, latest follow-up time and content. Callers fill the
 * list with setData, which replaces it, or addData, which appends to it, and both redraw the whole
 * list. RecyclerView creates a holder before it binds one, so onCreateViewHolder stores the
 * parent's Context in mContext before getString reads label text through it. Tapping a row records
 * the click with the tracking helper and then opens that record's customer details through
 * AccountManager.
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
 * Des： 任务达成记录-线索量
 */
public class CluesRecordAdapter extends RecyclerView.Adapter<CluesRecordAdapter.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder and used by getString, so it stays null until the
     * first holder exists and labels can only be read after that.
     */
    private Context mContext;
    /**
     * Created once in the constructor and never reassigned, so it is never null; setData and
     * addData change only its contents.
     */
    private List<TargetRecordRes> mDatas;

    public CluesRecordAdapter() {
        mDatas = new ArrayList<>();
    }

    /**
     * Clears the old rows even when list is null, so setData(null) leaves an empty list; the
     * entries are copied into mDatas rather than keeping the caller's list.
     */
    public void setData(List<TargetRecordRes> list){
        mDatas.clear();
        if(list!=null){
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Appends after the current rows, e.g. 20 rows plus a page of 10 gives 30; a null list adds
     * nothing but still triggers a full redraw.
     */
    public void addData(List<TargetRecordRes> list){
        if(list!=null){
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CluesRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_clues_record,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CluesRecordAdapter.ViewHolder holder, int position) {
        TargetRecordRes targetRecordRes = mDatas.get(position);
        // Each line is built from a label resource, a full-width colon and the record's value.
        holder.mTvCluesName.setText(getString(R.string.customer_name)+"："+targetRecordRes.getCustomerName());
        // The string timestamp goes to DateUtils with the pattern yyyy-MM-dd HH:mm, the same
        // pattern used for the latest follow-up time below.
        holder.mTvCluesTime.setText(getString(R.string.create_time_text)+"："+
                DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm",targetRecordRes.getCreateTime()));
        holder.mTvCluesChannel.setText(getString(R.string.channel_text)+"："+targetRecordRes.getSourceType());
        holder.mTvCluesExpert.setText(getString(R.string.follow_up_expert)+"："+targetRecordRes.getTaskOwnerName());
        holder.mTvCluesStatus.setText(getString(R.string.follow_up_state)+"："+targetRecordRes.getFollowStatusDesc());
        holder.mTvCluesRecentTime.setText(getString(R.string.recent_time_text)+"："+
                DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm",targetRecordRes.getFollowTime()));
        holder.mTvCluesContent.setText(getString(R.string.recent_content_text)+"："+targetRecordRes.getFollowContent());
        // A fresh listener is set on every bind because a recycled view keeps its previous one,
        // and it captures this position's record so a tap opens the customer shown in the row.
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
        // mDatas is never null, so this returns its size, e.g. 5 after setData with five records.
        return CheckUtils.isEmpty(mDatas)?0:mDatas.size();
    }

    private String getString(int strId){
        return mContext.getResources().getString(strId);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        //客户姓名
        private TextView mTvCluesName;
        //创建时间
        private TextView mTvCluesTime;
        //渠道
        private TextView mTvCluesChannel;
        //跟进专家
        private TextView mTvCluesExpert;
        //跟进状态
        private TextView mTvCluesStatus;
        //最近跟进时间
        private TextView mTvCluesRecentTime;
        //最近跟进内容
        private TextView mTvCluesContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvCluesName = itemView.findViewById(R.id.tv_item_clues_name);
            mTvCluesTime = itemView.findViewById(R.id.tv_item_clues_time);
            mTvCluesChannel = itemView.findViewById(R.id.tv_item_clues_channel);
            mTvCluesExpert = itemView.findViewById(R.id.tv_item_clues_expert);
            mTvCluesStatus = itemView.findViewById(R.id.tv_item_clues_status);
            mTvCluesRecentTime = itemView.findViewById(R.id.tv_item_clues_recent_time);
            mTvCluesContent = itemView.findViewById(R.id.tv_item_clues_content);
        }
    }

}
