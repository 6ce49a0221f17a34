/*
 * Shows the nodes of a delivery's progress as a vertical timeline. clearData replaces the list and
 * rebinds. A node that has a happen time is drawn as reached, with the on icon, blue name and
 * formatted time, and any other node as pending, with the off icon, grey name and no time. The
 * connector line is hidden on the last row.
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
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillBasicRes;

import java.util.ArrayList;
import java.util.List;

public class DeliveryInfoAdapter extends RecyclerView.Adapter<DeliveryInfoAdapter.MyViewHolder> {

    private List<DbBillBasicRes.DeliveryNode> mDataList = new ArrayList<>();

    private Context mContext;

    /**
     * An empty input is ignored and the current nodes stay shown; otherwise the stored list is
     * replaced with a copy of the given entries and every row rebinds.
     */
    public void clearData(List<DbBillBasicRes.DeliveryNode> dataList) {
        if (CheckUtils.isEmpty(dataList)) {
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);

        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent here and read by onBindViewHolder for colours,
        // which RecyclerView always calls after at least one create.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_delivery_info, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        DbBillBasicRes.DeliveryNode deliveryNode = mDataList.get(position);

        // Both branches set the icon, colour and time visibility, because a recycled holder still
        // carries the previous node's state.
        if (CheckUtils.isEmpty(deliveryNode.getHappenTimeLong())) {
            holder.mIvDeliveryInfoLine.setImageResource(R.drawable.ic_delivery_info_off);
            holder.mTvDeliveryInfoName.setTextColor(mContext.getResources().getColor(R.color.B7BBCC));
            holder.mTvDeliveryInfoTime.setVisibility(View.GONE);
        } else {
            holder.mIvDeliveryInfoLine.setImageResource(R.drawable.ic_delivery_info_on);
            holder.mTvDeliveryInfoName.setTextColor(mContext.getResources().getColor(R.color.blue_203DD5));
            holder.mTvDeliveryInfoTime.setVisibility(View.VISIBLE);
            holder.mTvDeliveryInfoTime.setText(DateUtils.timeStampToDateStr(deliveryNode.getHappenTimeLong()));
        }

        holder.mTvDeliveryInfoName.setText(deliveryNode.getSegmentName());
        // With four nodes, only position 3 hides the connector line, so the timeline ends at the
        // last node.
        holder.mDeliveryInfoLine.setVisibility(position == mDataList.size() - 1 ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView mIvDeliveryInfoLine;
        private View mDeliveryInfoLine;
        private TextView mTvDeliveryInfoName;
        private TextView mTvDeliveryInfoTime;

        public MyViewHolder(View itemView) {
            super(itemView);

            mIvDeliveryInfoLine = itemView.findViewById(R.id.iv_delivery_info_line);
            mDeliveryInfoLine = itemView.findViewById(R.id.delivery_info_line);
            mTvDeliveryInfoName = itemView.findViewById(R.id.tv_delivery_info_name);
            mTvDeliveryInfoTime = itemView.findViewById(R.id.tv_delivery_info_time);
        }
    }
}
