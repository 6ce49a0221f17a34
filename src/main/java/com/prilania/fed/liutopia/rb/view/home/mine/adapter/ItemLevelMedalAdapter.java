/*
 * Lists medals in a RecyclerView, each row showing an image, a name and either progress or the
 * date earned. clearData replaces the adapter's own list and rebinds every row. onBindViewHolder
 * then picks the earned or unearned look from whether the obtain time is empty. Row clicks go to
 * the listener from setOnMedalClick, along with the position and the list.
 */
package com.prilania.fed.liutopia.rb.view.home.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.GlideUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.EmpMedalRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class ItemLevelMedalAdapter extends RecyclerView.Adapter<ItemLevelMedalAdapter.MyViewHolder>{

    private Context mContext;
    private List<EmpMedalRes.MedalInfo> mDataList;
    private OnMedalClick mOnMedalClick;

    public ItemLevelMedalAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Drops the old entries and copies in the new ones. A null or empty argument leaves the list
     * empty, yet notifyDataSetChanged still runs so every row is rebound.
     */
    public void clearData(List<EmpMedalRes.MedalInfo> dataList){
        if(!CheckUtils.isEmpty(mDataList)){
            mDataList.clear();
        }
        if(!CheckUtils.isEmpty(dataList)){
            mDataList.addAll(dataList);
        }

        notifyDataSetChanged();
    }

    public void setOnMedalClick(OnMedalClick onMedalClick){
        mOnMedalClick = onMedalClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_level_medal, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        EmpMedalRes.MedalInfo medalInfo = mDataList.get(position);
        // An empty obtain time marks the medal as unearned, so the not-obtained image loads; any
        // other value loads the obtained image.
        GlideUtils.getInstance().setUrlImage(mContext, CheckUtils.isEmpty(medalInfo.getObtainTime()) ? medalInfo.getNotObtainImgUrl() : medalInfo.getObtainImgUrl(), holder.mIvLevelMedal);
        holder.mTvLevelMedalName.setText(medalInfo.getMedalName());
        // Unearned medals show progress as result over rule number, so a result of 3 and a rule
        // number of 10 give "3/10". Earned ones show the obtain timestamp as yyyy.MM.dd followed
        // by the word for obtained.
        holder.mTvLevelMedalTime.setText(CheckUtils.isEmpty(medalInfo.getObtainTime()) ? medalInfo.getStaticResult() + "/" + medalInfo.getMedalRuleNum(): DateUtils.timestampStrToFormatDate("yyyy.MM.dd", medalInfo.getObtainTime()) + "获得");
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instrumentation enter and exit calls bracket the handler, and the tracking
                // call records the click before the listener runs.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (mOnMedalClick != null) {
                    // position is captured at bind time and stays current because clearData
                    // rebinds every row. The listener receives the adapter's own list, not a copy.
                    mOnMedalClick.onMedalClick(position, mDataList);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView mIvLevelMedal;
        private TextView mTvLevelMedalName,mTvLevelMedalTime;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvLevelMedal = itemView.findViewById(R.id.iv_level_medal);
            mTvLevelMedalName = itemView.findViewById(R.id.tv_level_medal_name);
            mTvLevelMedalTime = itemView.findViewById(R.id.tv_level_medal_time);
        }
    }

    public interface OnMedalClick{
        void onMedalClick(int position, List<EmpMedalRes.MedalInfo> list);
    }
}
