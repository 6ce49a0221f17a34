/*
 * RecyclerView adapter for the SPU level of the vehicle picker, with one text row per SPUBean
 * colored by its status flag. clearData replaces the list with a copy of the given one and rebinds
 * all rows. A row tap passes the row view and its bound position to the OnItemClickListener set on
 * the adapter.
 */
package com.prilania.fed.liutopia.db.view.widget.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.sdk.ui.pickerview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the SPUs of the vehicle picker; the row whose status is true is highlighted.
 */
public class SPUAdapter extends RecyclerView.Adapter<SPUAdapter.MyViewHolder> {
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Only clearData changes it, copying the caller's list; a null list leaves it empty.
     */
    private List<VehicleConfigBean.ModelBean.SPUBean> mDataList = new ArrayList<>();

    public void clearData(List<VehicleConfigBean.ModelBean.SPUBean> list) {
        mDataList.clear();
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
        // Taken from the parent whenever a row is created, and used in onBindViewHolder to look up
        // the colors.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        VehicleConfigBean.ModelBean.SPUBean bean = mDataList.get(position);
        holder.mTextView.setText(bean.getLabel());
        // Each SPU's own status picks the color, so more than one row is highlighted when more
        // than one SPU has status true.
        holder.mTextView.setTextColor(ContextCompat.getColor(mContext, bean.isStatus() ? R.color.s3855EE : R.color.black_272B3F));
        holder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.textview);
        }
    }
}
