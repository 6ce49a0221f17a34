/*
 * Shows a list of FedTrackItem entries as icon-and-name rows, and a click on any row only shows a
 * short "not yet available" toast. The list comes in through the constructor and is kept by
 * reference, with no setter. Changes to it therefore appear only after an outside notify call.
 * onCreateViewHolder inflates the shared item layout and records the parent context, which the
 * click handlers set in onBindViewHolder later use for the toast.
 */
package com.prilania.fed.sdk.track.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.sdk.track.R;
import com.prilania.fed.sdk.track.view.entity.FedTrackItem;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.List;

/**
 * 埋点门户-常用适配器
 */
public class FedTrackCommonlyUsedAdapter
        extends RecyclerView.Adapter<FedTrackCommonlyUsedAdapter.MyViewHolder> {

    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvBusinessPic;
        private TextView  mTvBusinessName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvBusinessPic = itemView.findViewById(R.id.iv_business_pic);
            mTvBusinessName = itemView.findViewById(R.id.tv_business_name);
        }
    }

    /**
     * This is the caller's list itself, not a copy; a null list counts as zero items in
     * getItemCount.
     */
    private List<FedTrackItem> mDataList;

    private Context mContext;

    public FedTrackCommonlyUsedAdapter(List<FedTrackItem> trackBeans) {
        mDataList = trackBeans;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stored for the toast in the click handler. RecyclerView creates a holder before binding
        // it, so this is set by the time a row can be clicked.
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_fed_track_business,
                parent,
                false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FedTrackItem fedTrackItem = mDataList.get(position);


        // 0 is never a valid resource id and means no icon; the image view is then cleared.
        if(fedTrackItem.getImagePic() != 0){
            holder.mIvBusinessPic.setImageResource(fedTrackItem.getImagePic());
        } else {
            holder.mIvBusinessPic.setImageDrawable(null);
        }

        holder.mTvBusinessName.setText(fedTrackItem.getName());
        // Replaced on each bind so recycled rows keep no old listener. The click does not depend
        // on which item was tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Toast.makeText(mContext, "功能暂未开放，请期盼", Toast.LENGTH_SHORT).show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
