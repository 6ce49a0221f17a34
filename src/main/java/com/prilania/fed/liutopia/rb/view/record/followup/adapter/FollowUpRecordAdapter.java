/*
 * Binds follow-up records to list rows and forwards taps on a row's audio area to a listener. The
 * fragment replaces the rows with setData for a first page and appends with addData for later
 * pages, and both redraw the whole list. Each bound row maps its intention level and follow status
 * through config lookups and formats its timestamps. Where a field is empty, the row shows a
 * placeholder.
 */
package com.prilania.fed.liutopia.rb.view.record.followup.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.config.FollowUpConfig;
import com.prilania.fed.liutopia.rb.model.entity.res.FollowUpRecordRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class FollowUpRecordAdapter extends RecyclerView.Adapter<FollowUpRecordAdapter.ViewHolder> {

    private List<FollowUpRecordRes> mDatas = new ArrayList<>();
    private Context mContext;

    private OnFollowUpRecordClick mOnFollowUpRecordClick;

    /**
     * The list is cleared before copying, so a null list leaves the adapter empty. The elements
     * are copied into mDatas, so later changes to the caller's list don't show here.
     */
    public void setData(List<FollowUpRecordRes> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows. A null list adds nothing but still triggers a redraw.
     */
    public void addData(List<FollowUpRecordRes> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnFollowUpRecordClick(OnFollowUpRecordClick onFollowUpRecordClick) {
        mOnFollowUpRecordClick = onFollowUpRecordClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent each time a row is inflated.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_follow_up_record, parent, false);
        return new FollowUpRecordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FollowUpRecordRes followUpRecordRes = mDatas.get(position);
        // An intention level missing from the config map shows "---" instead of a blank label.
        String levelName = FollowUpConfig.INTENT_LEVEL_CONFIG.get(followUpRecordRes.getIntentionLevel());
        String label = TextUtils.isEmpty(levelName) ? "---" : levelName;
        holder.mTvLabel.setText(label);
        // Records without a call id keep the audio area's space but hide it. Rows stay aligned,
        // and the invisible area receives no taps.
        holder.mLlAudioPlay.setVisibility(CheckUtils.isEmpty(followUpRecordRes.getCallId()) ? View.INVISIBLE : View.VISIBLE);
        holder.mTvDescription.setText(followUpRecordRes.getFollowContent());
        holder.mTvStatus.setText(FollowUpConfig.ALL_FOLLOW_STATUS_CONFIG.get(followUpRecordRes.getFollowStatus()));
        // An empty appointment time or closed task name shows the no string resource instead of a
        // formatted or empty value.
        if (TextUtils.isEmpty(followUpRecordRes.getAppointmentTime())) {
            holder.mTvNextAppointmentTime.setText(R.string.no);
        } else {
            holder.mTvNextAppointmentTime.setText(DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm", followUpRecordRes.getAppointmentTime()));
        }
        // Both times are timestamp strings, formatted as year-month-day hours:minutes.
        holder.mTvFollowUpTime.setText(DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm", followUpRecordRes.getFollowTime()));
        holder.mTvProductExpert.setText(followUpRecordRes.getCreateUsername());
        if (TextUtils.isEmpty(followUpRecordRes.getClosedTaskName())) {
            holder.mClosedTask.setText(R.string.no);
        } else {
            holder.mClosedTask.setText(followUpRecordRes.getClosedTaskName());
        }
        // A new listener is set on each bind so that it captures this row's record. The
        // instrumentation enter call is matched by an exit on both return paths.
        holder.mLlAudioPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Without a registered listener, the tap is only tracked.
                if (CheckUtils.isEmpty(mOnFollowUpRecordClick)){
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mOnFollowUpRecordClick.onPlayMusic(followUpRecordRes.getCallId());
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Looks up each row's child views once when the row is inflated, so binding only sets values.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvLabel;
        LinearLayout mLlLabel;
        TextView mTvStatus;
        TextView mTvTitle;
        TextView mTvDescription;
        TextView mTvProductExpert;
        TextView mTvNextAppointmentTime;
        TextView mTvFollowUpTime;
        TextView mClosedTask;
        LinearLayout mLlAudioPlay;

        public ViewHolder(View view) {
            super(view);

            mTvLabel = view.findViewById(R.id.tv_label);
            mLlLabel = view.findViewById(R.id.ll_label);
            mTvStatus = view.findViewById(R.id.tv_status);
            mTvTitle = view.findViewById(R.id.tv_title);
            mTvDescription = view.findViewById(R.id.tv_description);
            mTvProductExpert = view.findViewById(R.id.tv_product_expert);
            mTvNextAppointmentTime = view.findViewById(R.id.tv_next_appointment_time);
            mTvFollowUpTime = view.findViewById(R.id.tv_follow_up_time);
            mClosedTask = view.findViewById(R.id.tv_closed_task);
            mLlAudioPlay = view.findViewById(R.id.ll_audio_play);
        }
    }

    /**
     * Implemented by the fragment, which opens the audio dialog for the given call id.
     */
    public interface OnFollowUpRecordClick {
        void onPlayMusic(String callId);
    }
}
