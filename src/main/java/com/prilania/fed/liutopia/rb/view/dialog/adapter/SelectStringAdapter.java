/*
 * Shows SelectBean names as rows and reports the tapped bean to an OnSelectListener. setData
 * copies the beans and redraws, and each bind captures its bean in a lambda click handler. On a
 * tap only the tracking helper runs, before the listener.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.view.dialog.bean.SelectBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SelectStringAdapter extends RecyclerView.Adapter<SelectStringAdapter.MyViewHolder> {
    private List<SelectBean> mDateList = new ArrayList<>();
    private Context mContext; // 上下文

    /**
     * The parameter shadows the field, so "this." names the adapter's list and the bare name the
     * incoming one; null leaves the list empty.
     */
    public void setData(List<SelectBean> mDateList){
        this.mDateList.clear();
        if (mDateList != null){
            this.mDateList.addAll(mDateList);
        }
        notifyDataSetChanged();
    }

    /**
     * Null until setOnSelectListener is called; taps before that are only tracked.
     */
    private OnSelectListener mOnSelectListener;
    public interface OnSelectListener {
        void onSelect(SelectBean selectBean);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_list_select_activity,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SelectBean selectBean = mDateList.get(position);
        holder.mTvActivity.setText(selectBean.getName());
        // The lambda holds the bean from this bind, so a recycled row gets a new handler with its
        // new bean.
        holder.itemView.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);

            if (mOnSelectListener != null){
                mOnSelectListener.onSelect(selectBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count comes from CheckUtils.isEmpty: zero when it reports the list empty, otherwise
        // the list size.
        return CheckUtils.isEmpty(mDateList) ? 0 : mDateList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView mTvActivity;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvActivity = itemView.findViewById(R.id.tv_activity);
        }
    }
}
