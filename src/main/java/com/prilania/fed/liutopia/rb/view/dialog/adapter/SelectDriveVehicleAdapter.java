/*
 * Shows store vehicles, each row with its plate, VIN and a nested seven-column grid of appointment
 * times, and keeps a single time selection across all rows. Each nested DriveTimeAdapter calls
 * selectIndex with its row position and two times. This adapter stores them, redraws the
 * previously selected row, and passes plate, times, car code and VIN to the OnItemSelect given at
 * construction. cancelTime redraws the selected row and drops the index.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.StoreCarRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectDriveVehicleAdapter extends RecyclerView.Adapter<SelectDriveVehicleAdapter.MyViewHolder> implements DriveTimeAdapter.OnItemSelectIndex {

    private Context mContext;

    /**
     * 当前选中车辆的下标，未选中时为 -1
     */
    private int mIndex = -1;

    /**
     * These hold the times last passed to selectIndex. cancelTime does not reset them, so the
     * getters keep returning the previous pick after a cancel.
     */
    private String mFirstTime, mLastTime;

    private List<StoreCarRes> mDataList = new ArrayList<>();

    private OnItemSelect mOnItemSelect;

    public SelectDriveVehicleAdapter(OnItemSelect onItemSelect) {
        mOnItemSelect = onItemSelect;
    }


    /**
     * Null input returns early and keeps the current rows. Otherwise the list is replaced (an
     * empty list clears it) and fully redrawn.
     */
    public void clearData(List<StoreCarRes> dataList) {
        if (dataList == null) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Appends and notifies only the new range. With 5 rows and 3 added, the range starts at 8 - 3
     * = 5 with a count of 3. Input that CheckUtils reports as empty does nothing.
     */
    public void addAllData(List<StoreCarRes> dataList) {
        if (CheckUtils.isEmpty(dataList)) {
            return;
        }
        mDataList.addAll(dataList);
        notifyItemRangeInserted(mDataList.size() - dataList.size(), dataList.size());
    }

    public String getFirstTime() {
        return mFirstTime;
    }

    public String getLastTime() {
        return mLastTime;
    }

    /**
     * Redrawing the selected row rebuilds its time grid. The index is reset even when nothing was
     * selected.
     */
    public void cancelTime() {
        if (mIndex >= 0) {
            notifyItemChanged(mIndex);
        }
        mIndex = -1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_drive_time_vehicle, parent, false);
        return new MyViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StoreCarRes dataBean = mDataList.get(position);

        holder.mTvDrivePlate.setText(dataBean.getCarPlateNo());
        holder.mTvDriveDeploy.setText(dataBean.getVinCode());
        // A new nested adapter is built on every bind, given this row's position and this adapter
        // as its callback, and starts with empty first and last times. So each notifyItemChanged
        // gives the row a fresh time adapter.
        DriveTimeAdapter adapter = new DriveTimeAdapter(position, this, dataBean.getRbAppointRecordList());
        adapter.setFirstTime("");
        adapter.setLastTime("");
        // Seven spans per row, laid out vertically.
        holder.mRvDriveTime.setLayoutManager(new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL));
        holder.mRvDriveTime.setAdapter(adapter);
        holder.mTvCancelTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Any row's cancel link clears the one shared selection, whichever row holds it.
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
    public void selectIndex(int index, String time1, String time2) {
        // With row 2 selected, a pick in row 4 redraws row 2 and moves the index to 4. A second
        // pick in row 2 skips the redraw. With no selection yet (-1), nothing is redrawn.
        if (mIndex >= 0 && mIndex != index) {
            notifyItemChanged(mIndex);
        }
        mIndex = index;
        mFirstTime = time1;
        mLastTime = time2;
        // The index must be a valid position in mDataList, because the row is read here for plate,
        // car code and VIN.
        mOnItemSelect.onSelect(mDataList.get(index).getCarPlateNo(), mFirstTime, mLastTime, mDataList.get(index).getCarCode(), mDataList.get(index).getVinCode());
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDrivePlate, mTvDriveDeploy;
        private RecyclerView mRvDriveTime;
        private TextView mTvCancelTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvDrivePlate = itemView.findViewById(R.id.tv_drive_plate);
            mTvDriveDeploy = itemView.findViewById(R.id.tv_drive_deploy);
            mRvDriveTime = itemView.findViewById(R.id.rv_drive_time);
            mTvCancelTime = itemView.findViewById(R.id.tv_cancel_time);
        }
    }

    public interface OnItemSelect {
        void onSelect(String vehicle, String time1, String time2, String carCode, String vinCode);
    }
}
