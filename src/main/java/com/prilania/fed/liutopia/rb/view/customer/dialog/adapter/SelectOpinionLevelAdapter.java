/*
 * Shows a list of opinion levels, one row per bean, and reports the tapped row to a listener.
 * setData replaces the rows and redraws the list, onCreateViewHolder inflates a row whose holder
 * finds the text and container views, and onBindViewHolder sets the bean's text and wires the
 * container's click to the listener. Every click is passed to the two tracking helpers around the
 * callback. Without a listener, a tap is only tracked.
 */
package com.prilania.fed.liutopia.rb.view.customer.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.customer.dialog.SelectOpinionLevelDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectOpinionLevelAdapter extends RecyclerView.Adapter<SelectOpinionLevelAdapter.ViewHolder> {

    /**
     * Created once and never reassigned; setData clears and refills this same list.
     */
    private List<SelectOpinionLevelDialog.OpinionLevelBean> mDatas = new ArrayList<>();

    private Context mContext;

    /**
     * A null list is treated like an empty one, because the old rows are cleared before the check;
     * every visible row is then rebound.
     */
    public void setData(List<SelectOpinionLevelDialog.OpinionLevelBean> activeResList) {
        mDatas.clear();
        if (activeResList != null) {
            mDatas.addAll(activeResList);
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectOpinionLevelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Passing the parent with false lets the row take its layout params from the list without
        // being attached here.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_opinion_level, parent, false);
        return new SelectOpinionLevelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectOpinionLevelAdapter.ViewHolder holder, final int position) {

        holder.mTvOpinionLevel.setText(mDatas.get(position).getText());

        // Rebinding a recycled holder replaces its listener, and the position captured here picks
        // the bean handed back, for example index 0 returns the first level.
        holder.mLlOpinionLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enter and exit wrap the handler for the click instrumentation, with the listener
                // callback running between them.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (null != mOnSelectOpinionLevelListener){
                    mOnSelectOpinionLevelListener.onSelectOpinionLevel(mDatas.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnSelectOpinionLevelListener(OnSelectOpinionLevelListener listener) {
        mOnSelectOpinionLevelListener = listener;
    }

    /**
     * Stays null until setOnSelectOpinionLevelListener is called; clicks test it first.
     */
    private OnSelectOpinionLevelListener mOnSelectOpinionLevelListener;

    public interface OnSelectOpinionLevelListener {
        void onSelectOpinionLevel(SelectOpinionLevelDialog.OpinionLevelBean opinionLevelBean);
    }

    /**
     * Finds both row views once when the row is inflated, so onBindViewHolder only sets text and a
     * listener.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvOpinionLevel;
        LinearLayout mLlOpinionLevel;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvOpinionLevel = itemView.findViewById(R.id.tv_opinion_level);
            mLlOpinionLevel = itemView.findViewById(R.id.ll_opinion_level);
        }
    }
}
