/*
 * RecyclerView adapter for a list of area entries, each shown as one text row. clearData replaces
 * the whole list with the given items and redraws every row. onBindViewHolder sets each row's
 * name, colors it by the entry's status flag, and forwards taps with the row position to the
 * listener registered through setOnItemClickListener. The Context used for colors is captured when
 * the first view holder is created.
 */
package com.prilania.fed.sdk.ui.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.R;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The adapter's own list: clearData copies entries into it, so later changes to the caller's
     * list do not show until clearData is called again.
     */
    private List<AddressBean.CityBean.AreaBean> mDataList = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;


    /**
     * Replaces the contents: it clears the current items, then appends data if it is non-null, so
     * passing null leaves the list empty. Example: with 5 rows shown, clearData with a 3-item list
     * leaves 3 rows.
     */
    public void clearData(List<AddressBean.CityBean.AreaBean> data) {
        if (mDataList != null && mDataList.size() > 0) {
            mDataList.clear();
        }
        if (data != null) {
            mDataList.addAll(data);
        }
        // A full refresh is used because any number of rows may have changed.
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored here because onBindViewHolder needs it for colors, and RecyclerView creates a
        // holder before binding it.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AddressBean.CityBean.AreaBean areaBean = mDataList.get(position);
        holder.mTextView.setText(areaBean.getModelName());
        // Entries with status true get the s3855EE color, and all others get black_272B3F.
        holder.mTextView.setTextColor(areaBean.isStatus() ?
                mContext.getResources().getColor(R.color.s3855EE) : mContext.getResources().getColor(R.color.black_272B3F));
        // The listener is replaced on every bind so that the position it reports belongs to the
        // data currently shown in the reused row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The position is the bind-time index into mDataList, which the listener can use
                // to look up the tapped entry.
                mOnItemClickListener.onItemClick(v, position);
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

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.textview);
        }
    }
}
