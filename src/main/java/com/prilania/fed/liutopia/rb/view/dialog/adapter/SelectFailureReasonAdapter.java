/*
 * Lists failure reasons by name and reports a tapped reason, together with the tapped view, to a
 * listener. setData replaces the rows and redraws them. The listener can be set at any time,
 * because the click handler reads the field only when tapped.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.TicketFailRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectFailureReasonAdapter extends RecyclerView.Adapter<SelectFailureReasonAdapter.ViewHolder> {

    private android.content.Context mContext;
    /**
     * Never reassigned, so getItemCount's null check never fires.
     */
    private List<TicketFailRes> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    /**
     * Old rows are always cleared first, so null or empty input leaves an empty list. Every call
     * redraws all rows.
     */
    public void setData(List<TicketFailRes> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectFailureReasonAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the parent at view creation and stays null until the first row
        // exists.
        mContext = parent.getContext();
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_list_failure_reason, parent, false);
        return new SelectFailureReasonAdapter.ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(SelectFailureReasonAdapter.ViewHolder holder, final int position) {
        TicketFailRes failureReasonBean = mDatas.get(position);
        holder.mTvFailureReason.setText(failureReasonBean.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket the tracking call and the callback.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (null != mOnItemClickListener) {
                    // Passes the reason captured at bind time, not a fresh lookup by position,
                    // along with the clicked view.
                    mOnItemClickListener.onClick(v, failureReasonBean);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mDatas ? 0 : mDatas.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvFailureReason;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvFailureReason = itemView.findViewById(R.id.tv_failure_reason);
        }
    }

    public interface OnItemClickListener {

        void onClick(View itemView, TicketFailRes ticketFailRes);
    }
}
