/*
 * Binds follow-up search results into rows showing the follow-up content, the customer, the owner
 * and the follow-up time. Each row has phone, friend-request and open-details actions like the
 * customer search rows. The list is only ever replaced through setData; there is no append and no
 * display type. The phone and friend icons look up the customer by account id, and the returned
 * value is used on the main thread for a call dialog or a WPSdk friend request.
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

import androidx.annotation.NonNull;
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

public class SearchFollowUpAdapter extends RecyclerView.Adapter<SearchFollowUpAdapter.MyViewHolder> {

    private Context mContext;
    /**
     * Starts empty and is only cleared or refilled, so it is never null in this class.
     */
    private List<AdvancedSearchRes> mDataList;


    public SearchFollowUpAdapter(Context context) {
        this.mContext = context;
        this.mDataList = new ArrayList<>();
    }

    /**
     * A null list empties the rows. Either way the whole list is redrawn.
     */
    public void setData(List<AdvancedSearchRes> list) {
        this.mDataList.clear();
        if (list != null) {
            this.mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated from the application instance rather than mContext, so it takes the
        // application theme, not the activity's.
        View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_follow_up_search_result, parent, false);
        return new MyViewHolder(view);
    }

    public void onBindViewHolder(@NonNull SearchFollowUpAdapter.MyViewHolder holder, int position) {
        AdvancedSearchRes advancedSearchRes = this.mDataList.get(position);
        // The content is prefixed with the follow_up_record string and a full-width colon, as in
        // "label：text"; null content prints as "null".
        holder.mTvContent.setText(mContext.getResources().getString(R.string.follow_up_record) + "：" + advancedSearchRes.getFollowContent());
        holder.mTvName.setText(advancedSearchRes.getCustomerName());
        holder.mTvPhone.setText(advancedSearchRes.getPhone());

        // The else branches reset views that a recycled holder may carry from its previous row.
        // The mTvProductExpert text is not set here, so it keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(advancedSearchRes.getOwnerName())) {
            holder.mTvProductExpert.setVisibility(View.VISIBLE);
            holder.mTvProductExpertName.setVisibility(View.VISIBLE);
            // Owner and department are joined as "O(D)"; a null department prints as "null".
            holder.mTvProductExpertName.setText(advancedSearchRes.getOwnerName() + "(" + advancedSearchRes.getDeptName() + ")");
        } else {
            holder.mTvProductExpert.setVisibility(View.GONE);
            holder.mTvProductExpertName.setVisibility(View.GONE);
        }
        // Whether the time shows depends on getLastFollowUpTime being non-empty. The text itself
        // is built from getFollowTime, parsed by dealDateFormat and formatted with the "yyyy-MM-dd
        // HH:mm" pattern.
        if (!CheckUtils.isEmpty(advancedSearchRes.getLastFollowUpTime())) {
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mLlSearchResultTime.setVisibility(View.VISIBLE);
            holder.mTvTime.setText(DateUtils.getDateFormatStr(DateUtils.dealDateFormat(advancedSearchRes.getFollowTime()), "yyyy-MM-dd HH:mm"));
        } else {
            // INVISIBLE rather than GONE keeps the space of the time area in the row.
            holder.mTvTime.setVisibility(View.INVISIBLE);
            holder.mLlSearchResultTime.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every bind, so a recycled holder's icons act on the record
        // captured for the row now shown.
        holder.mIvCallTelephone.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            callPhoneOrAddFriend(advancedSearchRes.getCustomerAccountId(),
                    advancedSearchRes.getCustomerName(), false);
        });
        holder.mIvWechat.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            callPhoneOrAddFriend(advancedSearchRes.getCustomerAccountId(),
                    advancedSearchRes.getCustomerName(), true);
        });
        // Without a logged-in user the tap does nothing and gives no feedback.
        holder.itemView.setOnClickListener((view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            if (advancedSearchRes == null) {
                return;
            }
            if (CustomerHelper.getUserInfo() == null) {
                return;
            }
            AccountManager.getInstance().jumpCustomerDetails(advancedSearchRes.getCustomerAccountId());
        }));
    }

    public int getItemCount() {
        int count = 0;
        if (!CheckUtils.isEmpty(this.mDataList))
            count = this.mDataList.size();
        return count;
    }

    /**
     * Looks up each row view once, when the row is inflated, so binding only sets values.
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

        public MyViewHolder(View view) {
            super(view);
            this.mTvContent = view.findViewById(R.id.tv_content);
            this.mTvName = view.findViewById(R.id.tv_name);
            this.mTvPhone = view.findViewById(R.id.tv_phone);

            this.mLlSearchResultTime = view.findViewById(R.id.ll_search_result_time);
            this.mTvTime = view.findViewById(R.id.tv_time);
            this.mTvProductExpertName = view.findViewById(R.id.tv_product_expert_name);
            this.mIvCallTelephone = view.findViewById(R.id.iv_call_telephone);
            this.mIvWechat = view.findViewById(R.id.iv_wechat);
            this.mTvProductExpert = view.findViewById(R.id.tv_product_expert);
        }
    }

    /**
     * With no logged-in user, the request_error string is shown and no request is made. Otherwise
     * the lookup runs on the IO scheduler and its result arrives on the main thread. When
     * addFrendLock is true, the returned value and the name with that value appended go to
     * addFriend. When it is false, the value opens the call dialog.
     */
    private void callPhoneOrAddFriend(String customerId, String customerName, boolean addFrendLock) {
        UserInfo currentUser = CustomerHelper.getUserInfo();
        if (currentUser == null) {
            ToastUtil.shortShow(mContext.getResources().getString(R.string.request_error));
            return;
        }
        RBDataManager.getSingleton().getCustomerApi()
                .searchCustomerByAccountId(new QueryCustomerReq(currentUser.getEmployeeAccountId(),
                        customerId, "RB", 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // Only code 0 with non-null data counts as success. Any other response
                        // shows its message only when data is non-null.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (addFrendLock) {
                                WPSdk.getInstance().addFriend(response.getData().toString(),
                                        customerName + response.getData().toString(), "");
                            } else {
                                CustomerHelper.showTakeCallDialog(mContext, response.getData().toString());
                            }
                        } else {
                            if (response.getData() != null) {
                                ToastUtil.shortShow(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // Shows the server message, or the request_error string when that message
                        // is empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? mContext.getResources().getString(R.string.request_error) : response.getMsg());
                    }
                });
    }
}
