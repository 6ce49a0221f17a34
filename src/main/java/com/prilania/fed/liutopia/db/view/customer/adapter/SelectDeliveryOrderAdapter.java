/*
 * Shows delivery orders as selectable cards and keeps a running list of the orders the user has
 * picked. Rows come in through clearData (replace) or addAllData (append), and binding reads each
 * item's own isSelected flag to pick the check icon and background, so selection state lives on
 * the DeliveryOrderRes objects. A tap flips that flag, adds the item to or removes it from
 * mSelectList, redraws the row and hands the whole list to the registered OnDeliveryOrderClick.
 * The listener is called on every tap, so setOnDeliveryOrderClick has to be called before rows can
 * be tapped.
 */
package com.prilania.fed.liutopia.db.view.customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DeliveryOrderRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectDeliveryOrderAdapter extends RecyclerView.Adapter<SelectDeliveryOrderAdapter.MyViewHolder> {

    /**
     * Rows in display order; incoming items are added into this list, so the caller's list object
     * is never kept.
     */
    private List<DeliveryOrderRes> mDataList = new ArrayList<>();
    /**
     * Picked orders in tap order; this same list object goes to the listener on each tap, so later
     * taps change what the receiver holds.
     */
    private List<DeliveryOrderRes> mSelectList = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row view is
     * inflated.
     */
    private Context mContext;
    private OnDeliveryOrderClick mOnDeliveryOrderClick;

    /**
     * Replaces all rows with the given list. A null or empty input clears the rows. mSelectList
     * is left as it is.
     */
    public void clearData(List<DeliveryOrderRes> synonymsSearchRes) {
        if (CheckUtils.isEmpty(synonymsSearchRes)) {
            mDataList.clear();
            notifyDataSetChanged();
            return;
        }
        // Clearing an already empty list changes nothing, so this check only skips a no-op.
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(synonymsSearchRes);
        notifyDataSetChanged();
    }

    public void addAllData(List<DeliveryOrderRes> synonymsSearchRes) {
        // A null or empty batch inserts nothing and sends no change notice.
        if (CheckUtils.isEmpty(synonymsSearchRes)) {
            return;
        }
        mDataList.addAll(synonymsSearchRes);
        // The new rows start at the old size: with 5 rows and 3 added, size becomes 8 and rows 5
        // to 7 are reported (start 5, count 3).
        notifyItemRangeInserted(mDataList.size() - synonymsSearchRes.size(), synonymsSearchRes.size());
    }

    public void setOnDeliveryOrderClick(OnDeliveryOrderClick onDeliveryOrderClick) {
        this.mOnDeliveryOrderClick = onDeliveryOrderClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_select_delivery_order, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final DeliveryOrderRes deliveryOrderRes = mDataList.get(position);
        // Styling is rebuilt from the item's flag on every bind, so a recycled view never keeps
        // the look of its previous row.
        if (deliveryOrderRes.isSelected()) {
            holder.mIvSelectDeliveryOrder.setVisibility(View.VISIBLE);
            holder.mLlSelectDeliveryOrder.setBackgroundResource(R.drawable.bg_2d4be2_white_corner_8);
        } else {
            holder.mIvSelectDeliveryOrder.setVisibility(View.GONE);
            holder.mLlSelectDeliveryOrder.setBackgroundResource(R.drawable.bg_white_corner_8);
        }
        holder.mTvDeliveryTime.setText(deliveryOrderRes.getHandOverTime());
        holder.mTvOrderText.setText(deliveryOrderRes.getOrderCode());
        holder.mTvOrderStatus.setText(deliveryOrderRes.getOrderStatusStr());
        holder.mTvDeliveryOrderNumber.setText(deliveryOrderRes.getBillCode());
        // The listener captures this bind's item and position, and the tap acts on those.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (deliveryOrderRes.isSelected()){
                    deliveryOrderRes.setSelected(false);
                    // List.remove(Object) drops the first element equal to the item.
                    mSelectList.remove(deliveryOrderRes);
                } else {
                    deliveryOrderRes.setSelected(true);
                    mSelectList.add(deliveryOrderRes);
                }
                // Only the tapped row is redrawn so that its icon and background follow the new
                // flag.
                notifyItemChanged(position);
                // The listener gets the whole current selection, not just the tapped order.
                mOnDeliveryOrderClick.onSelectOrder(mSelectList);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvDeliveryTime;
        private TextView mTvOrderText;
        private TextView mTvOrderStatus;
        private TextView mTvDeliveryOrderNumber;
        private ImageView mIvSelectDeliveryOrder;
        private LinearLayout mLlSelectDeliveryOrder;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvDeliveryTime = itemView.findViewById(R.id.tv_delivery_effective_time);
            mTvOrderText = itemView.findViewById(R.id.tv_order_text);
            mTvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            mTvDeliveryOrderNumber = itemView.findViewById(R.id.tv_delivery_order_number);
            mIvSelectDeliveryOrder = itemView.findViewById(R.id.iv_select_delivery_order);
            mLlSelectDeliveryOrder = itemView.findViewById(R.id.ll_select_delivery_order);
        }
    }

    public interface OnDeliveryOrderClick{
        void onSelectOrder(List<DeliveryOrderRes> synonymsSearchRes);
    }
}
