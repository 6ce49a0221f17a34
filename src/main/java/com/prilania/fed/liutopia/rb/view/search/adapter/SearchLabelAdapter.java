/*
 * Shows tag search results (AdvancedSearchRes) as rows that carry the tag, customer name, phone,
 * an optional owner and department, and the last follow-up time. The call and WeChat icons in each
 * row both go through callPhoneOrAddFriend. That method queries the customer by account id and, on
 * code 0 with non-null data, either opens the call dialog or asks WPSdk to add a friend. Tapping
 * the row opens customer details, but only when CustomerHelper.getUserInfo returns a user. setData
 * replaces the whole list and redraws it.
 */
package com.prilania.fed.liutopia.rb.view.search.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.BaseResponse;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseApplication;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.liutopia.rb.model.entity.res.AdvancedSearchRes;
import com.prilania.fed.liutopia.rb.util.DateUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 标签搜索结果列表
 */
public class SearchLabelAdapter extends RecyclerView.Adapter<SearchLabelAdapter.MyViewHolder> {

    /**
     * Created once in the constructor and never reassigned, so setData only clears and refills it.
     */
    private List<AdvancedSearchRes> mDataList;
    private Context mContext;

    public SearchLabelAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * The rows are copied into the adapter's own list, so a null argument leaves the list empty
     * rather than failing.
     */
    public void setData(List<AdvancedSearchRes> dataList) {
        mDataList.clear();
        if (null != dataList) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @Override
    public SearchLabelAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the application instance instead of parent.getContext(), attaching the
        // view to nothing; the RecyclerView adds it itself.
        View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_follow_up_search_result, parent, false);
        return new SearchLabelAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        AdvancedSearchRes item = mDataList.get(position);
        // Prefixes the tag name with the label string resource and a full-width colon.
        holder.mTvContent.setText(mContext.getResources().getString(R.string.label) + "：" + item.getTagName());
        holder.mTvName.setText(item.getCustomerName());
        holder.mTvPhone.setText(item.getPhone());
        // Rows are recycled, so both branches must set visibility explicitly, or a row could keep
        // the owner views of an earlier item. With owner "Owner" and department "Sales" the text
        // reads "Owner(Sales)".
        if (!TextUtils.isEmpty(item.getOwnerName())) {
            holder.mTvProductExpert.setVisibility(View.VISIBLE);
            holder.mTvProductExpertName.setVisibility(View.VISIBLE);
            holder.mTvProductExpertName.setText(item.getOwnerName() + "(" + item.getDeptName() + ")");
        } else {
            holder.mTvProductExpert.setVisibility(View.GONE);
            holder.mTvProductExpertName.setVisibility(View.GONE);
        }
        // When there is no time, INVISIBLE rather than GONE keeps the space of the time row. The
        // timestamp string is formatted by DateUtils as yyyy-MM-dd HH:mm.
        if (!CheckUtils.isEmpty(item.getLastFollowUpTime())) {
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mLlSearchResultTime.setVisibility(View.VISIBLE);
            holder.mTvTime.setText(DateUtils.timestampStrToFormatDate("yyyy-MM-dd HH:mm", item.getLastFollowUpTime()));
        } else {
            holder.mTvTime.setVisibility(View.INVISIBLE);
            holder.mLlSearchResultTime.setVisibility(View.INVISIBLE);
        }

        // The listeners are set again on every bind so that a recycled holder captures the item at
        // its current position.
        holder.mIvCallTelephone.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            callPhoneOrAddFriend(item.getCustomerAccountId(), item.getCustomerName(), false);
        });
        holder.mIvWechat.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            callPhoneOrAddFriend(item.getCustomerAccountId(), item.getCustomerName(), true);
        });
        // A tap is ignored with no feedback when no user info is available.
        holder.itemView.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (item == null) {
                return;
            }
            UserInfo userInfo = CustomerHelper.getUserInfo();
            if (userInfo == null) {
                return;
            }
            AccountManager.getInstance().jumpCustomerDetails(item.getCustomerAccountId());
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * 呼叫或者加企业微信好友
     *
     * @param customerAccountId
     * @param customerName
     * @param isAddFriendLock   true:加微信好友，false，呼叫电话
     */
    private void callPhoneOrAddFriend(String customerAccountId, String customerName, boolean isAddFriendLock) {
        // Without user info this shows the request-error toast and sends no request.
        UserInfo userInfo = CustomerHelper.getUserInfo();
        if (userInfo == null) {
            ToastUtil.shortShow(mContext.getResources().getString(R.string.request_error));
            return;
        }

        // The request runs on the io scheduler and the callback runs on the main thread, so the
        // toasts and dialogs below touch the UI safely.
        RBDataManager.getSingleton()
                .getCustomerApi()
                .searchCustomerByAccountId(new QueryCustomerReq(userInfo.getEmployeeAccountId(), customerAccountId, "RB", 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> data) {
                        // The returned data is used through its string form. To add a friend it is
                        // passed as the first argument, and also appended to the customer name for
                        // the second.
                        if (data.getCode() == 0 && data.getData() != null) {
                            if (isAddFriendLock) {
                                WPSdk.getInstance().addFriend(data.getData().toString(), customerName + data.getData().toString(), "");
                            } else {
                                CustomerHelper.showTakeCallDialog(mContext, data.getData().toString());
                            }
                        } else {
                            // With a non-zero code, a message is shown only when data is non-null;
                            // a failing code with null data gives no feedback.
                            if (data.getData() != null) {
                                ToastUtil.shortShow(data.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> data) {
                        // Falls back to the request_error string when the response carries no
                        // message.
                        ToastUtil.shortShow(CheckUtils.isEmpty(data.getMsg()) ?
                                mContext.getResources().getString(R.string.request_error) : data.getMsg());
                    }
                });
    }

    /**
     * Looks up each child view once per inflated row, so that binding does not search the view
     * tree again.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvContent;
        private TextView mTvName;
        private TextView mTvPhone;
        private LinearLayout mLlSearchResultTime;
        private TextView mTvTime;
        private TextView mTvProductExpertName;
        private ImageView mIvCallTelephone;
        private ImageView mIvWechat;
        private TextView mTvProductExpert;

        public MyViewHolder(View convertView) {
            super(convertView);
            mTvContent = convertView.findViewById(R.id.tv_content);
            mTvName = convertView.findViewById(R.id.tv_name);
            mTvPhone = convertView.findViewById(R.id.tv_phone);
            mLlSearchResultTime = convertView.findViewById(R.id.ll_search_result_time);
            mTvTime = convertView.findViewById(R.id.tv_time);
            mTvProductExpertName = convertView.findViewById(R.id.tv_product_expert_name);
            mIvCallTelephone = convertView.findViewById(R.id.iv_call_telephone);
            mIvWechat = convertView.findViewById(R.id.iv_wechat);
            mTvProductExpert = convertView.findViewById(R.id.tv_product_expert);
        }
    }
}
