/*
 * Renders business records in a RecyclerView, each row showing status, owner, customer name and
 * phone. clearData swaps the whole backing list and redraws everything, while addAllData appends a
 * page and notifies only the inserted range. Tapping a row opens the customer's detail screen, but
 * only when user info is present.
 */
package com.prilania.fed.liutopia.rb.view.businessorder.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.entity.res.BusinessRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BusinessOrderFeedAdapter extends RecyclerView.Adapter<BusinessOrderFeedAdapter.MyViewHolder> {

    /**
     * The list is created in the constructor and never replaced, so it is non-null; callers' lists
     * are copied in, not kept.
     */
    private List<BusinessRes> mDataList;
    private Context mContext;

    public BusinessOrderFeedAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * Replaces the contents. A null or empty input clears the list to empty.
     */
    public void clearData(List<BusinessRes> dataList){
        if (CheckUtils.isEmpty(dataList)){
            mDataList.clear();
            notifyDataSetChanged();
            return;
        }
        if (!CheckUtils.isEmpty(mDataList)){
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    public void addAllData(List<BusinessRes> dataList){
        if (CheckUtils.isEmpty(dataList)){
            return;
        }
        mDataList.addAll(dataList);
        // The start index is computed after adding: with 10 rows and 5 new ones the size is 15, so
        // 5 rows are reported from index 10.
        notifyItemRangeInserted(mDataList.size() - dataList.size(), dataList.size());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View myView = LayoutInflater.from(mContext).inflate(R.layout.item_business_order_feed, parent, false);
        return new MyViewHolder(myView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        BusinessRes businessRes = mDataList.get(position);
        holder.mTvItemState.setText(businessRes.getOpptyStatusName());
        holder.mTvOwnerName.setText(businessRes.getOwnerName());
        // A blank name clears the view, so a recycled holder does not keep the previous row's name.
        if (!CheckUtils.isEmpty(businessRes.getCustomerName())){
            holder.mTvUserName.setText(businessRes.getCustomerName());
        } else {
            holder.mTvUserName.setText("");
        }
        holder.mTvUserPhone.setText(businessRes.getCustomerPhone());
        // businessRes is captured per bind, so a recycled holder gets a fresh listener for its
        // current row.
        holder.itemView.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            // Without stored user info the tap is tracked but does nothing else.
            if (CheckUtils.isEmpty(CustomerHelper.getUserInfo())){
                return;
            }
            AccountManager.getInstance().jumpCustomerDetails(businessRes.getCustomerAccountId());
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Looks up the four text views once per inflated row so that binding does not search the view
     * tree.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView mTvItemState;
        private TextView mTvOwnerName;
        private TextView mTvUserName;
        private TextView mTvUserPhone;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvItemState = itemView.findViewById(R.id.tv_item_state);
            mTvOwnerName = itemView.findViewById(R.id.tv_owner_name);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mTvUserPhone = itemView.findViewById(R.id.tv_user_phone);
        }
    }

}
