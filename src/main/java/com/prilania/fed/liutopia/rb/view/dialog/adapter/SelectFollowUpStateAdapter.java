/*
 * Lists the follow-up states defined in SelectFollowUpStateDialog by label and reports the chosen
 * state to a listener. setData replaces the rows and redraws them. Each row's clickable area looks
 * up its state again at tap time, so the listener can be set after binding.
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
import com.prilania.fed.liutopia.rb.view.dialog.SelectFollowUpStateDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectFollowUpStateAdapter extends RecyclerView.Adapter<SelectFollowUpStateAdapter.ViewHolder> {

    private android.content.Context mContext;
    /**
     * Never reassigned, so getItemCount's null check never fires and setData refills this list.
     */
    private List<SelectFollowUpStateDialog.FollowUpStateBean> mDatas = new ArrayList<>();

    private OnSelectFollowUpStateListener mOnSelectFollowUpStateListener;

    /**
     * Clears first, so null input leaves no rows. Every call redraws everything.
     */
    public void setData(List<SelectFollowUpStateDialog.FollowUpStateBean> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectFollowUpStateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set only here from the parent, so the field is null before the first row is created.
        mContext = parent.getContext();
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_follow_up_state, parent, false);
        return new SelectFollowUpStateAdapter.ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(SelectFollowUpStateAdapter.ViewHolder holder, final int position) {
        holder.mTvFollowUpState.setText(mDatas.get(position).getLabel());
        // The click listener sits on the inner ll_follow_up_state layout rather than the item
        // view, so only taps that reach that layout select a state.
        holder.mLlFollowUpState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap tracking and the callback.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (null != mOnSelectFollowUpStateListener) {
                    // Re-reads the state by the bind-time position when tapped.
                    mOnSelectFollowUpStateListener.onSelectFollowUpState(mDatas.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mDatas ? 0 : mDatas.size();
    }

    public void setOnSelectFollowUpStateListener(OnSelectFollowUpStateListener listener) {
        this.mOnSelectFollowUpStateListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvFollowUpState;
        /**
         * The layout that receives clicks for the row.
         */
        LinearLayout mLlFollowUpState;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvFollowUpState = itemView.findViewById(R.id.tv_follow_up_state);
            mLlFollowUpState = itemView.findViewById(R.id.ll_follow_up_state);
        }
    }

    public interface OnSelectFollowUpStateListener {

        void onSelectFollowUpState(SelectFollowUpStateDialog.FollowUpStateBean item);
    }
}
