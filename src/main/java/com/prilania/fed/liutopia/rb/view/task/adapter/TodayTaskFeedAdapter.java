/*
 * A RecyclerView adapter that lists tasks, one row per TaskRes, showing the task type, owner,
 * customer name and phone, plus one status label shared by every row. Callers either replace the
 * rows with clearData or append a page of rows with addAllData. Tapping a row opens that
 * customer's details, but only when user info is present.
 */
package com.prilania.fed.liutopia.rb.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TodayTaskFeedAdapter extends RecyclerView.Adapter<TodayTaskFeedAdapter.MyViewHolder> {
    private List<TaskRes> mDataList;
    private Context mContext;
    /**
     * A status text fixed at construction and shown unchanged on every row.
     */
    private String mTypeStr;

    public TodayTaskFeedAdapter(Context context, String typeStr) {
        mContext = context;
        mDataList = new ArrayList<>();
        mTypeStr = typeStr;
    }

    /**
     * Replaces all rows with list. An empty list clears the rows.
     */
    public void clearData(List<TaskRes> list) {
        if (CheckUtils.isEmpty(list)) {
            mDataList.clear();
            notifyDataSetChanged();
            return;
        }
        // This check only skips clearing a list that is already empty; in both branches the rows
        // end up equal to list.
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public void addAllData(List<TaskRes> list) {
        if (CheckUtils.isEmpty(list)) {
            return;
        }
        mDataList.addAll(list);
        // Only the new tail is announced. For example, 10 rows plus 5 new ones gives size 15, so
        // the insert starts at 15 - 5 = 10 and covers 5 rows.
        notifyItemRangeInserted(mDataList.size() - list.size(), list.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_today_task_feed, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final TaskRes res = mDataList.get(position);
        holder.mTvItemState.setText(res.getTaskTypeName());
        holder.mTvOwnerName.setText(res.getTaskOwnerName());
        // The blank text has to be set explicitly, because holders are recycled and would
        // otherwise keep the previous row's customer name.
        if (!CheckUtils.isEmpty(res.getCustomerName())) {
            holder.mTvUserName.setText(res.getCustomerName());
        } else {
            holder.mTvUserName.setText("");
        }
        holder.mTvUserPhone.setText(res.getCustomerPhone());
        holder.mTvOwerStatus.setText(mTypeStr);
        holder.itemView.setOnClickListener(v -> {

            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            // The click is always tracked, but with no user info the tap does nothing more.
            if (CheckUtils.isEmpty(CustomerHelper.getUserInfo())) {
                return;
            }
            AccountManager.getInstance().jumpCustomerDetails(res.getCustomerAccountId());
        });
    }

    @Override
    public int getItemCount() {
        // mDataList is never null here, so an empty list reports 0 rows.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvItemState;
        private TextView mTvOwnerName;
        private TextView mTvUserName;
        private TextView mTvUserPhone;
        private TextView mTvOwerStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvItemState = itemView.findViewById(R.id.tv_item_state);
            mTvOwnerName = itemView.findViewById(R.id.tv_owner_name);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mTvUserPhone = itemView.findViewById(R.id.tv_user_phone);
            mTvOwerStatus = itemView.findViewById(R.id.tv_owner_status);
        }
    }
}
