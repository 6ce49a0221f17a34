/*
 * Feeds a RecyclerView with delivery record rows. Each row shows a bill code title, vehicle
 * configuration, order code, stage, VIN and tags from one RecentViewedBillRes. Callers either
 * replace the whole list through clearData or append a page through addAllData, and both notify
 * the RecyclerView so it rebinds. The context is taken from the parent in onCreateViewHolder and
 * then used while binding, so binding relies on a holder having been created first. Each row's
 * copy icon copies the order code shown on screen and shows a toast.
 */
package com.prilania.fed.liutopia.db.view.delivery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.StringUtil;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.RecentViewedBillRes;
import com.prilania.fed.liutopia.db.view.widget.LabelWidget;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 交付记录
 */
public class DeliveryRecordAdapter extends RecyclerView.Adapter<DeliveryRecordAdapter.MyViewHolder> {
    /**
     * Never reassigned, so it is non-null from construction; both data methods change it in place
     * and the binder reads it by position.
     */
    private List<RecentViewedBillRes> mDataList = new ArrayList<>(); // 交付记录列表
    /**
     * Captured from the parent in onCreateViewHolder and read by onBindViewHolder and the copy
     * listener; it stays null until the first holder is created.
     */
    private Context mContext;

    // data-清空数据
    public void clearData(List<RecentViewedBillRes> mDataList) {
        // Despite its name, clearData replaces the contents: old rows are removed, then the
        // argument's rows are copied in. An argument that CheckUtils treats as empty leaves the
        // list empty, and the full refresh still follows.
        if (!CheckUtils.isEmpty(this.mDataList)) {
            this.mDataList.clear();
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            this.mDataList.addAll(mDataList);
        }
        notifyDataSetChanged();
    }

    // data-add 数据
    public void addAllData(List<RecentViewedBillRes> dataList) {
        if (CheckUtils.isEmpty(dataList)) {
            return;
        }
        mDataList.addAll(dataList);
        // The insertion start is the old size: with 5 rows and 3 new ones the list grows to 8 and
        // positions 5 to 7 are announced, so only the new rows are bound.
        notifyItemRangeInserted(mDataList.size() - dataList.size(), dataList.size());
    }

    /**
     * Create a new view holder.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext)
                .inflate(R.layout.item_delivery_record, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * View binder.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RecentViewedBillRes recentViewedBillRes = mDataList.get(position);
        // The title joins a localized label, a colon and the bill code.
        holder.mTvItemTaskName.setText(
                mContext.getResources().getString(R.string.delivery_order_number)
                        + ":"
                        + recentViewedBillRes.getBillCode());
        holder.mTvVehicleConfig.setText(recentViewedBillRes.getVehicleConfig());
        holder.mTvDeliveryOrder.setText(recentViewedBillRes.getOrderCode());
        holder.mTvDeliveryStage.setText(recentViewedBillRes.getBillStageStr());
        holder.mTvVin.setText(recentViewedBillRes.getVin());
        // 设置标签
        holder.mLwDeliveryRecord.setData(recentViewedBillRes.getTags());

        // 点击复制订单号
        holder.mIvOrderCopy.setOnClickListener(
                v -> {
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    // Copies the text currently shown in the order view rather than re-reading the
                    // model; the toast text is resolved through the stored context.
                    StringUtil.copy(holder.mTvDeliveryOrder.getText().toString());
                    ToastUtil.shortShow(mContext.getResources().getString(R.string.copy_text));
                });
    }

    /**
     * Number of item in adapter.
     */
    @Override
    public int getItemCount() {
        // Returns 0 when CheckUtils treats the list as empty, otherwise its size.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvItemTaskName; // 任务名称
        private TextView mTvVehicleConfig; // 车型配置
        private TextView mTvDeliveryOrder; // 订单号
        private TextView mTvDeliveryStage; // 交付阶段
        private TextView mTvVin; // vin 码
        private LabelWidget mLwDeliveryRecord; // 交付记录标签
        private ImageView mIvOrderCopy; // 复制订单号

        /**
         * Resolves each view once per inflated item_delivery_record row, so onBindViewHolder only
         * has to set values.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            mTvItemTaskName = itemView.findViewById(R.id.tv_item_task_name);
            mTvVehicleConfig = itemView.findViewById(R.id.tv_vehicle_config);
            mTvDeliveryOrder = itemView.findViewById(R.id.tv_delivery_order);
            mTvDeliveryStage = itemView.findViewById(R.id.tv_delivery_stage);
            mTvVin = itemView.findViewById(R.id.tv_vin);
            mLwDeliveryRecord = itemView.findViewById(R.id.lw_delivery_record);
            mIvOrderCopy = itemView.findViewById(R.id.iv_delivery_order_copy);
        }
    }
}
