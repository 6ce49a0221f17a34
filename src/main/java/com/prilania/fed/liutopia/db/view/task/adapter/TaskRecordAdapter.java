/*
 * Lists task records, each showing its type name, state text, title, and start and finish times
 * formatted from timestamps. clearData replaces the whole list. addAllData appends a page and
 * notifies only the inserted range, so existing rows are not rebound. The context is taken from
 * the parent each time a holder is created.
 */
package com.prilania.fed.liutopia.db.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskModel;

import java.util.ArrayList;
import java.util.List;

public class TaskRecordAdapter extends RecyclerView.Adapter<TaskRecordAdapter.MyViewHolder> {

    private Context mContext;
    private List<DbTaskModel> mDataList;

    public TaskRecordAdapter() {
        mDataList = new ArrayList<>();
    }

    /**
     * Empties the list before adding, so an empty input clears the screen rather than keeping the
     * old rows.
     */
    public void clearData(List<DbTaskModel> dbTaskModelList) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if (!CheckUtils.isEmpty(dbTaskModelList)) {
            mDataList.addAll(dbTaskModelList);
        }
        notifyDataSetChanged();
    }

    public void addAllData(List<DbTaskModel> dbTaskModelList) {
        if (CheckUtils.isEmpty(dbTaskModelList)) {
            return;
        }
        mDataList.addAll(dbTaskModelList);
        // The inserted range starts at the old size: with 10 rows and 5 added, the size becomes 15
        // and rows 10 to 14 are reported.
        notifyItemRangeInserted(mDataList.size() - dbTaskModelList.size(), dbTaskModelList.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        DbTaskModel dbTaskModel = mDataList.get(position);
        holder.mTvItemTaskName.setText(dbTaskModel.getTaskTypeName());
        holder.mTvItemTaskState.setText(dbTaskModel.getTaskStateStr());
        holder.mTvItemTaskDesc.setText(dbTaskModel.getTaskTitle());
        // Start and finish are held as timestamps and turned into date strings only for display.
        holder.mTvStartTime.setText(DateUtils.timeStampToDateStr(dbTaskModel.getStartTimeStamp()));
        holder.mTvEndTime.setText(DateUtils.timeStampToDateStr(dbTaskModel.getFinishTimeStamp()));
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Holds the five text views of one record row, looked up once when the row is inflated so
     * binding does no view lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvItemTaskName;
        private TextView mTvItemTaskState;
        private TextView mTvItemTaskDesc;
        private TextView mTvStartTime;
        private TextView mTvEndTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvItemTaskName = (TextView) itemView.findViewById(R.id.tv_item_task_name);         // 任务名称
            mTvItemTaskState = (TextView) itemView.findViewById(R.id.tv_item_task_state);       // 任务状态
            mTvItemTaskDesc = (TextView) itemView.findViewById(R.id.tv_item_task_desc);         // 任务描述
            mTvStartTime = (TextView) itemView.findViewById(R.id.tv_start_time);                // 任务开始时间
            mTvEndTime = (TextView) itemView.findViewById(R.id.tv_end_time);                    // 任务结束时间
        }
    }
}
