/*
 * Lists shops by store name and reports the tapped shop to a listener. setData copies the given
 * list and redraws every row, and getData exposes the same list the rows are drawn from. Each bind
 * attaches a handler holding that row's shop object, and tracking calls bracket the listener call
 * on each tap.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.ShopsRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectShopAdapter extends RecyclerView.Adapter<SelectShopAdapter.ViewHolder> {

    /**
     * Set through setOnItemClickListener; while it is null, taps only run the tracking calls.
     */
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
         void onClick(View view, ShopsRes shopsRes);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    private List<ShopsRes> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Null input clears the list and redraws with zero rows; otherwise the items are copied, so
     * the caller's list stays separate.
     */
    public void setData(List<ShopsRes> datas) {
        mDatas.clear();
        if (datas != null){
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Hands back the adapter's own list, not a copy, so edits need a following notify call to show
     * on screen.
     */
    public List<ShopsRes> getData() {
        return mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_shop, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopsRes shopsRes = mDatas.get(position);
        holder.mTvName.setText(shopsRes.getStoreName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);

                if (mOnItemClickListener != null) {
                    // Passes the row's root view, which is the same view the handler was set on,
                    // together with the shop captured at bind time.
                    mOnItemClickListener.onClick(holder.itemView, shopsRes);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
