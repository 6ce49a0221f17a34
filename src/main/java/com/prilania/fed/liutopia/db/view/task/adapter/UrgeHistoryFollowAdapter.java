/*
 * Lists the follow-up entries of one urge record, each with its content, time, author name and a
 * grid of photos. Binding builds a new UrgeHistoryFollowPicAdapter from the entry's URL list and
 * shows it in four columns through a staggered grid layout manager. clearData and addAllData work
 * as in the outer adapter: an empty input leaves the current list untouched.
 */
package com.prilania.fed.liutopia.db.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskUrgeRes;
import com.prilania.fed.liutopia.db.view.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class UrgeHistoryFollowAdapter extends RecyclerView.Adapter<UrgeHistoryFollowAdapter.MyViewHolder> {

    private List<DbTaskUrgeRes.DbTaskUrgeFollowUp> mDataList;
    private Context mContext;
    /**
     * Holds only the photo adapter from the latest bind; each row's photo list owns its own
     * instance.
     */
    private UrgeHistoryFollowPicAdapter mUrgeHistoryFollowPicAdapter;

    public UrgeHistoryFollowAdapter() {
        this.mDataList = new ArrayList<>();
    }

    /**
     * Returns early on empty input, so a call with no entries keeps the previous ones;
     * UrgeHistoryAdapter only calls it with a non-empty list.
     */
    public void clearData(List<DbTaskUrgeRes.DbTaskUrgeFollowUp> followUpList) {
        if (CheckUtils.isEmpty(followUpList)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(followUpList);
        notifyDataSetChanged();
    }

    public void addAllData(List<DbTaskUrgeRes.DbTaskUrgeFollowUp> followUpList) {
        if (CheckUtils.isEmpty(followUpList)) {
            return;
        }
        mDataList.addAll(followUpList);
        // The inserted range begins at the previous size, e.g. 4 entries plus 3 new ones report
        // positions 4 to 6.
        notifyItemRangeInserted(mDataList.size() - followUpList.size(), followUpList.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_urge_history_follow, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        DbTaskUrgeRes.DbTaskUrgeFollowUp dbTaskUrgeRes = mDataList.get(position);
        holder.mTvUrgeDesc.setText(dbTaskUrgeRes.getFollowContent());
        holder.mTvFollowUpTime.setText(dbTaskUrgeRes.getFollowTime());
        holder.mTvFollowUpPerson.setText(dbTaskUrgeRes.getCreateUserName());

        // A fresh photo adapter on each bind means a recycled row shows only the current entry's
        // URLs.
        mUrgeHistoryFollowPicAdapter = new UrgeHistoryFollowPicAdapter(dbTaskUrgeRes.getUrlList());
        // The layout manager is also replaced on every bind, with four columns laid out
        // vertically.
        holder.mRvFollowUpPic.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        // 复用的holder已有间距装饰，避免重复添加
        if (holder.mRvFollowUpPic.getItemDecorationCount() == 0) {
            holder.mRvFollowUpPic.addItemDecoration(new SpaceItemDecoration(4, 1, 0, 1, 0));
        }
        holder.mRvFollowUpPic.setAdapter(mUrgeHistoryFollowPicAdapter);
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }


    /**
     * Views of one follow-up row, including the inner RecyclerView that holds its photos.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvUrgeDesc;
        private TextView mTvFollowUpTime;
        private TextView mTvFollowUpPerson;
        private RecyclerView mRvFollowUpPic;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvUrgeDesc = (TextView) itemView.findViewById(R.id.tv_urge_desc);                      // 跟进记录描述
            mTvFollowUpTime = (TextView) itemView.findViewById(R.id.tv_follow_up_time);             // 跟进记录时间
            mTvFollowUpPerson = (TextView) itemView.findViewById(R.id.tv_follow_up_person);         // 跟进人员
            mRvFollowUpPic = (RecyclerView) itemView.findViewById(R.id.rv_follow_up_pic);           // 跟进记录图片
        }
    }

}
