/*
 * Binds a list of sales order records to RecyclerView rows. The owning screen fills it through
 * setData, which replaces the list, or addData, which appends, and each call is followed by a full
 * rebind. Each row shows the order id, status, type, amount, creation time and refund details. A
 * tap opens the order's detail URL in a web page through an ARouter route.
 */
package com.prilania.fed.liutopia.rb.view.record.salesorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.SalesOrderRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>描    述：销售单适配器
 */
public class SalesOrderRecordAdapter extends RecyclerView.Adapter<SalesOrderRecordAdapter.MyViewHolder> {

    /**
     * Backing list, created in the constructor and never reassigned. Incoming lists are copied
     * into it rather than kept.
     */
    private List<SalesOrderRes> mDataLists;
    private Context mContext;

    public SalesOrderRecordAdapter(Context context) {
        this.mContext = context;
        mDataLists = new ArrayList<>();
    }

    /**
     * Clears first, so passing null empties the adapter. For example, 8 rows followed by
     * setData(null) gives 0 rows.
     */
    public void setData(List<SalesOrderRes> dataLists) {
        mDataLists.clear();
        if (dataLists != null) {
            mDataLists.addAll(dataLists);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows. A null argument adds nothing but still rebinds every
     * visible row through notifyDataSetChanged.
     */
    public void addData(List<SalesOrderRes> dataLists) {
        if (dataLists != null) {
            mDataLists.addAll(dataLists);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so layout params resolve.
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_sales_order_record, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SalesOrderRes bean = mDataLists.get(position);

        // Each label is a string resource followed by a full-width colon and the value.
        holder.mTvSalesOrderId.setText(mContext.getResources().getString(R.string.sales_order_text) + "：" + bean.getSalesOrderId());
        holder.mTvSalesOrderStatus.setText(mContext.getResources().getString(R.string.order_status) + "：" + bean.getStatusStr());
        holder.mTvSalesOrderType.setText(mContext.getResources().getString(R.string.order_type) + "：" + bean.getBusinessTypeName());
        // The amount is prefixed with the yen sign U+00A5 and printed exactly as getAmount returns
        // it, with no number formatting.
        holder.mTvSalesOrderMoney.setText(mContext.getResources().getString(R.string.order_money) + "：\u00a5" + bean.getAmount());
        // createdAt goes through DateUtils.dealDateFormat first and is then printed with the
        // pattern yyyy-MM-dd HH:mm.
        holder.mTvSalesOrderCreateTime.setText(mContext.getResources().getString(R.string.create_time_text) + "：" + DateUtils.getDateFormatStr(DateUtils.dealDateFormat(bean.getCreatedAt()), "yyyy-MM-dd HH:mm"));

        // An empty refund status or refund id falls back to the no_desc string, so these two lines
        // never show a bare label.
        holder.mTvSalesOrderStatusReverse.setText(mContext.getResources().getString(R.string.refund_status_desc) + "：" + (CheckUtils.isEmpty(bean.getRefundStatusDesc()) ? mContext.getResources().getString(R.string.no_desc) : bean.getRefundStatusDesc()));
        holder.mTvSalesOrderIdReverse.setText(mContext.getResources().getString(R.string.refund_order_id) + "：" + (CheckUtils.isEmpty(bean.getRefundId()) ? mContext.getResources().getString(R.string.no_desc) : bean.getRefundId()));

        // The listener is replaced on each bind, so a recycled row opens the order it currently
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // Opens the shared web activity route and passes the order detail URL under the
                // key parameter1, between the NBS enter and exit calls.
                ARouter.getInstance()
                        .build("/view/web/activity")
                        .withString("parameter1", bean.getOrderDetailUrl())
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataLists) ? 0 : mDataLists.size();
    }

    /**
     * Resolves the seven text views once per inflated row, so binding does not search the view
     * tree again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvSalesOrderId;
        private TextView mTvSalesOrderStatus;
        private TextView mTvSalesOrderType;
        private TextView mTvSalesOrderMoney;
        private TextView mTvSalesOrderCreateTime;
        private TextView mTvSalesOrderStatusReverse;
        private TextView mTvSalesOrderIdReverse;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            mTvSalesOrderId = itemView.findViewById(R.id.tv_sales_order_id);
            mTvSalesOrderStatus = itemView.findViewById(R.id.tv_sales_order_status);
            mTvSalesOrderType = itemView.findViewById(R.id.tv_sales_order_type);
            mTvSalesOrderMoney = itemView.findViewById(R.id.tv_sales_order_money);
            mTvSalesOrderCreateTime = itemView.findViewById(R.id.tv_sales_order_create_time);
            mTvSalesOrderStatusReverse = itemView.findViewById(R.id.tv_sales_order_status_reverse);
            mTvSalesOrderIdReverse = itemView.findViewById(R.id.tv_sales_order_id_reverse);
        }
    }
}
