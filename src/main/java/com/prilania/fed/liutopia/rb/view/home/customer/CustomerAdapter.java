/*
 * Shows a customer search result list in which position 0 is a header row and each later position
 * is one customer card. onCreateViewHolder picks the layout from getItemViewType, and
 * onBindViewHolder fills the card from the bean at that index and wires its buttons. The phone and
 * chat buttons both go through callPhoneOrAddFriend. It looks the customer up on an IO thread and,
 * back on the main thread, either opens a call dialog or sends a friend request with the returned
 * value.
 */
package com.prilania.fed.liutopia.rb.view.home.customer;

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

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomerAdapter extends RecyclerView.Adapter<CustomerAdapter.MyViewHolder> {

    private Context mContext;
    private List<SearchCustomerBean> mDataList;
    /**
     * 0 labels the owner as product expert and any other value as telemarketing expert; the
     * fragment passes 0 or 1.
     */
    private int mType = 0;
    /**
     * Intention level code to label text, held by reference from FollowUpConfig.
     */
    private HashMap<Integer,String> mOpinionLeveMap;

    public CustomerAdapter(Context context, List<SearchCustomerBean> dataList, int type) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mType = type;
        this.mOpinionLeveMap = FollowUpConfig.INTENT_LEVEL_CONFIG;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // viewType comes from getItemViewType: 0 inflates the header layout and 1 inflates a
        // result card.
        if (viewType == 0) {
            view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_customer_search_title, parent, false);
        } else {
            view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_search_result, parent, false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Index 0 holds an empty placeholder bean added by the presenter, so the header needs no
        // data and real customers start at index 1.
        if (position == 0) {
            //item标题
            return;
        }
        final SearchCustomerBean bean = mDataList.get(position);
        // The avatar text is the first character of the trimmed name, upper-cased. For example, "
        // li" shows "L". A blank name clears the avatar text.
        if (!TextUtils.isEmpty(bean.getCustomerName()) && bean.getCustomerName().trim().length() > 0) {
            holder.mTvHead.setText(bean.getCustomerName().trim().substring(0, 1).toUpperCase());
        } else {
            holder.mTvHead.setText("");
        }
        holder.mTvName.setText(bean.getCustomerName());
        holder.mTvPhone.setText(bean.getCustomerPhone());
        holder.mTvTime.setText(DateUtils.timeStampToDate(String.valueOf(bean.getLastFollowUpTime())));
        // The label row is hidden when there is no status name, so a recycled card does not keep
        // an old label.
        if (!TextUtils.isEmpty(bean.getStatusName())){
            holder.mLlLabel.setVisibility(View.VISIBLE);
            holder.mTvLabel.setText(bean.getStatusName());
        } else {
            holder.mLlLabel.setVisibility(View.GONE);
        }
        // The intention row is always shown; an empty map gives empty text, and a level missing
        // from the map gives null text.
        holder.mLlLabelIntention.setVisibility(View.VISIBLE);
        holder.mTvLabelIntention.setText(setIntentionLevel(bean.getIntentionLevel()));
        if (mType == 0) {
            holder.mTvProductExpert.setText(mContext.getString(R.string.product_expert));
        } else {
            holder.mTvProductExpert.setText(mContext.getString(R.string.telemarketing_expert));
        }
        if (!TextUtils.isEmpty(bean.getOwnerName())) {
            holder.mTvProductExpertName.setText(bean.getOwnerName());
        }
        // Both buttons pass the account ID, not a phone number; the value actually used comes back
        // from the server lookup.
        holder.mIvPhone.setOnClickListener((view) -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            //拨打电话
            callPhoneOrAddFriend(bean.getCustomerAccountId(), bean.getCustomerName(), false);
        });
        holder.mIvWeChat.setOnClickListener((view) -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            callPhoneOrAddFriend(bean.getCustomerAccountId(), bean.getCustomerName(), true);
        });
        // Opening details needs a logged-in user from CustomerHelper; without one, the tap only
        // records the click.
        holder.itemView.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            //跳转到客户详情界面
            if (bean == null) {
                return;
            }
            if (CustomerHelper.getUserInfo()==null) {
                return;
            }
            AccountManager.getInstance().jumpCustomerDetails(bean.getCustomerAccountId());
        });
    }

    @Override
    public int getItemCount() {
        // Counts the header placeholder too: three customers plus the header give four rows. A
        // null or empty list gives zero.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Looks up each child view once when the row is inflated, so binding only sets values.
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


        public MyViewHolder(View itemView) {
            super(itemView);
            mTvHead = itemView.findViewById(R.id.item_image_tv);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mIvWeChat = itemView.findViewById(R.id.iv_wechat);
            mTvProductExpertName = itemView.findViewById(R.id.tv_product_expert_name);
            mIvPhone = itemView.findViewById(R.id.iv_call_telephone);
            mTvProductExpert = itemView.findViewById(R.id.tv_product_expert);
            mLlLabel = itemView.findViewById(R.id.ll_label);
            mTvLabel = itemView.findViewById(R.id.tv_label);
            mLlLabelIntention = itemView.findViewById(R.id.ll_label_intention);
            mTvLabelIntention = itemView.findViewById(R.id.tv_label_intention);
        }
    }

    /**
     * 拨打电话或添加好友
     *
     * @param phone       客户账号ID
     * @param customer    客户姓名
     * @param isAddFriend 是否是添加好友
     */
    private void callPhoneOrAddFriend(String phone, String customer, boolean isAddFriend) {
        // Without a logged-in user nothing is requested, and a re-login prompt is shown instead.
        UserInfo userInfo = CustomerHelper.getUserInfo();
        if (userInfo == null) {
            ToastUtil.shortShow("请重新登录");
            return;
        }
        // The request carries the employee account ID and the customer account ID, and is observed
        // on the main thread so the toasts and dialog run there.
        RBDataManager.getSingleton().getCustomerApi().searchCustomerByAccountId(new QueryCustomerReq(userInfo.getEmployeeAccountId(), phone, "RB", 10))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // Success needs code 0 and non-null data; the data is turned into a string
                        // for both actions.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if (isAddFriend) {
                                // The second argument is the customer name followed by that
                                // string: name Li and data abc give Liabc.
                                WPSdk.getInstance().addFriend(response.getData().toString(), customer + response.getData().toString(), "");
                            } else {
                                CustomerHelper.showTakeCallDialog(mContext, response.getData().toString());
                            }
                        } else if (response.getData() != null) {
                            // Reached for a non-zero code with data; a reply with null data shows
                            // nothing.
                            ToastUtil.shortShow(response.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // On failure the server message is shown, or a re-login prompt when that
                        // message is empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? "数据获取异常，请重新登录" : response.getMsg());
                    }
                });
    }


    /**
     * Returns the label for a level, or empty text when the map is empty; a level missing from the
     * map returns null.
     */
    private String setIntentionLevel(int customerIntentionLevel) {
        if (CheckUtils.isEmpty(mOpinionLeveMap)){
            return "";
        }
        return mOpinionLeveMap.get(customerIntentionLevel);
    }

    /**
     * Only the first position is the header; this must stay in step with the placeholder the
     * presenter puts at index 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        return 1;
    }
}
