/*
 * Holds the sales order rows and binds each one to an item layout. clearData replaces the whole
 * list and is used for a first page. addAllData appends a later page and reports only the inserted
 * range. Tapping a row opens that order's H5 detail URL through the "/view/web/activity" route,
 * and only when the URL is non-empty.
 */
package com.prilania.fed.liutopia.db.view.record.salesorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.SalesOrderRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SalesOrderRecordAdapter extends RecyclerView.Adapter<SalesOrderRecordAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder and used when binding to look up string
     * resources.
     */
    private Context mContext;
    /**
     * Starts as an empty list and is only cleared or extended, never reassigned.
     */
    private List<SalesOrderRes> mDataList = new ArrayList<>();

    /**
     * The old rows are always dropped. A null or empty argument leaves the list empty, and
     * notifyDataSetChanged redraws every row.
     */
    public void clearData(List<SalesOrderRes> data) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if (!CheckUtils.isEmpty(data)) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void addAllData(List<SalesOrderRes> data) {
        // Nothing is added or notified for a null or empty page.
        if (CheckUtils.isEmpty(data)) {
            return;
        }
        mDataList.addAll(data);
        // The start index is computed after addAll. For example, with 10 existing rows and 10
        // added, the size is 20, so the insert range starts at 20 − 10 = 10 and has 10 items.
        notifyItemRangeInserted(mDataList.size() - data.size(), data.size());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_sales_order_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SalesOrderRes salesOrderRes = mDataList.get(position);
        // The localized label, a colon and the order id are joined into one text.
        holder.mTvSalesOrderNo.setText(mContext.getResources().getString(R.string.sales_order_number) + ":" + salesOrderRes.getSalesOrderId());
        holder.mTvOrderStatus.setText(salesOrderRes.getStatusDesc());
        holder.mTvOrderType.setText(salesOrderRes.getBusinessTypeDesc());
        holder.mTvOrderAmount.setText(salesOrderRes.getAmountDesc());
        // The creation time stamp is formatted into a date string by DateUtils.
        holder.mTvCreateTime.setText(DateUtils.timeStampToDateStr(salesOrderRes.getCreatedAtTimeStamp()));
        holder.mTvReverseOrderNumber.setText(salesOrderRes.getRefundId());
        holder.mTvReverseOrderStatus.setText(salesOrderRes.getRefundStatusDesc());
        // A new listener is set on each bind and captures this row's order, so a recycled view
        // opens the order it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The exit call runs on both the early-return path and the navigation path, so
                // every enter call is paired.
                if(CheckUtils.isEmpty(salesOrderRes.getH5DetailUrl())){
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The URL is passed under the "parameter1" extra key.
                ARouter.getInstance().build("/view/web/activity").withString("parameter1", salesOrderRes.getH5DetailUrl()).navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Looks up the seven text views once per inflated item so binding can reuse them.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvSalesOrderNo;
        private TextView mTvOrderStatus;
        private TextView mTvOrderType;
        private TextView mTvOrderAmount;
        private TextView mTvCreateTime;
        private TextView mTvReverseOrderNumber;
        private TextView mTvReverseOrderStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvSalesOrderNo=itemView.findViewById(R.id.tv_sales_order_no);
            mTvOrderStatus=itemView.findViewById(R.id.tv_order_status);
            mTvOrderType=itemView.findViewById(R.id.tv_order_type);
            mTvOrderAmount=itemView.findViewById(R.id.tv_order_amount);
            mTvCreateTime=itemView.findViewById(R.id.tv_create_time);
            mTvReverseOrderNumber=itemView.findViewById(R.id.tv_reverse_order_number);
            mTvReverseOrderStatus=itemView.findViewById(R.id.tv_reverse_order_status);
        }
    }
}
