/*
 * Lists follow-up handling methods for a quality register as tappable text rows and passes the
 * chosen method to a listener. setData swaps in the caller's list and redraws every row.
 * onCreateViewHolder inflates the row layout and keeps the parent's Context for later color
 * lookups. onBindViewHolder fills each row with getTitle, shades it by position and wires a click
 * to the bound item. The listener may be set at any time, because a click reads it only when it
 * fires.
 */
package com.prilania.fed.liutopia.pdi.view.dialog.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.pdi.R;
import com.prilania.fed.liutopia.pdi.model.res.QualityRegisterFollowUpHandlerMethodRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectQualityRegisterFollowUpHandleMethodAdapter extends RecyclerView.Adapter<SelectQualityRegisterFollowUpHandleMethodAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Initialized to an empty list so the adapter reports zero items and never reads a null list
     * before setData is called.
     */
    private List<QualityRegisterFollowUpHandlerMethodRes> mDatas = new ArrayList<>();
    private OnSelectQualityRegisterHandleMethodListener mOnSelectQualityRegisterHandleMethodListener;

    public void setData(List<QualityRegisterFollowUpHandlerMethodRes> datas) {
        if(datas == null) return;
        // The adapter keeps the caller's list itself, so getItemCount and onBindViewHolder read
        // whatever that list holds; notifyDataSetChanged makes the RecyclerView rebind all rows.
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnSelectQualityRegisterHandleMethodListener(OnSelectQualityRegisterHandleMethodListener onSelectQualityRegisterHandleMethodListener) {
        this.mOnSelectQualityRegisterHandleMethodListener = onSelectQualityRegisterHandleMethodListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_quality_register_follow_up_handle_method, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position comes from the RecyclerView and stays below getItemCount, so this get stays
        // in range.
        QualityRegisterFollowUpHandlerMethodRes qualityRegisterFollowUpHandlerMethodRes = mDatas.get(position);
        holder.mTvMethod.setText(qualityRegisterFollowUpHandlerMethodRes.getTitle());

        // Even positions are white and odd ones use the F6F6F8 resource, so positions 3 and 5 are
        // shaded; mContext is already set because creation comes before binding.
        holder.itemView.setBackgroundColor(position % 2 == 0 ? Color.WHITE : ContextCompat.getColor(mContext,R.color.F6F6F8));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if(mOnSelectQualityRegisterHandleMethodListener != null) {
                    // Receives the item captured at bind time, which is the one this row displays;
                    // with no listener set, the tap is tracked but goes nowhere else.
                    mOnSelectQualityRegisterHandleMethodListener.onSelectQualityRegisterHandleMethod(qualityRegisterFollowUpHandlerMethodRes);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvMethod;

        public ViewHolder(View itemView) {
            super(itemView);
            // The text view is looked up once per holder, so each rebind only has to set the text.
            mTvMethod = itemView.findViewById(R.id.tv_method);
        }
    }

    public interface OnSelectQualityRegisterHandleMethodListener {
        void onSelectQualityRegisterHandleMethod(QualityRegisterFollowUpHandlerMethodRes registrant);
    }
}
