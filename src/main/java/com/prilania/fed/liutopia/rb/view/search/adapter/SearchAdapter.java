/*
 * Binds customer search rows into a RecyclerView and handles the actions on each row. The owning
 * screen sets or appends the list and sets a display type. Type 0 shows the ticket status and the
 * product expert label, and type 1 shows the opportunity status and the telemarketing label. The
 * phone and friend icons query the customer API by account id, then show a call dialog or send a
 * friend request through WPSdk with the returned value. Tapping a row opens customer details.
 * Intention levels become labels through a shared config map.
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
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.config.FollowUpConfig;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.MyViewHolder> {

    /**
     * Used for string resources and for the call dialog; row layouts are inflated from the
     * application instance instead.
     */
    private Context mContext;
    private List<SearchCustomerBean> mDataList;
    /**
     * Holds the same map object as FollowUpConfig.INTENT_LEVEL_CONFIG, keyed by intention level.
     */
    private HashMap<Integer, String> mOpinionLeveMap;
    /**
     * 0 is the ticket view and 1 the opportunity view. Any other value hides the status text and
     * uses the telemarketing label.
     */
    private int mType;

    public SearchAdapter(Context context, int type) {
        this.mContext = context;
        this.mType = type;
        this.mOpinionLeveMap = FollowUpConfig.INTENT_LEVEL_CONFIG;
        // Starts empty and is only cleared or added to, so it is never null in this class.
        this.mDataList = new ArrayList<>();
    }

    /**
     * A null list empties the rows. Either way the whole list is redrawn.
     */
    public void setData(List<SearchCustomerBean> list) {
        this.mDataList.clear();
        if (list != null) {
            this.mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * A null list leaves the rows unchanged but still triggers a full redraw.
     */
    public void addData(List<SearchCustomerBean> list) {
        if (list != null) {
            this.mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Triggers no redraw, so the new type reaches only rows bound afterwards. SearchResultActivity
     * calls it just before setData or addData, whose full redraw rebinds every row.
     */
    public void setType(int type) {
        this.mType = type;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated from the application instance rather than mContext, so it takes the
        // application theme, not the activity's.
        View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_customer_search_result, parent, false);
        return new MyViewHolder(view);
    }

    public void onBindViewHolder(@NonNull SearchAdapter.MyViewHolder holder, int position) {
        SearchCustomerBean customerSearchBean = this.mDataList.get(position);
        // The avatar letter is the first character after trimming, upper-cased, so " li" shows
        // "L". A null or blank name clears mTvHead.
        if (!TextUtils.isEmpty(customerSearchBean.getCustomerName()) && customerSearchBean.getCustomerName().trim().length() > 0) {
            holder.mTvHead.setText(customerSearchBean.getCustomerName().trim().substring(0, 1).toUpperCase());
        } else {
            holder.mTvHead.setText("");
        }
        holder.mTvName.setText(customerSearchBean.getCustomerName());
        holder.mTvPhone.setText(customerSearchBean.getPhone());
        // Only account status 4 shows mTvLogout. The else branches here and below reset views that
        // a recycled holder may still carry from its previous row.
        if (customerSearchBean.getAccountStatus() == 4) {
            holder.mTvLogout.setVisibility(View.VISIBLE);
        } else {
            holder.mTvLogout.setVisibility(View.GONE);
        }
        // Type 0 shows the ticket status, type 1 the opportunity status
        if (mType == 0 && !TextUtils.isEmpty(customerSearchBean.getTicketStatusStr())) {
            holder.mTvContinuedInvite.setVisibility(View.VISIBLE);
            holder.mTvContinuedInvite.setText(customerSearchBean.getTicketStatusStr());
        } else if (mType == 1 && !TextUtils.isEmpty(customerSearchBean.getOpptyStatusName())) {
            holder.mTvContinuedInvite.setVisibility(View.VISIBLE);
            holder.mTvContinuedInvite.setText(customerSearchBean.getOpptyStatusName());
        } else {
            holder.mTvContinuedInvite.setVisibility(View.GONE);
        }
        // Levels of 0 and above look up the map. For example, level 2 shows map.get(2), and a
        // level with no entry sets null text. Negative levels hide the label.
        if (customerSearchBean.getIntentionLevel() > -1) {
            holder.mLlLabelIntention.setVisibility(View.VISIBLE);
            holder.mTvLabelIntention.setText(setIntentionLevel(customerSearchBean.getIntentionLevel()));
        } else {
            holder.mLlLabelIntention.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(customerSearchBean.getOwnerName())) {
            holder.mTvProductExpert.setVisibility(View.VISIBLE);
            holder.mTvProductExpertName.setVisibility(View.VISIBLE);

            if (mType == 0) {

                holder.mTvProductExpert.setText(mContext.getString(R.string.product_expert));
            } else {

                holder.mTvProductExpert.setText(mContext.getString(R.string.telemarketing_expert));
            }
            // Owner and department are joined as "O(D)"; a null department prints as "null"
            // through string concatenation.
            holder.mTvProductExpertName.setText(customerSearchBean.getOwnerName() + "(" + customerSearchBean.getDeptName() + ")");
        } else {
            holder.mTvProductExpert.setVisibility(View.GONE);
            holder.mTvProductExpertName.setVisibility(View.GONE);
        }
        // A zero or negative timestamp uses INVISIBLE, not GONE, so the row keeps the space of the
        // time area.
        if (customerSearchBean.getLastFollowUpTime() > 0) {
            holder.mTvTime.setVisibility(View.VISIBLE);
            holder.mLlSearchResultTime.setVisibility(View.VISIBLE);
            // Adding "" turns the long timestamp into its decimal string, which is the form
            // timeStampToDate takes.
            holder.mTvTime.setText(DateUtils.timeStampToDate(customerSearchBean.getLastFollowUpTime() + ""));
        } else {
            holder.mTvTime.setVisibility(View.INVISIBLE);
            holder.mLlSearchResultTime.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every bind, so a recycled holder's icons act on the bean
        // captured for the row now shown.
        holder.mIvPhone.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            callPhoneOrAddFriend(customerSearchBean.getCustomerAccountId(),
                    customerSearchBean.getCustomerName(), false);
        });
        holder.mIvWeChat.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            callPhoneOrAddFriend(customerSearchBean.getCustomerAccountId(),
                    customerSearchBean.getCustomerName(), true);
        });
        // Without a logged-in user the tap does nothing and gives no feedback.
        holder.itemView.setOnClickListener((view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            if (customerSearchBean == null) {
                return;
            }
            if (CustomerHelper.getUserInfo() == null) {
                return;
            }
            AccountManager.getInstance().jumpCustomerDetails(customerSearchBean.getCustomerAccountId());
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
        private TextView mTvHead;
        private TextView mTvName;
        private TextView mTvPhone;
        private TextView mTvTime;
        private ImageView mIvWeChat;
        private TextView mTvProductExpertName;
        private ImageView mIvPhone;
        private TextView mTvProductExpert;
        private LinearLayout mLlLabel;
        private TextView mTvLabel;
        private LinearLayout mLlLabelIntention;
        private TextView mTvLabelIntention;
        private LinearLayout mLlSearchResultTime;
        private TextView mTvLogout;
        private TextView mTvContinuedInvite;

        public MyViewHolder(View view) {
            super(view);
            this.mTvHead = view.findViewById(R.id.item_image_tv);
            this.mTvName = view.findViewById(R.id.tv_name);
            this.mTvPhone = view.findViewById(R.id.tv_phone);
            this.mTvTime = view.findViewById(R.id.tv_time);
            this.mIvWeChat = view.findViewById(R.id.iv_wechat);
            this.mTvProductExpertName = view.findViewById(R.id.tv_product_expert_name);
            this.mIvPhone = view.findViewById(R.id.iv_call_telephone);
            this.mTvProductExpert = view.findViewById(R.id.tv_product_expert);
            this.mLlLabel = view.findViewById(R.id.ll_label);
            this.mTvLabel = view.findViewById(R.id.tv_label);
            this.mLlLabelIntention = view.findViewById(R.id.ll_label_intention);
            this.mTvLabelIntention = view.findViewById(R.id.tv_label_intention);
            this.mLlSearchResultTime = view.findViewById(R.id.ll_search_result_time);
            this.mTvLogout = view.findViewById(R.id.tv_logout);
            this.mTvContinuedInvite = view.findViewById(R.id.tv_continued_invite);
        }
    }

    /**
     * With no logged-in user, a fixed message is shown and no request is made. Otherwise the
     * lookup runs on the IO scheduler and its result arrives on the main thread, where the dialog
     * and toasts can be shown. When addFrendLock is true, the returned value is the first
     * addFriend argument and the name with that value appended is the second. For example, name
     * "N" and value "123" give "N123". When it is false, the value opens the call dialog.
     */
    private void callPhoneOrAddFriend(String customerId, String customerName, boolean addFrendLock) {
        UserInfo currentUser = CustomerHelper.getUserInfo();
        if (currentUser == null) {
            ToastUtil.shortShow("请重新登录");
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
                        // shows its message only when data is non-null, so a null data gives no
                        // feedback.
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
                        // Shows the server message, or a fixed fallback when that message is
                        // empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? "数据获取异常，请重新登录" : response.getMsg());
                    }
                });
    }

    /**
     * 判断标签
     */
    private String setIntentionLevel(int intentionLevel) {
        // Returns the map's label, or null when the level has no entry. Returns "" when CheckUtils
        // reports the map empty.
        if (!CheckUtils.isEmpty(mOpinionLeveMap)) {
            return mOpinionLeveMap.get(intentionLevel);
        } else {
            return "";
        }
    }
}
