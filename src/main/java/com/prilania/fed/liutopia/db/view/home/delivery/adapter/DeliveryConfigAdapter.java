/*
 * Lists filter fields as label-and-checkbox rows and lets the user switch each one on or off,
 * while keeping a count of the rows whose show flag is "1". clearData replaces the whole list and
 * recounts from scratch. Each checkbox click flips the flag on the FilterModel object itself,
 * adjusts the count, hands the full list and the count to the OnDeliveryConfig callback, then
 * redraws that row. The list holds the same FilterModel references the caller passed in, so the
 * caller's objects see every new flag.
 */
package com.prilania.fed.liutopia.db.view.home.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.FilterModel;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class DeliveryConfigAdapter extends RecyclerView.Adapter<DeliveryConfigAdapter.MyViewHolder> {

    /**
     * Optional listener. When it is null, clicks still toggle flags and counts; the change is just
     * not reported.
     */
    private OnDeliveryConfig mOnDeliveryConfig;

    private List<FilterModel> mDataList = new ArrayList<>();

    /**
     * Number of items whose show flag equals "1". clearData sets it and each click keeps it in
     * step, e.g. three shown items followed by one uncheck gives 2.
     */
    private int mShowCount;

    /**
     * Taken from the parent each time a view holder is created and used only to inflate rows.
     */
    private Context mContext;

    /**
     * Replaces the contents rather than only clearing them. It empties the list, copies in the
     * given items (none when the list is null or empty) and recounts shown items from zero, so
     * mShowCount never carries over from the old data.
     */
    public void clearData(List<FilterModel> list) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mShowCount = 0;
        if (!CheckUtils.isEmpty(list)) {
            mDataList.addAll(list);
            for (FilterModel filterModel : mDataList) {
                if ("1".equals(filterModel.getIsShow())) {
                    mShowCount++;
                }
            }
        }
        // A full refresh is needed because both the size and every row may have changed.
        notifyDataSetChanged();
    }

    public void setOnDeliveryConfig(OnDeliveryConfig onDeliveryConfig) {
        mOnDeliveryConfig = onDeliveryConfig;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_config, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final FilterModel filterModel = mDataList.get(position);
        holder.mTvDeliveryConfigName.setText(filterModel.getFieldLabel());
        // Only the literal "1" counts as checked; any other value, null included, shows as
        // unchecked.
        holder.mCbDeliveryConfig.setChecked("1".equals(filterModel.getIsShow()));
        // A new listener is set on every bind and replaces the one from the row's previous item,
        // so a recycled holder acts on its current FilterModel.
        holder.mCbDeliveryConfig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Toggles from the stored flag rather than the checkbox's own state, so the flag
                // and mShowCount stay consistent with the data.
                if ("1".equals(filterModel.getIsShow())) {
                    filterModel.setIsShow("0");
                    mShowCount--;
                } else {
                    filterModel.setIsShow("1");
                    mShowCount++;
                }
                if (mOnDeliveryConfig != null) {
                    // Passes the adapter's own list, so the receiver sees the live objects with
                    // this change already applied.
                    mOnDeliveryConfig.deliveryConfigSelect(mDataList, mShowCount);
                }
                // Rebinds the row so the checkbox shows the flag now stored in the model.
                notifyItemChanged(position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDeliveryConfigName;
        private CheckBox mCbDeliveryConfig;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvDeliveryConfigName = itemView.findViewById(R.id.tv_delivery_config_name);
            mCbDeliveryConfig = itemView.findViewById(R.id.cb_delivery_config);
        }
    }

    /**
     * Called after each toggle with the whole list and the current count of shown items.
     */
    public interface OnDeliveryConfig {
        void deliveryConfigSelect(List<FilterModel> dataList, int showCount);
    }
}
