/*
 * Lists relation types by label and reports the one tapped to a listener. setData copies the items
 * and redraws, while getData gives callers the adapter's own list. The click handler is set on the
 * label text view rather than the whole row. It looks up the item by the bound position when the
 * tap happens.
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
import com.prilania.fed.liutopia.rb.model.entity.res.RelationTypeRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectRelationTypeAdapter extends RecyclerView.Adapter<SelectRelationTypeAdapter.ViewHolder> {

    private OnRelationSelectListener mOnRelationSelectListener;
    public interface OnRelationSelectListener {
        void onRelationSelected(RelationTypeRes relation);
    }

    public void setOnRelationSelectListener(OnRelationSelectListener onRelationSelectListener) {
        mOnRelationSelectListener = onRelationSelectListener;
    }

    private List<RelationTypeRes> mDatas = new ArrayList<>();
    private Context mContext;

    public void setData(List<RelationTypeRes> datas) {
        mDatas.clear();
        if (datas != null){
            this.mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the same list the adapter draws from, not a copy, so if a caller changes it the rows
     * update only after a notify call.
     */
    public List<RelationTypeRes> getData(){
        return mDatas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_activity, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvActivity.setText(mDatas.get(position).getLabel());
        // Only taps on the label view fire the listener, not taps elsewhere in the row item.
        holder.mTvActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);

                if (mOnRelationSelectListener != null) {
                    // Reads the list at tap time using the position from binding, e.g. a row bound
                    // at position 2 reports whatever item is at index 2 when tapped.
                    mOnRelationSelectListener.onRelationSelected(mDatas.get(position));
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
        TextView mTvActivity;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvActivity = itemView.findViewById(R.id.tv_activity);
        }
    }
}
