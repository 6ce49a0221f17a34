/*
 * Lists customer search results by employee name and reports a tapped entry to a listener. setData
 * replaces the rows and redraws them. The click handler reads both the listener and the row at tap
 * time, so the listener can be set after rows are bound.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.entity.res.SearchCustomerRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

public class SelectCustomerAdapter extends RecyclerView.Adapter<SelectCustomerAdapter.ViewHolder> {

    private android.content.Context mContext;
    /**
     * Never reassigned, so getItemCount's null check never fires and setData always works on this
     * list.
     */
    private List<SearchCustomerRes> mDatas = new ArrayList<>();

    private OnCustomerSelectListener mOnCustomerSelectListener;

    public void setData(List<SearchCustomerRes> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list rather than a copy, so outside edits change the rows without a redraw.
     */
    public List<SearchCustomerRes> getData() {
        return mDatas;
    }

    @Override
    public SelectCustomerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // Inflates item_list_select_activity, whose tv_activity text view shows the employee name
        // here.
        View viewItem = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_activity, parent, false);
        return new SelectCustomerAdapter.ViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(SelectCustomerAdapter.ViewHolder holder, final int position) {
        SearchCustomerRes bean = mDatas.get(position);
        holder.mTvActivity.setText(bean.getEmployeeName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap the tracking call and the listener callback.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (null != mOnCustomerSelectListener) {
                    // Looks the customer up by the position captured at bind time, when the tap
                    // happens.
                    mOnCustomerSelectListener.onCustomerSelected(mDatas.get(position));
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public int getItemCount() {
        return null == mDatas ? 0 : mDatas.size();
    }

    public void setOnCustomerSelectListener(OnCustomerSelectListener listener) {
        this.mOnCustomerSelectListener = listener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvActivity;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvActivity = itemView.findViewById(R.id.tv_activity);
        }
    }

    public interface OnCustomerSelectListener {

        void onCustomerSelected(SearchCustomerRes item);
    }
}
