/*
 * Shows the second-level options of the chosen bill type as text rows in a RecyclerView. The owner
 * fills it through clearData and receives taps through the item click listener. Each row shows its
 * label, is colored by the bean's status flag, and passes its position to the listener on tap.
 * Selection is stored in the shared beans, so the owner flips a bean's status and then asks for a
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

public class BillChildrenAdapter extends RecyclerView.Adapter<BillChildrenAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Holds copied references from the list given to clearData. The option beans stay shared with
     * the caller, so their status changes appear after a notify.
     */
    private List<BillConfigBean.BillChildren> mDataList = new ArrayList<>();

    /**
     * Empties the rows and adds the given items, then refreshes. Passing null leaves no rows.
     */
    public void clearData(List<BillConfigBean.BillChildren> list) {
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
        // Stored so onBindViewHolder can resolve colors. It is already set by bind time.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        BillConfigBean.BillChildren bean = mDataList.get(position);
        holder.mTextView.setText(bean.getLabel());
        // A true status picks the first color and anything else picks the second.
        holder.mTextView.setTextColor(bean.isStatus() ? mContext.getResources().getColor(R.color.s3855EE) : mContext.getResources().getColor(R.color.black_272B3F));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                // Reports the position captured when the row was bound. The listener has to be set
                // beforehand, since it is called without a null check.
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
