/*
 * Shows first-level bill types as text rows in a RecyclerView. The owner loads rows with clearData
 * and sets a click listener. Each bound row shows the type's label, takes its color from the
 * bean's status flag, and reports its position to the listener when tapped. Which row is selected
 * is stored in the shared beans, not here, so the owner flips a bean's status and then asks for a
 * rebind.
 */
package com.prilania.fed.liutopia.db.view.widget.picker.bill;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.pickerview.OnItemClickListener;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class BillAdapter extends RecyclerView.Adapter<BillAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Filled by copying references from the list given to clearData. The beans are shared with the
     * caller, so status changes made on them appear after the next notify.
     */
    private List<BillConfigBean.BillType> mDataList = new ArrayList<>();

    /**
     * Replaces every row with the given list's items and refreshes. A null list leaves the adapter
     * empty rather than keeping the old rows.
     */
    public void clearData(List<BillConfigBean.BillType> list) {
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
        }
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept for color lookups in onBindViewHolder. It is set here because holders are created
        // before they are bound.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        BillConfigBean.BillType bean = mDataList.get(position);
        holder.mTextView.setText(bean.getLabel());
        // Rows whose status is true get the first color and all other rows get the second.
        holder.mTextView.setTextColor(bean.isStatus() ? mContext.getResources().getColor(R.color.s3855EE) : mContext.getResources().getColor(R.color.black_272B3F));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // The position is the one captured at bind time. A listener must be set before any
                // tap, because it is called without a null check.
                mOnItemClickListener.onItemClick(view, position);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.textview);
        }
    }
}
