/*
 * Shows a list of AbsFedFloatBean entries as icon-and-name rows, and each row hands its own click
 * to its bean. clearData swaps the whole content and redraws it. RecyclerView then calls
 * onCreateViewHolder to inflate rows, which also records the context. It calls onBindViewHolder to
 * fill the rows and attach click handlers that pass that context to the bean.
 */
package com.prilania.fed.sdk.track.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.sdk.track.R;
import com.prilania.fed.sdk.track.view.entity.AbsFedFloatBean;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class FedTrackBusinessAdapter extends RecyclerView.Adapter<FedTrackBusinessAdapter.MyViewHolder> {

    /**
     * Looks up the icon and name views once per inflated row, so binding does not repeat the
     * lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView mIvBusinessPic;
        private TextView mTvBusinessName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mIvBusinessPic = itemView.findViewById(R.id.iv_business_pic);
            mTvBusinessName = itemView.findViewById(R.id.tv_business_name);
        }
    }

    private List<AbsFedFloatBean> mDataList = new ArrayList<>();
    private Context mContext;

    /**
     * Replaces the content rather than appending: the list is emptied, then the given elements are
     * copied in. Later edits to the caller's list therefore do not show here, and null data leaves
     * the list empty.
     */
    public void clearData(@Nullable List<AbsFedFloatBean> data) {
        if (mDataList != null) {
            mDataList.clear();
        }
        if (data != null) {
            mDataList.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept for the click handlers; each newly created holder overwrites it with its parent's
        // context.
        mContext = parent.getContext();
        View inflate = LayoutInflater
                .from(mContext).inflate(R.layout.item_fed_track_business, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AbsFedFloatBean absFedFloatBean = mDataList.get(position);

        holder.mIvBusinessPic.setImageResource(absFedFloatBean.getIcon());
        holder.mTvBusinessName.setText(absFedFloatBean.getName());
        // A new listener is set on every bind, replacing the one a recycled row held for its
        // previous item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry and exit calls form a matched pair around the whole handler body, so
                // any new click logic belongs between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                absFedFloatBean.onClick(mContext);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
