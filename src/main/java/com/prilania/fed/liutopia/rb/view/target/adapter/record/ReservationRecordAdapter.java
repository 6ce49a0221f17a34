/*
 * Feeds a RecyclerView with reservation records, one row per TargetRecordRes, each row showing
 * labelled fields such as customer, reservation and drive times, drive type, store, staff,
 * intention level, follow-up status and communication content. The adapter keeps its own list,
 * which setData replaces and addData extends, and both trigger a full rebind. onCreateViewHolder
 * inflates a row and stores the parent's Context, which getString then uses to resolve every label
 * while binding. Tapping a row records the click for tracking and then asks AccountManager to open
 * that customer's details.
 */
package com.prilania.fed.liutopia.rb.view.target.adapter.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.entity.res.TargetRecordRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ReservationRecordAdapter extends RecyclerView.Adapter<ReservationRecordAdapter.ViewHolder> {

    /**
     * The adapter's own copy of the rows: addAll copies the callers' elements into it, so later
     * adding or removing items in a passed list does not change what is shown until setData or
     * addData is called again.
     */
    private List<TargetRecordRes> mDatas = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and used by getString; it stays null until the
     * first row has been created.
     */
    private Context mContext;

    /**
     * Replaces the whole list; passing null empties it rather than keeping the old rows.
     */
    public void setData(List<TargetRecordRes> data) {
        mDatas.clear();
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows, for example a further page; null adds nothing but still
     * notifies, so the list is rebound unchanged.
     */
    public void addData(List<TargetRecordRes> data) {
        if (data != null) {
            mDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because getString in onBindViewHolder needs resources and the adapter
        // receives no Context anywhere else.
        mContext = parent.getContext();
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_list_reservation_record, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final TargetRecordRes data = mDatas.get(position);

        // Every field is its label resource, a full-width colon and the raw value; by Java string
        // concatenation a null value appears as the text "null".
        holder.mTvReservationName.setText(
                getString(R.string.customer_name) + "："
                        + data.getCustomerName());

        holder.mTvReservationTime.setText(getString(R.string.reserve_time_text) + "："
                + DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm", data.getCreateTime()));

        // The start is formatted with date and time but the end with time only, so a slot reads as
        // start date, start time, a dash, then end time, and the end's date is not shown.
        holder.mTvReservationDriveTime.setText(
                getString(R.string.drive_reserve_time_text) + "："
                        + DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm", data.getBeginTime())
                        + "-"
                        + DateUtils.timestampStrToFormatDate("HH:mm", data.getEndTime())
        );
        holder.mTvReservationType.setText(
                getString(R.string.drive_type_text) + "："
                        +  getDriveType(data.getDrivingType())
        );

        holder.mTvReservationStore.setText(
                getString(R.string.drive_store) + "："
                        + data.getStoreName());

        holder.mTvReservationExpert.setText(
                getString(R.string.drive_expert) + "："
                        + data.getEmployeeName()
        );

        holder.mTvReservationIntentionLevel.setText(
                getString(R.string.intention_level) + "："
                        + data.getTicketIsIntentionDesc()
        );

        holder.mTvReservationStatus.setText(
                getString(R.string.follow_up_state) + "："
                        + data.getFollowStatusDesc()
        );

        holder.mTvReservationRecentTime.setText(getString(R.string.recent_time_text) + "："
                + DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm", data.getDccFollowTime()));

        holder.mTvReservationContent.setText(
                getString(R.string.communication_content) + "："
                        + data.getDccFollowContent()
        );

        // data is the record captured when this row was bound, so the click opens the customer of
        // that row; the click is tracked before navigating.
        holder.itemView.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            AccountManager.getInstance().jumpCustomerDetails(data.getCustomerAccountId());
        });
    }

    @Override
    public int getItemCount() {
        // The count is guarded by CheckUtils.isEmpty before the size is read.
        return CheckUtils.isEmpty(mDatas)? 0 : mDatas.size();
    }


    /**
     * Resolves a string resource through the Context saved in onCreateViewHolder.
     */
    private String getString(int id){
        return mContext.getResources().getString(id);
    }

    // 行程类型 10-到店 20-试驾
    private String getDriveType(String type){
        // A Java switch on a String needs a non-null type, so a null value throws
        // NullPointerException here; every other value that is not one of the two codes, including
        // unknown ones, falls to the default label.
        switch (type){
            case "10":
                return getString(R.string.to_shop);
            case "20":
                return getString(R.string.visit_drive_text);

            default:
                return getString(R.string.outside_activity);
        }
    }

    /**
     * Looks up the ten TextViews once when a row is inflated, so binding only has to set their
     * text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvReservationName, mTvReservationTime, mTvReservationDriveTime, mTvReservationStore,
                mTvReservationExpert, mTvReservationIntentionLevel, mTvReservationRecentTime, mTvReservationStatus,
                mTvReservationContent, mTvReservationType;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvReservationName = itemView.findViewById(R.id.tv_item_reservation_name);
            mTvReservationTime = itemView.findViewById(R.id.tv_item_reservation_time);
            mTvReservationDriveTime = itemView.findViewById(R.id.tv_item_reservation_drive_time);
            mTvReservationStore = itemView.findViewById(R.id.tv_item_reservation_store);
            mTvReservationExpert = itemView.findViewById(R.id.tv_item_reservation_expert);
            mTvReservationIntentionLevel = itemView.findViewById(R.id.tv_item_reservation_intentionLevel);
            mTvReservationRecentTime = itemView.findViewById(R.id.tv_item_reservation_recent_time);
            mTvReservationStatus = itemView.findViewById(R.id.tv_item_reservation_status);
            mTvReservationContent = itemView.findViewById(R.id.tv_item_reservation_content);
            mTvReservationType = itemView.findViewById(R.id.tv_item_reservation_drive_type);
        }
    }
}
