/*
 * Shows a list of communication records, each with its text, creation time, author name and, when
 * the record carries file URLs, a nested four-column grid of pictures. Callers replace the rows
 * with clearData or append rows with addAllData. Each bind builds a fresh picture adapter from
 * that row's URL list and attaches it to the row's own grid, so rows never share a picture
 * adapter.
 */
package com.prilania.fed.liutopia.db.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.CommunicateRes;
import com.prilania.fed.liutopia.db.view.record.communicate.DbCommunicationPicAdapter;
import com.prilania.fed.liutopia.db.view.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommunicateAdapter extends RecyclerView.Adapter<CommunicateAdapter.MyViewHolder> {

    /**
     * Backing list for every row; it is created here and never reassigned, so the methods below
     * can use it without a null check.
     */
    private List<CommunicateRes> mDataList = new ArrayList<>();
    private Context mContext;
    /**
     * Holds only the picture adapter made by the most recent bind; each row's grid keeps its own
     * instance through setAdapter.
     */
    private DbCommunicationPicAdapter mDbCommunicationPicAdapter;

    public CommunicateAdapter() {
    }

    /**
     * Replaces all rows with the given list. An empty or null list returns early, so the rows
     * already on screen stay instead of being cleared.
     */
    public void clearData(List<CommunicateRes> data) {
        if (CheckUtils.isEmpty(data)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAllData(List<CommunicateRes> data) {
        if (CheckUtils.isEmpty(data)) {
            return;
        }
        mDataList.addAll(data);
        // The new items start right after the old ones: with 10 rows and 5 added, the size becomes
        // 15 and the range starts at 15 - 5 = 10 with a count of 5.
        notifyItemRangeInserted(mDataList.size() - data.size(), data.size());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_communicate, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CommunicateRes bean = mDataList.get(position);
        holder.mTvTaskCommunicateDesc.setText(bean.getContents());
        holder.mTvTaskCommunicateTime.setText(DateUtils.timeStampToDateStr(bean.getCreateTimeLong()));
        holder.mTvTaskCommunicatePerson.setText(bean.getCreateUserName());
        // The grid is hidden for records without files, so a recycled holder does not keep showing
        // a previous record's pictures.
        if (CheckUtils.isEmpty(bean.getFileUrlList())) {
            holder.mRvTaskCommunicate.setVisibility(View.GONE);
        } else {
            holder.mRvTaskCommunicate.setVisibility(View.VISIBLE);
            mDbCommunicationPicAdapter = new DbCommunicationPicAdapter(bean.getFileUrlList());
            holder.mRvTaskCommunicate.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
            // Holders are recycled, so the spacing decoration is added only once per grid; adding
            // it on every bind would stack the spacing.
            if (holder.mRvTaskCommunicate.getItemDecorationCount() == 0) {
                holder.mRvTaskCommunicate.addItemDecoration(new SpaceItemDecoration(4, 1, 0, 1, 0));
            }
            holder.mRvTaskCommunicate.setAdapter(mDbCommunicationPicAdapter);
        }
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTaskCommunicateTime, mTvTaskCommunicatePerson, mTvTaskCommunicateDesc;
        private RecyclerView mRvTaskCommunicate;

        public MyViewHolder(View view) {
            super(view);
            mTvTaskCommunicateTime = view.findViewById(R.id.tv_task_communicate_time);
            mTvTaskCommunicatePerson = view.findViewById(R.id.tv_task_communicate_person);
            mRvTaskCommunicate = view.findViewById(R.id.rv_task_communicate);
            mTvTaskCommunicateDesc = view.findViewById(R.id.tv_task_communicate_desc);
        }
    }
}
