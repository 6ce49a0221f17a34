/*
 * Shows a list of follow-up states, one row per bean, and reports which row the user tapped.
 * setData replaces the rows and redraws the list, onCreateViewHolder inflates a row whose holder
 * looks up the text and container views, and onBindViewHolder writes the bean's text and wires the
 * container's click to the registered listener. Each click goes through the two tracking helpers
 * around the callback. With no listener registered, a tap only does that tracking.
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
import com.prilania.fed.liutopia.rb.view.customer.dialog.SelectFollowUpStateDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectFollowUpStateAdapter extends RecyclerView.Adapter<SelectFollowUpStateAdapter.ViewHolder> {

    /**
     * Starts empty and is never reassigned, so setData changes this one list in place instead of
     * swapping in the caller's list.
     */
    private List<SelectFollowUpStateDialog.FollowUpStateBean> mDatas = new ArrayList<>();

    private Context mContext;

    /**
     * Clears first, so a null argument leaves an empty list rather than the old rows;
     * notifyDataSetChanged then rebinds every visible row.
     */
    public void setData(List<SelectFollowUpStateDialog.FollowUpStateBean> activeResList) {
        mDatas.clear();
        if (activeResList != null) {
            mDatas.addAll(activeResList);
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectFollowUpStateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflated against the parent without attaching it, because RecyclerView adds the row view
        // itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_follow_up_state, parent, false);
        return new SelectFollowUpStateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectFollowUpStateAdapter.ViewHolder holder, final int position) {

        holder.mTvFollowUpState.setText(mDatas.get(position).getText());

        // A new click listener replaces the one from whatever item this holder showed before, and
        // it reads mDatas at the bound position, so a tap on the third row passes the third bean.
        holder.mLlFollowUpState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the whole handler for the click
                // instrumentation, so exit runs after the listener callback returns.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (null != mOnSelectFollowUpStateListener){
                    mOnSelectFollowUpStateListener.onSelectFollowUpState(mDatas.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public void setOnSelectFollowUpStateListener(OnSelectFollowUpStateListener listener) {
        mOnSelectFollowUpStateListener = listener;
    }

    /**
     * Null until setOnSelectFollowUpStateListener is called; the click handler checks it before
     * calling.
     */
    private OnSelectFollowUpStateListener mOnSelectFollowUpStateListener;

    public interface OnSelectFollowUpStateListener {
        void onSelectFollowUpState(SelectFollowUpStateDialog.FollowUpStateBean followUpStateBean);
    }

    /**
     * Looks up the row's text and container views once per inflated row, so binding does no view
     * lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvFollowUpState;
        LinearLayout mLlFollowUpState;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvFollowUpState = itemView.findViewById(R.id.tv_follow_up_state);
            mLlFollowUpState = itemView.findViewById(R.id.ll_follow_up_state);
        }
    }
}
