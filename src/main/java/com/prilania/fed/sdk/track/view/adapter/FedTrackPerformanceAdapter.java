/*
 * Shows FedTrackItem entries as icon-and-name rows and turns a row click into a call to an
 * optional OnTrackItemClick listener with that item's tag. The list is given to the constructor
 * and kept by reference. The listener can be set or swapped at any time through
 * setOnTrackItemClick, because the click handler reads the field when the click happens, not when
 * the row is bound. onCreateViewHolder inflates the shared item layout, and onBindViewHolder fills
 * the icon, the name and the click handler.
 */
package com.prilania.fed.sdk.track.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.sdk.track.R;
import com.prilania.fed.sdk.track.view.entity.FedTrackItem;
import com.prilania.fed.sdk.track.view.listener.OnTrackItemClick;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 埋点门户-性能适配器
 */
public class FedTrackPerformanceAdapter
        extends RecyclerView.Adapter<FedTrackPerformanceAdapter.MyViewHolder> {

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvBusinessPic;
        private TextView  mTvBusinessName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvBusinessPic = itemView.findViewById(R.id.iv_business_pic);
            mTvBusinessName = itemView.findViewById(R.id.tv_business_name);
        }
    }

    private List<FedTrackItem>  mDataList;
    private Context             mContext;
    /**
     * May stay null; clicks then do nothing beyond the instrumentation calls.
     */
    private OnTrackItemClick mOnTrackItemClick;

    public FedTrackPerformanceAdapter(List<FedTrackItem> trackBeans) {
        mDataList = trackBeans;
    }

    public void setOnTrackItemClick(OnTrackItemClick onTrackItemClick) {
        mOnTrackItemClick = onTrackItemClick;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_fed_track_business,
                parent,
                false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The click handler below captures this item, so each row reports its own tag. Rebinding a
        // recycled row replaces the handler with one for the new item.
        FedTrackItem bean = mDataList.get(position);


        // 0 is never a valid resource id and means no icon; the image view is then cleared.
        if(bean.getImagePic() != 0){
            holder.mIvBusinessPic.setImageResource(bean.getImagePic());
        } else {
            holder.mIvBusinessPic.setImageDrawable(null);
        }

        holder.mTvBusinessName.setText(bean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (mOnTrackItemClick != null) {
                    // Only the tag is passed on, not the position or the item; the listener
                    // decides what each tag means.
                    mOnTrackItemClick.onItemTagsClick(bean.getItemTag());
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields an empty list rather than an exception.
        return mDataList == null ? 0 : mDataList.size();
    }
}
