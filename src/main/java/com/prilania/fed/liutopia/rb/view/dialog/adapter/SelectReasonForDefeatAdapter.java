/*
 * Shows failure reasons as plain text rows and passes the tapped reason object to a listener; no
 * selection state is kept. setData copies the items and redraws. Each bind sets the text from
 * getText and attaches a click handler holding the item bound at that moment. Tracking hooks run
 * before and after the listener call.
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
import com.prilania.fed.liutopia.rb.model.entity.res.FailureReasonRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectReasonForDefeatAdapter extends RecyclerView.Adapter<SelectReasonForDefeatAdapter.ViewHolder> {

    /**
     * Stays null until set; with no listener a tap is still tracked but has no further effect.
     */
    private OnItemClickListener mOnItemClickListener;
    public interface OnItemClickListener {
         void onClick(View view, FailureReasonRes failureReasonBean);
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    private List<FailureReasonRes> mDatas = new ArrayList<>();
    private Context mContext;
    /**
     * Clears first, so passing null or an empty list leaves zero rows.
     */
    public void setData(List<FailureReasonRes> datas) {
        mDatas.clear();
        if (datas != null){
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Taken from the parent each time a row is created and used here only to inflate the row
        // layout.
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_failure_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FailureReasonRes failureReasonBean = mDatas.get(position);
        holder.mTvFailureReason.setText(failureReasonBean.getText());
        // The handler captures this row's item, so a tap reports the object that was bound, and
        // rebinding a recycled row replaces the handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(view, failureReasonBean);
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
        TextView mTvFailureReason;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvFailureReason = itemView.findViewById(R.id.tv_failure_reason);
        }
    }
}
