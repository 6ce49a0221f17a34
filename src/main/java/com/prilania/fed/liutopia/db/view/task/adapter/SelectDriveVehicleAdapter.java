/*
 * Lists vehicles, each with a plate and a nested ParkingTimeAdapter grid built from that vehicle's
 * usage entries, and keeps a single range selection across all rows. The nested grids report taps
 * through selectIndex, which records the row and the start and end codes and then forwards them
 * with the plate to OnItemSelect. Every bind creates a new grid with empty times, so rebinding a
 * row through notifyItemChanged wipes the range shown in it. This is how a previously chosen row
 * is cleared when another row is picked, and how cancelTime resets the view.
 */
package com.prilania.fed.liutopia.db.view.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.StoreCarRes;
import com.prilania.fed.liutopia.db.view.widget.SpaceItemDecoration;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectDriveVehicleAdapter extends RecyclerView.Adapter<SelectDriveVehicleAdapter.MyViewHolder> implements ParkingTimeAdapter.OnItemSelectIndex {
    private Context mContext;
    private List<StoreCarRes> mDataList = new ArrayList<>();
    private String mFirstTime, mLastTime;
    /**
     * Position of the row that holds the current selection, or -1 when there is none.
     */
    private int mIndex = -1;
    private OnItemSelect mOnItemSelect;

    public SelectDriveVehicleAdapter(OnItemSelect mOnItemSelect) {
        this.mOnItemSelect = mOnItemSelect;
    }

    /**
     * Replaces all rows; an empty or null list returns early and leaves the current rows in place.
     */
    public void clearData(List<StoreCarRes> data) {
        if (CheckUtils.isEmpty(data)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(data);
        notifyDataSetChanged();
    }

    public void addAllData(List<StoreCarRes> data) {
        if (CheckUtils.isEmpty(data)) {
            return;
        }
        mDataList.addAll(data);
        // The inserted range starts at the old size: 4 rows plus 3 added gives a start of 7 - 3 =
        // 4.
        notifyItemRangeInserted(mDataList.size() - data.size(), data.size());
    }

    public String getFirstTime() {
        return mFirstTime;
    }

    public String getLastTime() {
        return mLastTime;
    }

    /**
     * The selection is cleared before the old row is rebound, so its fresh grid shows no range,
     * and the listener then gets null times with that row's plate. With no selection, only the
     * fields are reset and nothing is reported.
     */
    public void cancelTime() {
        int index = mIndex;
        mIndex = -1;
        mFirstTime = null;
        mLastTime = null;
        if (index >= 0) {
            notifyItemChanged(index);
            mOnItemSelect.onSelect(null, null, mDataList.get(index).getZwCode());
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_drive_time_parking, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        StoreCarRes bean = mDataList.get(position);
        holder.mTvDrivePlate.setText(bean.getZwCode());
        ParkingTimeAdapter timeAdapter = new ParkingTimeAdapter(position, this, bean.getZwUsage());
        timeAdapter.setFirstTime("");
        timeAdapter.setLastTime("");
        // Ten columns of half-hour slots; the decoration is added only when the grid has none,
        // because recycled holders keep the decorations they already have.
        holder.mRvDriveTime.setLayoutManager(new StaggeredGridLayoutManager(10, StaggeredGridLayoutManager.VERTICAL));
        if (holder.mRvDriveTime.getItemDecorationCount() == 0)
            holder.mRvDriveTime.addItemDecoration(new SpaceItemDecoration(10, 1, 1,1, 1));
        holder.mRvDriveTime.setAdapter(timeAdapter);
        holder.mTvCancelTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                cancelTime();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    @Override
    public void selectIndex(int index, String firstTime, String lastTime) {
        // Only a different row is rebound to clear its grid; the row just tapped already shows its
        // new range and is left alone.
        if (mIndex >= 0 && mIndex != index) {
            notifyItemChanged(mIndex);
        }
        mIndex = index;
        mFirstTime = firstTime;
        mLastTime = lastTime;
        // The plate is read at the reported index, so the list must not have shrunk since that row
        // was bound.
        mOnItemSelect.onSelect(firstTime, lastTime, mDataList.get(index).getZwCode());
    }

    public interface OnItemSelect {
        void onSelect(String firstTime, String lastTime, String drivePlate);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvDrivePlate, mTvCancelTime;
        private RecyclerView mRvDriveTime;

        public MyViewHolder(View view) {
            super(view);
            mTvDrivePlate = view.findViewById(R.id.tv_drive_plate);
            mRvDriveTime = view.findViewById(R.id.rv_drive_time);
            mTvCancelTime = view.findViewById(R.id.tv_cancel_time);
        }
    }
}
