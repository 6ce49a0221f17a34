/*
 * Lists medals in a RecyclerView, each row showing the medal image, name, rule description and
 * obtain date. clearData replaces the adapter's own list and refreshes all rows, and
 * onBindViewHolder reads one entry per row. Unlike the other medal adapters, rows have no click
 * listener.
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

import java.util.ArrayList;
import java.util.List;

public class ShareMedalAdapter extends RecyclerView.Adapter<ShareMedalAdapter.MyViewHolder>{


    private Context mContext;
    private List<EmpMedalRes.MedalInfo> mDataList;

    public ShareMedalAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Empties the list, copies in the given medals if there are any, and always calls
     * notifyDataSetChanged, so null input leaves zero rows.
     */
    public void clearData(List<EmpMedalRes.MedalInfo> dataList) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if (!CheckUtils.isEmpty(dataList)) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(mContext).inflate(R.layout.item_share_medal, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        EmpMedalRes.MedalInfo medalInfo = mDataList.get(position);
        // An empty obtain time selects the not-obtained image; otherwise the obtained image is
        // loaded.
        GlideUtils.getInstance().setUrlImage(mContext, CheckUtils.isEmpty(medalInfo.getObtainTime()) ? medalInfo.getNotObtainImgUrl() : medalInfo.getObtainImgUrl(), holder.mIvMaxLevelMedal);
        holder.mTvMaxLevelMedalName.setText(medalInfo.getMedalName());
        // This text view carries the medal's rule description rather than progress or a date.
        holder.mTvMaxLevelMedalTime.setText(medalInfo.getMedalRuleDesc());
        // Unlike the other adapters, every row gets a date line. It is formatted from the obtain
        // time as yyyy.MM.dd, followed by the word for obtained.
        holder.mTvMedalTime.setText(DateUtils.timestampStrToFormatDate("yyyy.MM.dd", medalInfo.getObtainTime()) + "获得");
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Holds the four row views, found once when the row is inflated, so binding does not search
     * the view tree again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        private ImageView mIvMaxLevelMedal;
        private TextView mTvMaxLevelMedalName,mTvMaxLevelMedalTime,mTvMedalTime;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvMaxLevelMedal = itemView.findViewById(R.id.iv_max_level_medal);
            mTvMaxLevelMedalName = itemView.findViewById(R.id.tv_max_level_medal_name);
            mTvMaxLevelMedalTime = itemView.findViewById(R.id.tv_max_level_medal_time);
            mTvMedalTime = itemView.findViewById(R.id.tv_medal_time);
        }
    }
}
