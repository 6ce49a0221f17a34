/*
 * Lists a customer's related persons, each row showing the relation, name and phone, with actions
 * to call, add on WeChat, open a modify/delete popup, or tap the row. Call and WeChat taps go
 * through callPhoneOrAddFriend, which looks up the related customer under the logged-in employee's
 * account and acts on the returned value on the main thread. Modify, delete and row taps go to two
 * separately registered listeners, each of which is optional. setData replaces the rows and
 * addData appends to them, and both refresh the whole list.
 */
package com.prilania.fed.liutopia.rb.view.dialog.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.prilania.fed.liutopia.rb.config.FollowUpConfig;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.react.bean.RelationPersonRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectPersonRelationAdapter extends RecyclerView.Adapter<SelectPersonRelationAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Created in the constructor and afterwards only cleared or appended to.
     */
    private List<RelationPersonRes> mDataList;
    /**
     * Integer-keyed labels read by setIntentionLevel, taken from the configuration when the
     * adapter is built.
     */
    private HashMap<Integer, String> mOpinionLeveMap;
    private int mType;
    private OnPersonRelationClickListener mOnPersonRelationClickListener;
    private OnSelectPersonRelationListen mOnSelectPersonRelationListen;
    public void setOnSelectPersonRelationListen(OnSelectPersonRelationListen onSelectPersonRelationListen) {
        mOnSelectPersonRelationListen = onSelectPersonRelationListen;
    }

    public interface OnSelectPersonRelationListen{
        void onModify(RelationPersonRes customerInfo);

        void onDelete(RelationPersonRes customerInfo);

    }

    public void setOnPersonRelationClickListener(OnPersonRelationClickListener onPersonRelationClickListener) {
        mOnPersonRelationClickListener = onPersonRelationClickListener;
    }

    /**
     * The context given here is the one used to inflate each row's popup and to show the call
     * dialog.
     */
    public SelectPersonRelationAdapter(Context context, int type) {
        mContext = context;
        mType = type;
        mOpinionLeveMap = FollowUpConfig.INTENT_LEVEL_CONFIG;
        mDataList = new ArrayList<>();
    }

    public void setData(List<RelationPersonRes> list) {
        mDataList.clear();
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows. A null list adds nothing, but the list is still refreshed.
     */
    public void addData(List<RelationPersonRes> list) {
        if (list != null) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated from the application instance's context, unlike the popup, which uses
        // the constructor's context.
        View view = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_select_person_relation, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        RelationPersonRes customerInfo = mDataList.get(position);
        holder.mTvHead.setText(customerInfo.getCustomerRelationValue());
        holder.mTvName.setText(customerInfo.getToCustomerName());
        holder.mTvPhone.setText(customerInfo.getToCustomerPhone());
        // Both the label container and its text become INVISIBLE rather than GONE when the
        // relation value is empty, so the row keeps the label's space. A non-empty value shows
        // that value followed by the fixed suffix.
        holder.mLlLabel.setVisibility(CheckUtils.isEmpty(customerInfo.getCustomerRelationValue()) ? View.INVISIBLE : View.VISIBLE);
        holder.mTvLabel.setVisibility(!CheckUtils.isEmpty(customerInfo.getCustomerRelationValue()) ? View.VISIBLE : View.INVISIBLE);
        holder.mTvLabel.setText(customerInfo.getCustomerRelationValue() + "关系");
        // This adapter never shows the intention label, time, product expert or search-result time
        // sections of the row layout.
        holder.mLlLabelIntention.setVisibility(View.GONE);
        holder.mTvTime.setVisibility(View.GONE);
        holder.mTvProductExpert.setVisibility(View.GONE);
        holder.mLlSearchResultTime.setVisibility(View.GONE);

        // Phone and WeChat taps use the same lookup: a final flag of false leads to the call
        // dialog and true leads to a friend request.
        holder.mIvPhone.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            callPhoneOrAddFriend(customerInfo.getToCustomerId(),customerInfo.getToCustomerName(),false);
        });
        holder.mIvWeChat.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            callPhoneOrAddFriend(customerInfo.getToCustomerId(),customerInfo.getToCustomerName(),true);
        });

        // A new popup and content view are built on every bind, so each one acts on the customer
        // captured for this row.
        View popview = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_relation_layout, null, false);
        // The last argument makes the popup focusable, and the ColorDrawable gives it a
        // transparent background before it is shown.
        PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        holder.mIvDriveMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // measure(0,0) passes UNSPECIFIED specs, so the popup view reports its natural
                // width before it is shown. For example, a 48 px anchor and a 200 px popup give
                // offsetX = 24 - 100 = -76, which centers the popup horizontally under the anchor.
                popview.measure(0,0);
                int width = popview.getMeasuredWidth();
                int offsetX = holder.mIvDriveMore.getWidth() / 2 - width / 2;
                popupWindow.showAsDropDown(holder.mIvDriveMore,offsetX,0);
                popupWindow.showAtLocation(popview, Gravity.CENTER, 0, 0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Both popup actions notify the listener first and then dismiss the popup. The
        // tv_pop_cancel view reports a delete.
        popview.findViewById(R.id.tv_pop_modify).setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            if (mOnSelectPersonRelationListen != null) {
                mOnSelectPersonRelationListen.onModify(customerInfo) ;
            }
            popupWindow.dismiss();
        });
        popview.findViewById(R.id.tv_pop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(view);
                if (mOnSelectPersonRelationListen != null) {
                    mOnSelectPersonRelationListen.onDelete(customerInfo);
                }
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Whole-row taps go to the separate click listener, independent of the popup actions.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if(mOnPersonRelationClickListener != null){
                    mOnPersonRelationClickListener.onPersonRelationClick(customerInfo);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public int getItemCount() {
        // CheckUtils.isEmpty covers an empty list as well as a null one.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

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
        private LinearLayout mLlDataView;
        private ImageView mIvDriveMore;

        public MyViewHolder(View view) {
            super(view);
            mTvHead = view.findViewById(R.id.item_image_tv);
            mTvName = view.findViewById(R.id.tv_name);
            mTvPhone = view.findViewById(R.id.tv_phone);
            mTvTime = view.findViewById(R.id.tv_time);
            mIvWeChat = (ImageView) view.findViewById(R.id.iv_wechat);
            mTvProductExpertName = view.findViewById(R.id.tv_product_expert_name);
            mIvPhone = (ImageView) view.findViewById(R.id.iv_call_telephone);
            mTvProductExpert = view.findViewById(R.id.tv_product_expert);
            mLlLabel = (LinearLayout) view.findViewById(R.id.ll_label);
            mTvLabel = (TextView) view.findViewById(R.id.tv_label);
            mLlLabelIntention = (LinearLayout) view.findViewById(R.id.ll_label_intention);
            mTvLabelIntention = (TextView) view.findViewById(R.id.tv_label_intention);
            mLlSearchResultTime = (LinearLayout) view.findViewById(R.id.ll_search_result_time);
            mLlDataView = (LinearLayout) view.findViewById(R.id.ll_data_view);
            mIvDriveMore = (ImageView) view.findViewById(R.id.iv_drive_more);
        }
    }

    /**
     * customerId identifies the related customer, and toCustomerName is used only to build the
     * friend request text. If no user info is available, the method shows a toast and sends no
     * request.
     */
    private void callPhoneOrAddFriend(String customerId, String toCustomerName, boolean isAddFriendLock) {
        UserInfo userInfo = CustomerHelper.getUserInfo();
        if (userInfo == null) {
            ToastUtil.shortShow("请重新登录");
            return;
        }
        // The request runs on the IO scheduler and its callbacks run on the main thread, where the
        // toast and dialog calls are made.
        RBDataManager.getSingleton().getCustomerApi().searchCustomerByAccountId(new QueryCustomerReq(
                userInfo.getEmployeeAccountId(), customerId, "RB",
                10)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // Success needs code 0 and non-null data. The data's string form goes
                        // either to the friend request, with the name followed by that string as
                        // the second argument, or to the call dialog.
                        if (response.getCode() == 0 && response.getData() != null) {
                            if(isAddFriendLock){
                                WPSdk.getInstance().addFriend(response.getData().toString(),toCustomerName + response.getData().toString(),"");
                            }else{
                                CustomerHelper.showTakeCallDialog(mContext, response.getData().toString());
                            }
                        } else {
                            // For a non-success response, the message is shown only when data is
                            // present; a response with no data shows nothing.
                            if(response.getData() != null){
                                ToastUtil.shortShow(response.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // Falls back to a fixed message asking the user to log in again when the
                        // failure carries no message.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? "数据获取异常，请重新登录" : response.getMsg());
                        return;
                    }
                });
    }

    /**
     * 获取意向等级对应的文案，未配置时返回空串
     */
    private String setIntentionLevel(int position) {
        if (!CheckUtils.isEmpty(mOpinionLeveMap)) {
            return mOpinionLeveMap.get(position);
        }
        return "";
    }

    /**
     * Receives the entry of a tapped row.
     */
    public interface OnPersonRelationClickListener {
        void onPersonRelationClick(RelationPersonRes res);
    }

}
