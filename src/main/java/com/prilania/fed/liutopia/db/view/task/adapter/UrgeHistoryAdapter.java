/*
 * Lists urge records, each with its urge time, its frequency and a nested list of follow-up
 * entries. For each row with follow-ups, binding builds a fresh UrgeHistoryFollowAdapter and a
 * vertical layout manager and attaches them to the row's inner RecyclerView. Rows without
 * follow-ups hide that inner list. mContext is taken from the parent on holder creation and reused
 * for the inner layout managers.
 */
package com.prilania.fed.liutopia.db.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskUrgeRes;

import java.util.ArrayList;
import java.util.List;

public class UrgeHistoryAdapter extends RecyclerView.Adapter<UrgeHistoryAdapter.MyViewHolder> {

    private List<DbTaskUrgeRes> mDataList;
    private Context mContext;
    /**
     * Points only to the inner adapter from the most recent bind; each row's inner list keeps its
     * own instance.
     */
    private UrgeHistoryFollowAdapter mUrgeHistoryFollowAdapter;

    public UrgeHistoryAdapter() {
        this.mDataList = new ArrayList<>();
    }

    /**
     * An empty input returns before clearing, so the old rows stay on screen instead of being
     * wiped.
     */
    public void clearData(List<DbTaskUrgeRes> urgeList) {
        if (CheckUtils.isEmpty(urgeList)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(urgeList);
        notifyDataSetChanged();
    }

    public void addAllData(List<DbTaskUrgeRes> urgeList) {
        if (CheckUtils.isEmpty(urgeList)) {
            return;
        }
        mDataList.addAll(urgeList);
        // Only the new tail is reported: with 3 rows and 2 added, positions 3 and 4 are inserted.
        notifyItemRangeInserted(mDataList.size() - urgeList.size(), urgeList.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_urge_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        DbTaskUrgeRes dbTaskUrgeRes = mDataList.get(position);
        holder.mTvUrgeTime.setText(dbTaskUrgeRes.getUrgeTime());
        // The rate is shown as once per that many days, e.g. a rate of 3 gives 1次/3天.
        holder.mTvUrgeFrequency.setText("1次/" + dbTaskUrgeRes.getUrgeRate() + "天");

        // 跟进记录为空隐藏recycleview
        if (CheckUtils.isEmpty(dbTaskUrgeRes.getFollowVoList())) {
            holder.mRvFollowUp.setVisibility(View.GONE);
        } else {
            holder.mRvFollowUp.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are made on every bind, so a recycled row never
            // shows follow-ups left over from its previous record.
            mUrgeHistoryFollowAdapter = new UrgeHistoryFollowAdapter();
            mUrgeHistoryFollowAdapter.clearData(dbTaskUrgeRes.getFollowVoList());
            holder.mRvFollowUp.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            holder.mRvFollowUp.setAdapter(mUrgeHistoryFollowAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvUrgeTime;
        private TextView mTvUrgeFrequency;
        private RecyclerView mRvFollowUp;
        private ImageView mIvTaskProcess;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvUrgeTime = (TextView) itemView.findViewById(R.id.tv_urge_time);             // 催办时间
            mTvUrgeFrequency = (TextView) itemView.findViewById(R.id.tv_urge_frequency);         // 催办频次
            mRvFollowUp = (RecyclerView) itemView.findViewById(R.id.rv_follow_up);           // 跟进记录
            mIvTaskProcess = (ImageView) itemView.findViewById(R.id.iv_task_process);           // 任务流程
        }
    }

}
