/*
 * Renders a customer's trajectory records as a striped list of timestamped action lines, with a
 * play control on audio entries. The adapter keeps its own copy of the rows: setData replaces them
 * and addData extends them. Each bind formats one record, and a tap on the play control hands the
 * record's business id to the OnUserPlayMusic callback given at construction.
 */
package com.prilania.fed.liutopia.rb.view.record.usertrajectory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.UserTrajectoryRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class UserTrajectoryRecordAdapter extends RecyclerView.Adapter<UserTrajectoryRecordAdapter.MyViewHolder> {

    /**
     * Action code that marks a record as audio; only such records with a non-empty record id show
     * the play control.
     */
    private static final String AUDIO = "AUDIO";
    private Context mContext;
    private List<UserTrajectoryRes> mDataLists;
    private OnUserPlayMusic mOnUserPlayMusic;


    /**
     * Implemented by a host to play the audio behind a record; the adapter passes the record's
     * business id, not its record id.
     */
    public interface OnUserPlayMusic {
        void onPlay(String id);
    }


    public UserTrajectoryRecordAdapter(Context context, OnUserPlayMusic onUserPlayMusic) {
        this.mContext = context;
        this.mOnUserPlayMusic = onUserPlayMusic;
        mDataLists = new ArrayList<>();
    }

    /**
     * Clears before copying, so a null list leaves the adapter empty rather than keeping the old
     * rows.
     */
    public void setData(List<UserTrajectoryRes> results) {
        mDataLists.clear();
        if (results != null) {
            mDataLists.addAll(results);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows; a null list adds nothing but still triggers a full redraw.
     */
    public void addData(List<UserTrajectoryRes> results) {
        if (results != null) {
            mDataLists.addAll(results);
        }
        notifyDataSetChanged();
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_trajectory_record, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        final UserTrajectoryRes userTrajectoryRes = mDataLists.get(position);
        // Row text is the occurrence time reformatted to "yyyy-MM-dd HH:mm", a space, then the
        // action name.
        myViewHolder.mTvUserTrajectoryContent.setText(DateUtils.getDateFormatStr(DateUtils.dealDateFormat(userTrajectoryRes.getOccurredAt()), "yyyy-MM-dd HH:mm") + " " + userTrajectoryRes.getActionName());
        // Even positions get white and odd ones F6F6F8, so rows 0, 1, 2 come out white, grey,
        // white.
        myViewHolder.mLlUserTrajectory.setBackgroundColor(position % 2 == 0 ? mContext.getResources().getColor(R.color.white) : mContext.getResources().getColor(R.color.F6F6F8));
        // INVISIBLE rather than GONE keeps the control's space in the row layout.
        myViewHolder.mTvUserTrajectoryOperating.setVisibility(AUDIO.equals(userTrajectoryRes.getActionCode()) && !CheckUtils.isEmpty(userTrajectoryRes.getRecordId()) ? View.VISIBLE : View.INVISIBLE);
        myViewHolder.mTvUserTrajectoryOperating.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            mOnUserPlayMusic.onPlay(userTrajectoryRes.getBusinessId());
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataLists) ? 0 : mDataLists.size();
    }

    /**
     * Holds the three views looked up once per inflated row, so binding does not search the view
     * tree again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvUserTrajectoryContent;
        private LinearLayout mLlUserTrajectory;
        private TextView mTvUserTrajectoryOperating;


        public MyViewHolder(View itemView) {
            super(itemView);
            mLlUserTrajectory = (LinearLayout) itemView.findViewById(R.id.ll_user_trajectory);
            mTvUserTrajectoryContent = (TextView) itemView.findViewById(R.id.tv_user_trajectory_content);
            mTvUserTrajectoryOperating = (TextView) itemView.findViewById(R.id.tv_user_trajectory_operating);
        }
    }
}
