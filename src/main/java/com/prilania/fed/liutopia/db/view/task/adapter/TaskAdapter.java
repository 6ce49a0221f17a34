/*
 * Shows task cards with a type name, state, title, start and end times, and an action button whose
 * label and behaviour depend on the task's button code. The bind step stores a process type on
 * each model, and the button's click listener reads it later to choose between opening the task
 * page and confirming completion through OnTaskItemClick. Tapping the card itself opens the
 * delivery details for the task's bill code. Each click path pairs the instrumentation enter call
 * with an exit call before it returns.
 */
package com.prilania.fed.liutopia.db.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.dialog.CurrentDialog;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends RecyclerView.Adapter<TaskAdapter.MyViewHolder> {

    private Context mContext;
    private List<DbTaskModel> mDataList = new ArrayList<>();
    /**
     * Optional; while it is unset, tapping a finish button does nothing.
     */
    private OnTaskItemClick mOnTaskItemClick;

    /**
     * This always clears first, unlike the other list-loading methods, so an empty or null list
     * leaves the adapter with no rows.
     */
    public void clearData(List<DbTaskModel> data) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if (!CheckUtils.isEmpty(data)) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addAllData(List<DbTaskModel> data) {
        if (CheckUtils.isEmpty(data)) {
            return;
        }
        mDataList.addAll(data);
        // The inserted range starts at the old size: 6 rows plus 2 added gives a start of 8 - 2 =
        // 6.
        notifyItemRangeInserted(mDataList.size() - data.size(), data.size());
    }

    public void setOnTaskItemClick(OnTaskItemClick mOnTaskItemClick) {
        this.mOnTaskItemClick = mOnTaskItemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_task, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DbTaskModel bean = mDataList.get(position);
        holder.mTvItemTaskName.setText(bean.getTaskTypeName());
        holder.mTvItemTaskState.setText(bean.getTaskStateStr());
        holder.mTvItemTaskDesc.setText(bean.getTaskTitle());
        holder.mTvStartTime.setText(DateUtils.timeStampToDateStr(bean.getStartTimeStamp()));
        holder.mTvEndTime.setText(DateUtils.timeStampToDateStr(bean.getFinishTimeStamp()));
        // Reset on every bind because holders are recycled; only the code 20 branch shows this row
        // again.
        holder.mRlFollowUpUrgeTimes.setVisibility(View.GONE);
        // The marker icon is shown only for pool id 2.
        holder.mIvPoolId.setVisibility(bean.getPoolId() == 2 ? View.VISIBLE : View.GONE);

        // The button is hidden for tasks not in effect (isEffected 0) or whose button permission
        // type is "hide"; a missing permission object leaves it visible.
        if (bean.getIsEffected() == 0 || (!CheckUtils.isEmpty(bean.getBtnPermVo()) && bean.getBtnPermVo().getPermType().equals("hide"))) {
            holder.mTvItemTaskProcess.setVisibility(View.GONE);
        } else {
            holder.mTvItemTaskProcess.setVisibility(View.VISIBLE);
            // Maps the button code to a behaviour: 10 sets process type 3 with the check label, 20
            // sets type 0 with the processing label and shows the urge row, 30 sets type 1 with
            // the finish label, and any other code hides the button.
            if (bean.getBtnCode() == 10) {
                bean.setProcessType(3);
                holder.mTvItemTaskProcess.setText(mContext.getResources().getString(R.string.check_task));
            } else if (bean.getBtnCode() == 20) {
                holder.mRlFollowUpUrgeTimes.setVisibility(View.VISIBLE);
                // The urge text is set only when that object is present.
                if (!CheckUtils.isEmpty(bean.getTaskBtnBdVo())) {
                    holder.mTvFolloeUpUrgeTimes.setText(bean.getTaskBtnBdVo().getUrgeDesc());
                }
                holder.mTvItemTaskProcess.setText(mContext.getResources().getString(R.string.task_processing));
                bean.setProcessType(0);
            } else if (bean.getBtnCode() == 30) {
                bean.setProcessType(1);
                holder.mTvItemTaskProcess.setText(mContext.getResources().getString(R.string.finish_text));
            } else {
                holder.mTvItemTaskProcess.setVisibility(View.GONE);
            }
        }
        holder.mTvItemTaskProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // Process types 0 and 3 open the task page; the others ask to finish the task
                if (bean.getProcessType() == 0 || bean.getProcessType() == 3) {
                    // The task id, type name and bill code are passed as parameter1 to parameter3
                    // of the process route.
                    ARouter.getInstance().build("/db/task/process")
                            .withString("parameter1", bean.getTaskId())
                            .withString("parameter2", bean.getTaskTypeName())
                            .withString("parameter3", bean.getBillCode())
                            .navigation();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Without a listener there is nowhere to send the finish request, so the tap ends
                // here.
                if (CheckUtils.isEmpty(mOnTaskItemClick)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                CurrentDialog.showDialog(mContext, mContext.getResources().getString(R.string.prompt),
                        mContext.getResources().getString(R.string.finish_prompt_text), mContext.getResources().getString(R.string.confirm), new CurrentDialog.OnConfirmListener() {
                            @Override
                            public void confirm() {
                                // Runs only after the user confirms; cancel does nothing.
                                mOnTaskItemClick.onFinishTask(bean.getTaskId());
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // A card without a bill code has no details page to open, so the tap is ignored.
                if (CheckUtils.isEmpty(bean.getBillCode())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // The bill code is the only value passed, under "parameter1", to the details
                // route.
                ARouter.getInstance().build("/db/delivery/details")
                        .withString("parameter1", bean.getBillCode())
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    public interface OnTaskItemClick {
        void onFinishTask(String taskId);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvItemTaskName, mTvItemTaskState, mTvItemTaskDesc, mTvStartTime, mTvEndTime, mTvFolloeUpUrgeTimes, mTvItemTaskProcess;
        private RelativeLayout mRlFollowUpUrgeTimes;
        private ImageView mIvPoolId;

        public MyViewHolder(View view) {
            super(view);
            mTvItemTaskName = view.findViewById(R.id.tv_item_task_name);
            mTvItemTaskState = view.findViewById(R.id.tv_item_task_state);
            mTvItemTaskDesc = view.findViewById(R.id.tv_item_task_desc);
            mTvStartTime = view.findViewById(R.id.tv_start_time);
            mTvEndTime = view.findViewById(R.id.tv_end_time);
            mTvFolloeUpUrgeTimes = view.findViewById(R.id.tv_follow_up_urge_times);
            mTvItemTaskProcess = view.findViewById(R.id.tv_item_task_process);
            mRlFollowUpUrgeTimes = view.findViewById(R.id.rl_follow_up_urge_times);
            mIvPoolId = view.findViewById(R.id.iv_pool_id);
        }
    }
}
