/*
 * Renders a fixed grid of 19 half-hour parking slots from 9:00 for one vehicle and lets the user
 * pick a start and end slot by tapping. A slot with a creating user is occupied, and tapping it
 * only shows a dialog with that user's name. Each accepted tap updates the start and end codes,
 * changeData turns those codes into grid positions and redraws the grid, and the bind step
 * highlights the start, the end and everything between them. Every change is reported through
 * OnItemSelectIndex together with the row index given to the constructor.
 */
package com.prilania.fed.liutopia.db.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.ParkingTimeRes;
import com.prilania.fed.liutopia.db.utils.DateUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.dialog.CurrentDialog;

import java.util.List;

public class ParkingTimeAdapter extends RecyclerView.Adapter<ParkingTimeAdapter.MyViewHolder> {
    private int mFirst = -1;
    private int mLast = -1;
    /**
     * Grid positions of the selected start and end slots, or -1 when nothing is selected; they
     * drive the highlighting in onBindViewHolder.
     */
    private int mFirstIndex = -1;
    private int mLastIndex = -1;
    private String mFirstTime, mLastTime;
    private Context mContext;
    private OnItemSelectIndex mOnItemSelectIndex;
    /**
     * Row index of this grid in the owning list, sent back unchanged in every selectIndex call.
     */
    private int mIndex = -1;
    /**
     * Usage entries looked up by position; getItemCount is fixed at 19, so the list must hold at
     * least 19 entries.
     */
    private List<ParkingTimeRes> mDataLists;

    public ParkingTimeAdapter(int index, OnItemSelectIndex mOnItemSelectIndex, List<ParkingTimeRes> mDataLists) {
        this.mIndex = index;
        this.mOnItemSelectIndex = mOnItemSelectIndex;
        this.mDataLists = mDataLists;
    }

    public void setFirstTime(String firstTime) {
        this.mFirstTime = firstTime;
    }

    public void setLastTime(String lastTime) {
        this.mLastTime = lastTime;
    }

    public String getFirstTime() {
        return mFirstTime;
    }

    public String getLastTime() {
        return mLastTime;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_parking_time, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ParkingTimeRes bean = mDataLists.get(position);

        // A code is a one-letter prefix plus the hour; "a" marks the full hour, anything else half past
        holder.mTvTime.setText(bean.getCode().substring(1) + (bean.getCode().substring(0, 1)
                .equals("a") ? ":00" : ":30"));
        // Base colour is gray for free slots and yellow for slots that already have a creating
        // user; the selection highlight below may then override it.
        holder.mViewOne.setBackgroundResource(CheckUtils.isEmpty(bean.getCreateUser())
                ? R.drawable.bg_gray_f3f5fa_corner_4 : R.drawable.bg_yellow_fac16d_corner_4);
        // Highlights the start, the end and the positions strictly between them. The middle case
        // needs at least one slot between start and end, so with start 2 and end 5 the positions 2
        // through 5 all turn blue.
        if (mFirstIndex >= 0) {
            if (position == mFirstIndex) {
                holder.mViewOne.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_4);
            } else if (position > mFirstIndex && position < mLastIndex && mLastIndex - 1 > mFirstIndex) {
                holder.mViewOne.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_4);
            } else if (position == mLastIndex) {
                holder.mViewOne.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_4);
            }
        }
        // Each bind installs a new listener that captures the entry at this position.
        holder.mViewOne.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            // Occupied slots cannot be chosen: the dialog names the user, and nothing changes or
            // is reported.
            if (!CheckUtils.isEmpty(bean.getCreateUser())) {
                CurrentDialog.showDialog(mContext, mContext.getResources().getString(R.string.occupy_title),
                        bean.getCreateUserName(), mContext.getResources().getString(R.string.confirm), null);
                return;
            }

            // With no start yet, the tapped slot becomes a one-slot range. If initNoSelect finds
            // an occupied slot, or DateUtils.compareParkingDate(tapped, start) returns false, the
            // selection restarts at the tapped slot. Otherwise the start is kept and the tapped
            // slot becomes the new end.
            if (CheckUtils.isEmpty(mFirstTime)) {
                mFirstTime = bean.getCode();
                mLastTime = bean.getCode();
            } else if (initNoSelect(bean.getCode())) {
                mFirstTime = bean.getCode();
                mLastTime = bean.getCode();
            } else {
                if (DateUtils.compareParkingDate(bean.getCode(), mFirstTime)) {
                    mLastTime = bean.getCode();
                } else {
                    mFirstTime = bean.getCode();
                    mLastTime = bean.getCode();
                }
            }
            // The grid is redrawn from the updated codes first; the same codes are then reported
            // with this grid's row index.
            changeData(holder, view);
            mOnItemSelectIndex.selectIndex(mIndex, mFirstTime, mLastTime);
        });
    }

    private String timeFormat(int time) {
        return String.format("%02d", time);
    }

    private void changeData(MyViewHolder holder, View view) {
        if (CheckUtils.isEmpty(mFirstTime)) {
            mFirstIndex = -1;
            mFirst = -1;
            mLastIndex = -1;
            mLast = -1;
        } else {
            // Converts a code to a grid position. Hours are counted from 9 and each hour spans two
            // slots, with one added for a non-"a" prefix; "b10" gives (10 - 9) * 2 + 1 = 3, and
            // "a9" gives 0.
            int hour = Integer.valueOf(mFirstTime.substring(1)) - 9;
            mFirstIndex = hour * 2 + (mFirstTime.substring(0, 1).equals("a") ? 0 : 1);
            mFirst = mFirstTime.substring(0, 1).equals("a") ? 0 : 30;
            if (!CheckUtils.isEmpty(mLastTime)) {
                hour = Integer.valueOf(mLastTime.substring(1)) - 9;
                mLastIndex = hour * 2 + (mLastTime.substring(0, 1).equals("a") ? 0 : 1);
                mLast = mLastTime.substring(0, 1).equals("a") ? 0 : 30;
            } else {
                mLastIndex = -1;
                mLast = -1;
            }
        }
        // A full redraw is needed because both the old and the new highlighted ranges can change.
        notifyDataSetChanged();
    }

    /**
     * Called only after mFirstTime is known to be non-empty. It returns true when the tapped code
     * is occupied, or when any occupied slot's hour lies strictly between the start hour and the
     * tapped hour. Only whole hours are compared here, and the prefix is ignored.
     */
    private boolean initNoSelect(String currentTime) {
        if (!CheckUtils.isEmpty(mDataLists)) {
            for (ParkingTimeRes parkingTimeRes : mDataLists) {
                if (currentTime.equals(parkingTimeRes.getCode())) {
                    if (!CheckUtils.isEmpty(parkingTimeRes.getCreateUser())) {
                        return true;
                    }
                }
                // Codes must be one prefix character followed by a decimal hour; anything else
                // makes Integer.valueOf throw NumberFormatException.
                int firstTime = Integer.valueOf(mFirstTime.substring(1));
                int currentTimes = Integer.valueOf(currentTime.substring(1));
                int selectTime = Integer.valueOf(parkingTimeRes.getCode().substring(1));
                if (selectTime > firstTime && selectTime < currentTimes
                        && !CheckUtils.isEmpty(parkingTimeRes.getCreateUser())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return 19;// Half-hour slots starting at 9:00
    }

    /**
     * Receives this grid's row index with the current start and end codes after each accepted tap.
     */
    public interface OnItemSelectIndex {
        void selectIndex(int index, String firstTime, String lastTime);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private View mViewOne;
        private TextView mTvTime;

        public MyViewHolder(View view) {
            super(view);
            mViewOne = view.findViewById(R.id.drive_time_0);
            mTvTime = view.findViewById(R.id.tv_drive_time_one);
        }
    }
}
