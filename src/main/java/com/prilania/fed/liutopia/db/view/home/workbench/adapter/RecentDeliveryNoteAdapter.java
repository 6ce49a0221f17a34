/*
 * Binds a list of recently viewed delivery bills to rows that show the customer, the order and its
 * status, plus actions to copy the order code, message or call the customer, and open the bill's
 * detail route. Callers fill the list through clearData or addAllData, and each call sends the
 * matching change notification to the RecyclerView. onBindViewHolder wires every click from the
 * bound bean. callPhoneOrAddFriend looks up the customer on an IO thread and acts on the reply on
 * the main thread. mContext is only set in onCreateViewHolder, so the copy and call paths rely on
 * at least one row having been created.
 */
package com.prilania.fed.liutopia.db.view.home.workbench.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.seldato.wpsdk.WPSdk;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.StringUtil;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.CustomerHelper;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.db.model.entity.res.RecentViewedBillRes;
import com.prilania.fed.liutopia.db.model.entity.res.UserInfo;
import com.prilania.fed.liutopia.db.view.dialog.SelectPhoneDialog;
import com.prilania.fed.liutopia.db.view.widget.LabelWidget;
import com.prilania.fed.liutopia.track.TrackerManger;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecentDeliveryNoteAdapter extends RecyclerView.Adapter<RecentDeliveryNoteAdapter.MyViewHolder> {

    /**
     * Built in the constructor and only cleared or appended to afterwards, so the list reference
     * never changes.
     */
    private List<RecentViewedBillRes> mDataList;
    /**
     * Taken from the parent in onCreateViewHolder and later used for resources and the call
     * dialog.
     */
    private Context mContext;

    /**
     * Hosts the SelectPhoneDialog opened from the phone icon.
     */
    private androidx.fragment.app.FragmentManager mFragmentManager;

    public RecentDeliveryNoteAdapter(FragmentManager fragmentManager) {
        this.mFragmentManager = fragmentManager;
        mDataList = new ArrayList<>();

    }

    /**
     * Replaces the whole list and refreshes every row; a null or empty argument leaves the adapter
     * empty.
     */
    public void clearData(List<RecentViewedBillRes> list) {
        if (!CheckUtils.isEmpty(mDataList)) {
            mDataList.clear();
        }
        if (!CheckUtils.isEmpty(list)) {
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends rows and announces only the new range; with 5 rows and 3 added, size becomes 8 and
     * the insert starts at 8 - 3 = 5 with count 3.
     */
    public void addAllData(List<RecentViewedBillRes> list) {
        if (CheckUtils.isEmpty(list)) {
            return;
        }
        mDataList.addAll(list);
        notifyItemRangeInserted(mDataList.size() - list.size(), list.size());
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_recent_delivery_note, parent, false);

        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // Listeners below capture this bean, so each click acts on the row as it was when bound.
        RecentViewedBillRes bean = mDataList.get(position);

        holder.mTvDeliveryNoteName.setText(bean.getUserName());
        holder.mTvDeliverNotePhone.setText(bean.getUserMobile());
        holder.mTvDeliveryEffectiveTime.setText(DateUtils.timeStampToDateStr(bean.getHandOverTime()));
        holder.mTvDeliveryOrder.setText(bean.getOrderCode());
        holder.mTvOrderStatus.setText(bean.getOrderStatusStr());
        holder.mTvVehicleStatus.setText(bean.getVehicleStatusStr());
        holder.mLwRecentDeliveryNote.setData(bean.getTags());

        // Only the first tag is checked, and only against this exact literal; an abnormal bill
        // shows its banner and hides both contact icons.
        if (!CheckUtils.isEmpty(bean.getTags()) && "异常交付单".equals(bean.getTags().get(0))) {
            holder.mLlAbnormalDeliveryOrder.setVisibility(View.VISIBLE);
            holder.mIvDeliveryNoteWechatCall.setVisibility(View.GONE);
            holder.mIvDeliveryNotePhoneCall.setVisibility(View.GONE);
        } else {
            holder.mLlAbnormalDeliveryOrder.setVisibility(View.GONE);
            holder.mIvDeliveryNoteWechatCall.setVisibility(View.VISIBLE);
            holder.mIvDeliveryNotePhoneCall.setVisibility(View.VISIBLE);
        }
        holder.mIvDeliveryNoteWechatCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The last argument, true, takes the add-friend branch of callPhoneOrAddFriend.
                callPhoneOrAddFriend(bean.getUserAccount(), bean.getUserName(), true);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        holder.mIvDeliveryNotePhoneCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Phone numbers are picked in a dialog keyed by the bill code rather than fetched
                // here.
                SelectPhoneDialog.newInstance(bean.getBillCode()).show(mFragmentManager, "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.mIvDeliveryOrderCopy.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            // Copies the text the row shows, which is the order code set during binding.
            copyOrderId(holder.mTvDeliveryOrder.getText().toString());
        });

        holder.mTvDeliveryOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                copyOrderId(holder.mTvDeliveryOrder.getText().toString());
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Bills with isEffected equal to 0 ignore the tap; the exit hook is called before
                // returning so that every enter hook is paired with an exit.
                if (bean.getIsEffected() == 0) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Opens the details route with the bill code passed under the key "parameter1".
                ARouter.getInstance().build("/db/delivery/details")
                        .withString("parameter1", bean.getBillCode()).navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Copies to the clipboard, shows a confirmation toast and then sends a tracking event with an
     * empty JSON payload.
     */
    private void copyOrderId(String orderId) {
        StringUtil.copy(orderId);
        ToastUtil.shortShow(mContext.getResources().getString(R.string.copy_text));
        TrackerManger.getSingleton()
                .toEventTracker("c_workbench_h7819536q1", "{}");
    }

    /**
     * 呼叫/加好友
     * customerAccount 账号
     * isAddFriendLock true 加好友，false（电话）呼叫
     */
    private void callPhoneOrAddFriend(String customerAccount, String customerName, boolean isAddFriendLock) {
        // Without a logged-in user no request is sent; the user only sees a re-login toast.
        UserInfo userInfo = CustomerHelper.getUserInfo();
        if (userInfo == null) {
            ToastUtil.shortShow("请重新登录");
            return;
        }
        // Queries by the current employee's account id and the customer's account, together with
        // the fixed values "DB" and 10.
        QueryCustomerReq req = new QueryCustomerReq(userInfo.getEmployeeAccountId(), customerAccount, "DB", 10);
        DBDataManager.getSingleton().getAppApi().searchCustomerByAccountId(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> data) {
                        // Only code 0 with a non-null payload counts as success; the payload's
                        // string form is used as the friend id or as the number to call.
                        if (data.getCode() == 0 && data.getData() != null) {
                            if (isAddFriendLock) {
                                //加好友
                                WPSdk.getInstance().addFriend(data.getData().toString(),
                                        customerName + data.getData().toString(),
                                        "");
                            } else {
                                //电话呼叫
                                CustomerHelper.showTakeCallDialog(mContext, data.getData().toString());
                            }
                        } else {
                            // On a non-zero code the message is shown only when the payload is
                            // non-null, so an error with a null payload shows nothing.
                            if (data.getData() != null) {
                                ToastUtil.shortShow(data.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        // Shows the server message, or a fixed re-login hint when that message is
                        // empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg()) ? "数据获取异常，请重新登录" : response.getMsg());
                    }
                });


    }

    @Override
    public int getItemCount() {
        // Guards against a null list, although the constructor always creates one.
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    /**
     * Looks up every child view once in the constructor so that binding does no findViewById
     * calls.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvDeliveryNoteName;
        private TextView mTvDeliverNotePhone;
        private ImageView mIvDeliveryNotePhoneCall;
        private ImageView mIvDeliveryNoteWechatCall;
        private TextView mTvDeliveryEffectiveTime;
        private TextView mTvDeliveryOrder;
        private TextView mTvOrderStatus;
        private TextView mTvVehicleStatus;
        private LabelWidget mLwRecentDeliveryNote;
        private ImageView mIvDeliveryOrderCopy;
        private LinearLayout mLlAbnormalDeliveryOrder;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvDeliveryNoteName = itemView.findViewById(R.id.tv_delivery_note_name);
            mTvDeliverNotePhone = itemView.findViewById(R.id.tv_delivery_note_phone);
            mIvDeliveryNotePhoneCall = itemView.findViewById(R.id.iv_delivery_note_phone_call);
            mIvDeliveryNoteWechatCall = itemView.findViewById(R.id.iv_delivery_note_wechat_call);
            mTvDeliveryEffectiveTime = itemView.findViewById(R.id.tv_delivery_effective_time);
            mTvDeliveryOrder = itemView.findViewById(R.id.tv_delivery_order);
            mTvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            mTvVehicleStatus = itemView.findViewById(R.id.tv_vehicle_status);
            mLwRecentDeliveryNote = itemView.findViewById(R.id.lw_recent_delivery_note);
            mIvDeliveryOrderCopy = itemView.findViewById(R.id.iv_delivery_order_copy);
            mLlAbnormalDeliveryOrder = itemView.findViewById(R.id.ll_abnormal_delivery_order);
        }
    }
}
