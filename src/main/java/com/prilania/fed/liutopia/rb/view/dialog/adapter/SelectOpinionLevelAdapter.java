/*
 * Lists opinion levels for a selection dialog, showing each level's label and reporting the tapped
 * level to an optional listener. setData replaces the list and refreshes everything. Each bind
 * makes the row's inner LinearLayout, not the whole item view, the tap target. The listener field
 * is declared below the adapter methods but is read on every click.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.dialog.SelectOpinionLevelDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectOpinionLevelAdapter extends RecyclerView.Adapter<SelectOpinionLevelAdapter.ViewHolder> {

    private List<SelectOpinionLevelDialog.OpinionLevelBean> mDatas = new ArrayList<>();
    private Context mContext;

    /**
     * Null input leaves the list empty. Elements are copied in, so the caller's list can change
     * afterwards without affecting the rows.
     */
    public void setData(List<SelectOpinionLevelDialog.OpinionLevelBean> datas){
        this.mDatas.clear();
        if(datas != null){
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used for inflation. The row layout must contain tv_opinion_level
        // and ll_opinion_level for the holder lookups.
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_opinion_level, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mTvOpinionLevel.setText(mDatas.get(position).getLabel());
        // Only the inner container is clickable, so taps on parts of the row outside it report
        // nothing.
        holder.mLlOpinionLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if(mOnSelectOpinionLevelListener != null){
                    // The level is read by the position captured when the row was bound. setData
                    // triggers a full rebind, which replaces this handler with one holding the new
                    // position.
                    mOnSelectOpinionLevelListener.onSelectOpinionLevel(mDatas.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }


    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    /**
     * Null until set; while it is null, clicks only run the tracking calls.
     */
    private OnSelectOpinionLevelListener mOnSelectOpinionLevelListener;

    public void setOnSelectOpinionLevelListener(OnSelectOpinionLevelListener l){
        mOnSelectOpinionLevelListener = l;
    }

    public interface OnSelectOpinionLevelListener{
        void onSelectOpinionLevel(SelectOpinionLevelDialog.OpinionLevelBean level);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvOpinionLevel;
        LinearLayout mLlOpinionLevel;

        public ViewHolder(View view) {
            super(view);
            mTvOpinionLevel = (TextView) view.findViewById(R.id.tv_opinion_level);
            mLlOpinionLevel = (LinearLayout) view.findViewById(R.id.ll_opinion_level);
        }
    }
}
