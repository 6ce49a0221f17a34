/*
 * Holds a list of task records and binds each one to a row showing its state, task type, title,
 * start and finish times, and the assigned employee. setData replaces the whole list and addData
 * appends a page; both redraw every row through notifyDataSetChanged. The context used for strings
 * and colors is captured when a row view is created. RecyclerView always creates a holder before
 * binding it, so the context is set by the time binding reads it.
 */
package com.prilania.fed.liutopia.rb.view.record.task.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.entity.res.TaskRecordRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskRecordAdapter extends RecyclerView.Adapter<TaskRecordAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Incoming lists are copied in with addAll, so later changes to the caller's list do not
     * change the rows here.
     */
    private List<TaskRecordRes> mDatas = new ArrayList<>();


    public void setData(List<TaskRecordRes> mDatas) {
        // Clearing first means a null argument leaves zero rows.
        this.mDatas.clear();
        if (mDatas != null) {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    public void addData(List<TaskRecordRes> mDatas) {
        // A null page appends nothing, yet the rows are still redrawn.
        if (mDatas != null) {
            this.mDatas.addAll(mDatas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the string and color lookups made in onBindViewHolder and setItemData.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_task_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaskRecordRes item = mDatas.get(position);
        // 10.未处理,20.已处理(已完成),30.已关闭,40.已取消
        int taskState = item.getTaskState();
        // A state outside the four cases stays null, which leaves the status text empty.
        String state = null;
        switch (taskState) {
            case 10:
                state = mContext.getString(R.string.undone);
                break;
            case 20:
                state = mContext.getString(R.string.completed);
                break;
            case 30:
                state = mContext.getString(R.string.closed);
                break;
            case 40:
                state = mContext.getString(R.string.canceled);
                break;
            default:
        }
        holder.mTvStatus.setText(state);
        holder.mTvTitle.setText(item.getTaskTypeName());
        holder.mTvContent.setText(item.getTaskTitle());
        // Both times use year-month-day hour:minute, and an empty formatted result is shown as
        // "--" instead.
        String startTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm", item.getStartTime());
        String endTime = DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm", item.getFinishTime());
        holder.mStartTime.setText(TextUtils.isEmpty(startTime) ? "--" : startTime);
        holder.mEndTime.setText(TextUtils.isEmpty(endTime) ? "--" : endTime);
        // The role label comes from a flag read from AccountManager, not from the record, so every
        // row shows the same label.
        String roleLabel = AccountManager.getInstance().isProductExport() ? mContext.getString(R.string.product_expert) : mContext.getString(R.string.telemarketing_expert);
        holder.mTvProductExpert.setText(roleLabel + " | " + item.getEmployeeAccountName());
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Renders key and value in one TextView, with the key in the first color at 12 dip and the
     * value in the second color at 14 dip. For example, key "Start: " (7 chars) with value "09:00"
     * gets spans 0–7 and 7–12.
     */
    private void setItemData(TextView textView, String key, String value) {
        // A null view is skipped; key must be non-null because its length sets the boundary
        // between the two spans.
        if (textView == null) {
            return;
        }
        ForegroundColorSpan colorSpanKey = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.AAAAC0));
        ForegroundColorSpan colorSpanValue = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.black_565682));
        AbsoluteSizeSpan absoluteKey = new AbsoluteSizeSpan(12, true);
        AbsoluteSizeSpan absoluteValue = new AbsoluteSizeSpan(14, true);
        SpannableString spannable = new SpannableString(key + value);
        spannable.setSpan(colorSpanKey, 0, key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(colorSpanValue, key.length(), (key + value).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(absoluteKey, 0, key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(absoluteValue, key.length(), (key + value).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannable);
    }

    /**
     * Looks up the six row text views once per created row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvStatus, mTvTitle, mTvContent, mStartTime, mEndTime, mTvProductExpert;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvStatus = itemView.findViewById(R.id.tv_status);
            mTvTitle = itemView.findViewById(R.id.tv_title);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mStartTime = itemView.findViewById(R.id.tv_start_time);
            mEndTime = itemView.findViewById(R.id.tv_end_time);
            mTvProductExpert = itemView.findViewById(R.id.tv_product_expert);
        }
    }
}
