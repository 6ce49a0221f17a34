/*
 * Lists medals in a RecyclerView with the same binding rules as ItemLevelMedalAdapter but its own
 * row layout and view ids. clearData swaps in a fresh copy of the data and rebinds all rows.
 * onBindViewHolder chooses the earned or unearned image and text from whether the obtain time is
 * empty. Clicks are reported through ItemLevelMedalAdapter.OnMedalClick, so one listener type
 * serves both adapters.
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

public class MaxLevelMedalAdapter extends RecyclerView.Adapter<MaxLevelMedalAdapter.MyViewHolder>{


    private Context mContext;
    private List<EmpMedalRes.MedalInfo> mDataList;
    /**
     * Uses the callback type declared in ItemLevelMedalAdapter. It stays null until
     * setOnMedalClick runs, and clicks are ignored until then.
     */
    private ItemLevelMedalAdapter.OnMedalClick mOnMedalClick;

    public MaxLevelMedalAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Clears, then refills, the adapter's list. With null or empty input the list stays empty, and
     * every row is still refreshed.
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

    public void setOnMedalClick(ItemLevelMedalAdapter.OnMedalClick onMedalClick){mOnMedalClick = onMedalClick;}

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_max_level_medal, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        EmpMedalRes.MedalInfo medalInfo = mDataList.get(position);
        // An empty obtain time selects the not-obtained image; any other value selects the
        // obtained one.
        GlideUtils.getInstance().setUrlImage(mContext, CheckUtils.isEmpty(medalInfo.getObtainTime()) ? medalInfo.getNotObtainImgUrl() : medalInfo.getObtainImgUrl(), holder.mIvMaxLevelMedal);
        holder.mTvMaxLevelMedalName.setText(medalInfo.getMedalName());
        // For an unearned medal with result 5 and rule number 8 this reads "5/8". Once earned, it
        // shows the timestamp formatted as yyyy.MM.dd plus the word for obtained.
        holder.mTvMaxLevelMedalTime.setText(CheckUtils.isEmpty(medalInfo.getObtainTime()) ? medalInfo.getStaticResult() + "/" + medalInfo.getMedalRuleNum() : DateUtils.timestampStrToFormatDate("yyyy.MM.dd", medalInfo.getObtainTime()) + "获得");
        //点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Instrumentation brackets the handler, and the click is tracked before the
                // listener is called.
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (mOnMedalClick != null) {
                    // Passes the position captured at bind time and the live adapter list.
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
        private ImageView mIvMaxLevelMedal;
        private TextView mTvMaxLevelMedalName,mTvMaxLevelMedalTime;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvMaxLevelMedal = itemView.findViewById(R.id.iv_max_level_medal);
            mTvMaxLevelMedalName = itemView.findViewById(R.id.tv_max_level_medal_name);
            mTvMaxLevelMedalTime = itemView.findViewById(R.id.tv_max_level_medal_time);
        }
    }
}
