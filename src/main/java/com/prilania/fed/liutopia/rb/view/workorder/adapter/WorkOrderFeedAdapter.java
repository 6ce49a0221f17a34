/*
 * Shows work order feed rows in a RecyclerView and opens a row's customer details on tap when user
 * info is present. The owning screen fills the list with clearData for a first page and addAllData
 * for later pages. onBindViewHolder then shows each row's status, owner, customer name, phone and
 * intention level, turning the numeric level into text through a shared config map.
 */
package com.prilania.fed.liutopia.rb.view.workorder.adapter;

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
import com.prilania.fed.liutopia.rb.config.FollowUpConfig;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.entity.res.WorkOrderFeedRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WorkOrderFeedAdapter extends RecyclerView.Adapter<WorkOrderFeedAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Backing rows; built empty in the constructor and changed only in place by clearData and
     * addAllData.
     */
    private List<WorkOrderFeedRes.ResultsBean> mDataList;
    /**
     * Intention level code to label; the config map itself is held, not copied, so later changes
     * to it show on the next bind.
     */
    private HashMap<Integer, String> mOpinionLeveMap;
    public WorkOrderFeedAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
        mOpinionLeveMap = FollowUpConfig.INTENT_LEVEL_CONFIG;
    }

    /**
     * Replaces all rows with the given list. A null or empty list clears the rows.
     */
    public void clearData(List<WorkOrderFeedRes.ResultsBean> list) {
        if (CheckUtils.isEmpty(list)) {
            mDataList.clear();
            notifyDataSetChanged();
            return;
        }
        if (!CheckUtils.isEmpty(this.mDataList)) {
            this.mDataList.clear();
        }
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends a page of rows and ignores input CheckUtils treats as empty. With 20 rows and 10
     * added, size becomes 30, so items 20 to 29 are reported inserted.
     */
    public void addAllData(List<WorkOrderFeedRes.ResultsBean> list) {
        if (CheckUtils.isEmpty(list)) {
            return;
        }
        mDataList.addAll(list);
        notifyItemRangeInserted(mDataList.size() - list.size(), list.size());
    }

    @NonNull
    @Override
    public WorkOrderFeedAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_work_order_feed, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        WorkOrderFeedRes.ResultsBean item = mDataList.get(position);
        holder.mTvItemState.setText(item.getTicketStatusStr());
        holder.mTvOwnerName.setText(item.getOwnerName());
        // A missing customer name or phone is shown as an empty string.
        holder.mTvUserName.setText(!CheckUtils.isEmpty(item.getCustomerName()) ? item.getCustomerName() : "");
        holder.mTvUserPhone.setText(!CheckUtils.isEmpty(item.getPhone()) ? item.getPhone() : "");
        // Level text comes from setIntentionLevel, keyed by the row's integer level.
        holder.mTvIntentionLevel.setText(setIntentionLevel(item.getIntentionLevel()));
        // Set on every bind, so the captured item matches the row now shown. The tap is tracked
        // first, then ignored if no user info is stored; otherwise the customer account id goes to
        // AccountManager to open details.
        holder.itemView.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            // 判断登录
            if (CheckUtils.isEmpty(CustomerHelper.getUserInfo())) {
                return;
            }
            // 进入客户详情
            AccountManager.getInstance().jumpCustomerDetails(item.getCustomerAccountId());
        });

    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Caches the row's text views once per inflated item, so binding avoids repeated lookups.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvItemState;
        private TextView mTvOwnerName;
        private TextView mTvUserName;
        private TextView mTvUserPhone;
        private TextView mTvIntentionLevel;
        private TextView mTvIntentionLevelRound;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvItemState = itemView.findViewById(R.id.tv_item_state);
            mTvOwnerName = itemView.findViewById(R.id.tv_owner_name);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mTvUserPhone = itemView.findViewById(R.id.tv_user_phone);
            mTvIntentionLevel = itemView.findViewById(R.id.tv_intentionLevel);
            mTvIntentionLevelRound = itemView.findViewById(R.id.tv_intentionLevel_round);
        }
    }

    /**
     * Returns an empty string when the map is empty; otherwise returns the map's value for the
     * boxed code, which is null for an unknown code.
     */
    private String setIntentionLevel(int intentionLevel) {
        if (CheckUtils.isEmpty(mOpinionLeveMap)) {
            return "";
        }
        return mOpinionLeveMap.get(intentionLevel);
    }
}
