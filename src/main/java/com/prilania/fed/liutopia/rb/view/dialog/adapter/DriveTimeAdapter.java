/*
 * Draws a day grid of fourteen hourly rows starting at 09:00, each split into two half-hour cells,
 * and lets the user pick a time range by tapping cells. Tap handlers update the range strings
 * mFirstTime and mLastTime. changeData then turns those strings into row indices and minutes,
 * shows the range in a bubble above the tapped cell and redraws every row. onBindViewHolder paints
 * the range from those indices, then disables and grays out any cell overlapped by a drive in
 * mDataLists. Each accepted selection is passed to the OnItemSelectIndex listener together with
 * the adapter's index.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.react.bean.DriveDetailsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.bubbleBar.BubblePopupWindow;

import java.util.Date;
import java.util.List;

public class DriveTimeAdapter extends RecyclerView.Adapter<DriveTimeAdapter.MyViewHolder> {

    private List<DriveDetailsRes> mDataLists;
    private Context mContext;
    /**
     * Passed back unchanged in every selectIndex call.
     */
    private int mIndex = -1;
    private OnItemSelectIndex mOnItemSelectIndex;
    /**
     * The range bounds as "HH:mm" strings. mLastTime may be empty while a start exists.
     */
    private String mFirstTime, mLastTime;
    /**
     * Derived from the range strings in changeData. mFirstIndex and mLastIndex are row positions
     * (the hour minus 9), and mFirst and mLast are minutes. All four stay -1 while no range is
     * set. For 10:30–12:00 they become 1, 30, 3 and 0.
     */
    private int mFirst = -1, mLast = -1, mFirstIndex = -1, mLastIndex = -1;
    /**
     * initPopup rebuilds these in each onCreateViewHolder call, so they hold the popup from the
     * most recently created row.
     */
    private BubblePopupWindow mBubblePopupWindow;
    private TextView mTvBubbleContent;

    /**
     * The listener is called on every accepted tap without a null check, so it must not be null.
     */
    public DriveTimeAdapter(int index, OnItemSelectIndex mOnItemSelectIndex, List<DriveDetailsRes> dataLists) {

        this.mIndex = index;
        this.mOnItemSelectIndex = mOnItemSelectIndex;
        this.mDataLists = dataLists;
    }

    /**
     * Setting a time here neither updates the derived indices nor refreshes the grid. The grid
     * reflects it only after the next changeData.
     */
    public void setFirstTime(String firstTime) {
        mFirstTime = firstTime;
    }

    public void setLastTime(String lastTime) {
        mLastTime = lastTime;
    }

    public String getFirstTime() {
        return mFirstTime;
    }

    public String getLastTime() {
        return mLastTime;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_drive_time, parent, false);

        initPopup();

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // Position 0 is written out in full. Other rows rely on int addition happening before
        // string concatenation, so position 4 gives 4 + 9 = 13 and the label "13:00".
        holder.mTvTime.setText(position == 0 ? "09:00" : position + 9 + ":00");
        holder.mSegmentationOne.setVisibility((position == 0 || position == 7) ? View.GONE : View.VISIBLE);
        // Every bind first resets both cells and both separators to gray and white, since a
        // recycled row may carry an old highlight.
        holder.mViewTwo.setBackgroundResource(R.drawable.bg_gray_ccccd9_corner_4);
        holder.mViewOne.setBackgroundResource(R.drawable.bg_gray_ccccd9_corner_4);

        holder.mSegmentationtwo.setBackgroundColor(Color.WHITE);
        holder.mSegmentationOne.setBackgroundColor(Color.WHITE);

        // On the start row, a range starting at :30 highlights only the second cell, rounded on
        // the left. A :00 start highlights the first cell. It also highlights the second cell if
        // the range ends at the next hour's :00 (rounded on the right) or continues into later
        // rows (square).
        if (mFirstIndex >= 0) { // 开始位置 设置
            if (position == mFirstIndex) {
                if (mFirst > 0) {
                    holder.mViewTwo.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_left_4);
                    holder.mViewOne.setBackgroundResource(R.drawable.bg_gray_ccccd9_corner_4);
                    holder.mSegmentationtwo.setBackgroundColor(Color.WHITE);
                    holder.mSegmentationOne.setBackgroundColor(Color.WHITE);
                } else {
                    // Covers a range of HH:00 to (HH+1):00. For example, 10:00–11:00 gives
                    // mFirstIndex 1, mLastIndex 2 and mLast 0.
                    if (mLast == 0 && mLastIndex > 0 && mLastIndex - 1 == mFirstIndex) {
                        holder.mViewTwo.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_right_4);
                        holder.mViewOne.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_left_4);
                        holder.mSegmentationtwo.setBackgroundColor(Color.parseColor("#3855EE"));
                        holder.mSegmentationOne.setBackgroundColor(Color.WHITE);
                    } else {
                        if (mLastIndex > mFirstIndex && mFirst == 0) {
                            holder.mViewTwo.setBackgroundColor(Color.parseColor("#3855EE"));
                            holder.mViewOne.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_left_4);
                            holder.mSegmentationtwo.setBackgroundColor(Color.parseColor("#3855EE"));
                            holder.mSegmentationOne.setBackgroundColor(Color.WHITE);
                        } else {

                            // This is the remaining :00 case, where the range ends inside this row
                            // at :30, so the second cell stays gray.
                            holder.mViewTwo.setBackgroundResource(R.drawable.bg_gray_ccccd9_corner_4);
                            holder.mViewOne.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_left_4);
                            holder.mSegmentationtwo.setBackgroundColor(Color.parseColor("#3855EE"));
                            holder.mSegmentationOne.setBackgroundColor(Color.WHITE);
                        }
                    }
                }
            } else if (position > mFirstIndex && position < mLastIndex && mLastIndex - 1 > mFirstIndex) {

                // Rows strictly between the start row and end row are fully blue. The condition
                // mLastIndex - 1 > mFirstIndex skips this branch when the two rows are adjacent.
                // In the 10:30–12:00 example, row 2 lands here, and because mLast is 0 and it is
                // the row just before the end row, its second cell is rounded on the right.
                if (mLast == 0 && mLastIndex - 1 == position) {
                    holder.mViewTwo.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_right_4);
                } else {
                    holder.mViewTwo.setBackgroundColor(Color.parseColor("#3855EE"));
                }

                holder.mViewOne.setBackgroundColor(Color.parseColor("#3855EE"));
                holder.mSegmentationtwo.setBackgroundColor(Color.parseColor("#3855EE"));
                holder.mSegmentationOne.setBackgroundColor(Color.parseColor("#3855EE"));
            } else if (position == mLastIndex && mLast > 0) {
                // The end row is painted only when the range ends at :30, which highlights its
                // first cell rounded on the right. An end at :00 leaves the end row untouched.
                holder.mViewTwo.setBackgroundResource(R.drawable.bg_gray_ccccd9_corner_4);
                holder.mViewOne.setBackgroundResource(R.drawable.bg_blue_3855ee_corner_right_4);
                holder.mSegmentationtwo.setBackgroundColor(Color.WHITE);
                holder.mSegmentationOne.setBackgroundColor(Color.parseColor("#3855EE"));
            }
        }

        // On a first-cell tap, the range restarts as HH:00–HH:30 of this row if there is no start
        // yet or if initNoSelect finds a drive start in the candidate range. Otherwise, if
        // compareDate accepts HH:30 against the start, the tap moves the end to HH:30. If it does
        // not, the range restarts here as well.
        holder.mViewOne.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);

            if (!CheckUtils.isEmpty(mFirstTime)) {
                if (!initNoSelect(position + 9, 30)) {

                    String time = timeFormat(position + 9) + ":30";
                    if (DateUtils.compareDate(time, mFirstTime)) {
                        mLastTime = time;
                        // changeData runs before the listener, so the derived indices and the
                        // bubble already match the times being reported.
                        changeData(holder, v);
                        mOnItemSelectIndex.selectIndex(mIndex, mFirstTime, mLastTime);
                    } else {

                        mFirstTime = timeFormat(position + 9) + ":" + "00";
                        mLastTime = timeFormat(position + 9) + ":" + "30";
                        changeData(holder, v);
                        mOnItemSelectIndex.selectIndex(mIndex, mFirstTime, mLastTime);
                    }

                } else {

                    mFirstTime = timeFormat(position + 9) + ":" + "00";
                    mLastTime = timeFormat(position + 9) + ":" + "30";
                    changeData(holder, v);
                    mOnItemSelectIndex.selectIndex(mIndex, mFirstTime, mLastTime);
                }
            } else {
                mFirstTime = timeFormat(position + 9) + ":" + "00";
                mLastTime = timeFormat(position + 9) + ":" + "30";
                changeData(holder, v);
                mOnItemSelectIndex.selectIndex(mIndex, mFirstTime, mLastTime);
            }
        });

        // A second-cell tap follows the same rules using the half hour HH:30–(HH+1):00. For
        // example, position 13 gives 22:30–23:00.
        holder.mViewTwo.setOnClickListener(v -> {

            FedDataAutoTrackHelper.fedTrackViewOnClick(v);

            if (!CheckUtils.isEmpty(mFirstTime)) {
                if (!initNoSelect(position + 10, 0)) {
                    String time = timeFormat(position + 10) + ":00";
                    if (DateUtils.compareDate(time, mFirstTime)) {
                        mLastTime = time;
                        changeData(holder, v);
                        mOnItemSelectIndex.selectIndex(mIndex, mFirstTime, mLastTime);
                    } else {

                        mFirstTime = timeFormat(position + 9) + ":" + "30";
                        mLastTime = timeFormat(position + 10) + ":" + "00";
                        changeData(holder, v);
                        mOnItemSelectIndex.selectIndex(mIndex, mFirstTime, mLastTime);
                    }
                } else {
                    mFirstTime = timeFormat(position + 9) + ":" + "30";
                    mLastTime = timeFormat(position + 10) + ":" + "00";
                    changeData(holder, v);
                    mOnItemSelectIndex.selectIndex(mIndex, mFirstTime, mLastTime);
                }
            } else {
                mFirstTime = timeFormat(position + 9) + ":" + "30";
                mLastTime = timeFormat(position + 10) + ":" + "00";
                changeData(holder, v);
                mOnItemSelectIndex.selectIndex(mIndex, mFirstTime, mLastTime);
            }
        });

        // Runs after the listeners are attached so it can remove them from cells covered by a
        // drive, and after the highlight so the booked gray overrides it. Begin and end times are
        // epoch milliseconds parsed with Long.parseLong, and Date reads their hours in the
        // device's default time zone.
        if (!CheckUtils.isEmpty(mDataLists)) {
            for (DriveDetailsRes driveDetailsRes : mDataLists) {

                Date startDate = new Date(Long.parseLong(driveDetailsRes.getBeginTime()));
                Date endDate = new Date(Long.parseLong(driveDetailsRes.getEndTime()));

                // When a drive covers this row's hour and runs past it, the second cell is
                // blocked. The first cell is blocked too, unless the drive starts at :30 within
                // this hour. For a drive from 10:30 to 12:00, row 10 blocks only its second cell
                // and row 11 blocks both.
                if (startDate.getHours() <= position + 9 && endDate.getHours() > position + 9) {
                    holder.mViewTwo.setOnClickListener(null);
                    holder.mViewTwo.setBackgroundResource(R.drawable.bg_gray_f6f6f8_corner_4);
                    if (startDate.getHours() < position + 9 || startDate.getMinutes() == 0) {
                        holder.mViewOne.setOnClickListener(null);
                        holder.mViewOne.setBackgroundResource(R.drawable.bg_gray_f6f6f8_corner_4);
                    }
                } else if (endDate.getHours() == position + 9) {
                    // When a drive ends within this hour, the first cell is blocked if the drive
                    // ends after :00 and started before this hour's :30. The second cell is
                    // blocked if the drive ends after :30. A drive ending at 12:00 blocks nothing
                    // in row 12.
                    if (endDate.getMinutes() > 0 && (startDate.getHours() < position + 9 || startDate.getMinutes() < 30)) {
                        holder.mViewOne.setOnClickListener(null);
                        holder.mViewOne.setBackgroundResource(R.drawable.bg_gray_f6f6f8_corner_4);
                    }
                    if (endDate.getMinutes() > 30) {
                        holder.mViewTwo.setOnClickListener(null);
                        holder.mViewTwo.setBackgroundResource(R.drawable.bg_gray_f6f6f8_corner_4);
                    }

                }
            }
        }
    }

    @Override
    public int getItemCount() {

        // Fixed at fourteen rows, 09:00 through 22:00, regardless of the data.
        return 14;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvTime;
        private View mSegmentationOne, mSegmentationtwo;
        private View mViewOne, mViewTwo;


        public MyViewHolder(View itemView) {
            super(itemView);

            mSegmentationOne = itemView.findViewById(R.id.drive_time_3);
            mSegmentationtwo = itemView.findViewById(R.id.drive_time_1);
            mViewOne = itemView.findViewById(R.id.drive_time_0);
            mViewTwo = itemView.findViewById(R.id.drive_time_2);
            mTvTime = itemView.findViewById(R.id.tv_drive_time_one);
        }

    }

    /**
     * Zero-pads to two digits, so 9 becomes "09", which matches the "HH:mm" strings that
     * changeData splits.
     */
    private String timeFormat(int time) {

        return String.format("%02d", time);
    }

    /**
     * Re-derives the markers by splitting each time on ':' and subtracting 9 from the hour, so
     * "10:30" gives row 1 and minute 30. The clicked view v anchors the bubble, which is shown
     * above it.
     */
    private void changeData(MyViewHolder holder, View v) {
        mBubblePopupWindow.dismiss();
        // An empty start clears all four markers and shows no bubble, but the grid still
        // refreshes.
        if (CheckUtils.isEmpty(mFirstTime)) {
            mFirstIndex = mFirst = mLastIndex = mLast = -1;
        } else {
            mFirstIndex = Integer.parseInt(mFirstTime.split(":")[0]) - 9;
            mFirst = Integer.parseInt(mFirstTime.split(":")[1]);

            if (!CheckUtils.isEmpty(mLastTime)) {
                mLastIndex = Integer.parseInt(mLastTime.split(":")[0]) - 9;
                mLast = Integer.parseInt(mLastTime.split(":")[1]);
            } else {
                mLastIndex = mLast = -1;
            }


            mTvBubbleContent.setText(mFirstTime + "~" + mLastTime);
            mBubblePopupWindow.show(v, Gravity.TOP, 0.0F, 24);
        }
        notifyDataSetChanged();
    }


    public interface OnItemSelectIndex {

        void selectIndex(int index, String firstTime, String lastTime);

    }

    /**
     * Returns true when DateUtils.isCurrentInTimeScope places any drive's begin time, formatted as
     * hour:minute, within the scope between the current start (mFirstIndex + 9, mFirst) and the
     * candidate end. The loop stops at the first match. A null or empty drive list returns false.
     */
    private boolean initNoSelect(int startIndex, int startMinutes) {


        boolean isNoSelectIndex = false;
        if (!CheckUtils.isEmpty(mDataLists)) {
            for (DriveDetailsRes driveDetailsRes : mDataLists) {

                Date startDate = new Date(Long.parseLong(driveDetailsRes.getBeginTime()));

                if (DateUtils.isCurrentInTimeScope(mFirstIndex + 9, mFirst, startIndex, startMinutes, startDate.getHours() + ":" + startDate.getMinutes())) {
                    isNoSelectIndex = true;
                    break;
                }
            }
        }
        return isNoSelectIndex;
    }

    /**
     * Builds a bubble popup with a transparent background that is outside-touchable and does not
     * take focus. Its text view is kept so changeData can show the range text.
     */
    private void initPopup() {

        mBubblePopupWindow = new BubblePopupWindow(mContext);

        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popup_view, null);
        mTvBubbleContent = contentView.findViewById(R.id.tvContent);

        mBubblePopupWindow.setBubbleView(contentView);
        mBubblePopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBubblePopupWindow.setOutsideTouchable(true);
        mBubblePopupWindow.setFocusable(false);

    }

}
