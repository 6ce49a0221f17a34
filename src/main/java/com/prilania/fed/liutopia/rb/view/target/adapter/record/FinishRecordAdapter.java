/*
 * Shows TargetRecordRes entries in a RecyclerView, one row per record, with customer, begin and
 * end times, drive type, store, expert, intention level, status and latest follow-up. setData
 * replaces the rows and addData appends to them, and both redraw the full list. onCreateViewHolder
 * stores the parent's Context in mContext. getString and getDriveType both read string resources
 * through that Context, so they only work after a holder has been created. The raw drive type code
 * is turned into a label by getDriveType. Tapping a row logs the click and then opens that
 * record's customer details through AccountManager.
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
 * Des： 任务达成记录-试驾
 */
public class FinishRecordAdapter extends RecyclerView.Adapter<FinishRecordAdapter.ViewHolder> {

    /**
     * Assigned in onCreateViewHolder and read by getString and getDriveType, so it is null until
     * the first holder is created.
     */
    private Context mContext;
    /**
     * Created in the constructor and never reassigned; only its contents change.
     */
    private List<TargetRecordRes> mDatas;

    public FinishRecordAdapter() {
        mDatas = new ArrayList<>();
    }

    /**
     * Clears the current rows even when list is null, so setData(null) empties the list.
     */
    public void setData(List<TargetRecordRes> list){
        mDatas.clear();
        if(list!=null){
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Appends to the existing rows, e.g. 15 plus 5 gives 20; a null list adds nothing but still
     * redraws.
     */
    public void addData(List<TargetRecordRes> list){
        if(list!=null){
            mDatas.addAll(list);
        }
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public FinishRecordAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_finish_record,parent,false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull FinishRecordAdapter.ViewHolder holder, int position) {
        TargetRecordRes targetRecordRes = mDatas.get(position);
        holder.mTvFinishName.setText(getString(R.string.customer_name)+"："+targetRecordRes.getCustomerName());
        // Begin and end times are separate string timestamps, each passed to DateUtils with the
        // pattern yyyy-MM-dd HH:mm.
        holder.mTvFinishBeginTime.setText(getString(R.string.drive_begin_time)+"："+DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm",targetRecordRes.getBeginTime()));
        holder.mTvFinishEndTime.setText(getString(R.string.drive_end_time)+"："+DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm",targetRecordRes.getEndTime()));
        // The drive type code is converted to readable text by getDriveType before the label is
        // added.
        holder.mTvFinishType.setText(getString(R.string.drive_type_text)+"："+getDriveType(targetRecordRes.getDrivingType()));
        holder.mTvFinishStore.setText(getString(R.string.drive_store)+"："+targetRecordRes.getStoreName());
        holder.mTvFinishExpert.setText(getString(R.string.drive_expert)+"："+targetRecordRes.getEmployeeName());
        holder.mTvFinishIntentionLevel.setText(getString(R.string.intention_level)+"："+targetRecordRes.getTicketIsIntentionDesc());
        holder.mTvFinishStatus.setText(getString(R.string.follow_up_state)+"："+targetRecordRes.getFollowStatusDesc());
        // The latest follow-up time and content come from the getDccFollowTime and
        // getDccFollowContent fields of the record.
        holder.mTvFinishRecentTime.setText(getString(R.string.recent_time_text)+"："+DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm",targetRecordRes.getDccFollowTime()));
        holder.mTvFinishContent.setText(getString(R.string.communication_content)+"："+targetRecordRes.getDccFollowContent());

        // Each bind sets a new listener that captures this record, so a recycled row opens the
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
        // mDatas is never null, so this returns its size.
        return CheckUtils.isEmpty(mDatas)?0:mDatas.size();
    }

    private String getString(int strId){
        return mContext.getResources().getString(strId);
    }

    /**
     * Maps the code to a label: "10" gives to_shop, "20" gives visit_drive_text, and any other
     * value, such as "30" or an empty string, gives outside_activity. type must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    private String getDriveType(String type){
        switch (type){
            case "10":
                return getString(R.string.to_shop);
            case "20":
                return getString(R.string.visit_drive_text);
            default:
                return getString(R.string.outside_activity);
        }
    }

    /**
     * Looks up the ten text views once per inflated row, so binding only sets their text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        //客户姓名
        private TextView mTvFinishName;
        //试驾开始时间
        private TextView mTvFinishBeginTime;
        //试驾结束时间
        private TextView mTvFinishEndTime;
        //试驾类型
        private TextView mTvFinishType;
        //试驾门店
        private TextView mTvFinishStore;
        //试驾专家
        private TextView mTvFinishExpert;
        //意向等级
        private TextView mTvFinishIntentionLevel;
        //最近跟进时间
        private TextView mTvFinishRecentTime;
        //跟进状态
        private TextView mTvFinishStatus;
        //最近跟进内容
        private TextView mTvFinishContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvFinishName = itemView.findViewById(R.id.tv_item_finish_name);
            mTvFinishBeginTime = itemView.findViewById(R.id.tv_item_finish_begin_time);
            mTvFinishEndTime = itemView.findViewById(R.id.tv_item_finish_endTime);
            mTvFinishType = itemView.findViewById(R.id.tv_item_finish_drive_type);
            mTvFinishStore = itemView.findViewById(R.id.tv_item_finish_store);
            mTvFinishExpert = itemView.findViewById(R.id.tv_item_finish_expert);
            mTvFinishIntentionLevel = itemView.findViewById(R.id.tv_item_finish_intentionLevel);
            mTvFinishRecentTime = itemView.findViewById(R.id.tv_item_finish_recent_time);
            mTvFinishStatus = itemView.findViewById(R.id.tv_item_finish_status);
            mTvFinishContent = itemView.findViewById(R.id.tv_item_finish_content);
        }
    }
}
