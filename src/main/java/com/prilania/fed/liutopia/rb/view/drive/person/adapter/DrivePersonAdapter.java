/*
 * A RecyclerView adapter that lists customers, each row showing a one-letter head, the name and
 * the phone, with icons to call, add as friend, or delete. A tap on the call or add-friend icon
 * looks the customer up by account id through the customer API. The lookup runs on an IO thread,
 * and the result comes back on the main thread to open the call dialog or send a WPSdk friend
 * request. Delete taps are only forwarded to the registered OnDrivePersonListen, so the adapter
 * removes nothing itself. setData replaces the rows and addData appends them, and both refresh the
 * whole list.
 */
package com.prilania.fed.liutopia.rb.view.drive.person.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.QueryCustomerReq;
import com.prilania.fed.liutopia.rb.model.entity.req.UserInfo;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索页面
 */
public class DrivePersonAdapter extends RecyclerView.Adapter<DrivePersonAdapter.MyViewHolder> {

    /**
     * Owned by the adapter: setData and addData copy elements into it, so the caller's list object
     * is never kept.
     */
    private List<SearchCustomerBean> mDataList;
    /**
     * Used only as the context for the call dialog; rows are inflated from the application
     * instance instead.
     */
    private Context                  mContext;

    /**
     * Optional; while null, delete taps do nothing.
     */
    private OnDrivePersonListen mOnDrivePersonListen;

    /**
     * 设置状态变化监听
     */
    public void setOnDriveSearchPersonListen(OnDrivePersonListen onDrivePersonListen) {
        mOnDrivePersonListen = onDrivePersonListen;
    }

    public DrivePersonAdapter(Context context) {
        mContext = context;
        mDataList = new ArrayList<>();
    }

    /**
     * A null list leaves the adapter empty instead of throwing.
     */
    public void setData(List<SearchCustomerBean> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends, for example for a next page; a null list adds nothing but still triggers a full
     * refresh.
     */
    public void addData(List<SearchCustomerBean> dataList) {
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflater = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_drive_search_person, parent, false);
        return new MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The click lambdas below capture this bean, so each click acts on the customer bound at
        // that moment; a rebind replaces all three listeners.
        SearchCustomerBean dataBean = mDataList.get(position);

        // Head shows the first character of the trimmed name, upper-cased, e.g. "  tom" gives "T".
        // An empty or blank name clears the head text.
        if (!TextUtils.isEmpty(dataBean.getCustomerName()) && dataBean.getCustomerName().trim().length() > 0) {
            holder.mTvHead.setText(dataBean.getCustomerName().trim().substring(0, 1).toUpperCase());
        } else {
            holder.mTvHead.setText("");
        }

        holder.mTvName.setText(dataBean.getCustomerName());
        holder.mTvPhone.setText(dataBean.getCustomerPhone());
        // false selects the call path in callPhoneOrAddFriend.
        holder.mIvPhone.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            callPhoneOrAddFriend(dataBean.getCustomerAccountId(), dataBean.getCustomerName(), false);
        });
        // true selects the add-friend path.
        holder.mIvWeChat.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            callPhoneOrAddFriend(dataBean.getCustomerAccountId(), dataBean.getCustomerName(), true);
        });
        // Only notifies the listener; the host must update the list, for example through setData,
        // for the row to disappear.
        holder.mRlPersonDel.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (mOnDrivePersonListen != null) {
                mOnDrivePersonListen.onDeleteItem(dataBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return CheckUtils.isEmpty(mDataList) ? 0 : mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView       mTvHead;     // 头像首字
        private TextView       mTvName;     // 用户名称
        private TextView       mTvPhone;    // 用户号码
        private ImageView      mIvWeChat;   // 微信
        private ImageView      mIvPhone;    // 手机
        private RelativeLayout mRlPersonDel;// 删除

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHead = itemView.findViewById(R.id.item_image_tv);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mIvWeChat = itemView.findViewById(R.id.iv_wechat);
            mIvPhone = itemView.findViewById(R.id.iv_call_telephone);
            mRlPersonDel = itemView.findViewById(R.id.rl_person_del);
        }
    }

    /**
     * Needs a logged-in user; without user info it shows a re-login toast and sends no request.
     * The request carries the employee account id, the customer account id, "RB" and 10.
     */
    private void callPhoneOrAddFriend(String accountId, String customerName, boolean isAddFriendLock) {
        UserInfo userInfo = CustomerHelper.getUserInfo();
        if (userInfo == null) {
            ToastUtil.shortShow("请重新登录");
            return;
        }
        QueryCustomerReq queryCustomerReq = new QueryCustomerReq(
                userInfo.getEmployeeAccountId(),
                accountId,
                "RB",
                10);
        // The toast, dialog and SDK calls touch the UI, so results are observed on the main
        // thread.
        RBDataManager.getSingleton().getCustomerApi().searchCustomerByAccountId(queryCustomerReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {

                    @Override
                    public void onAmSucceed(BaseResponse<Object> objectBaseResponse) {
                        // Acts only on code 0 with non-null data. The data's toString is passed to
                        // showTakeCallDialog, or used as the friend id with the display text
                        // customerName followed by that string, e.g. "Tom" and "abc" give
                        // "Tomabc".
                        if (objectBaseResponse.getCode() == 0 && objectBaseResponse.getData() != null) {
                            if (isAddFriendLock) {
                                WPSdk.getInstance().addFriend(objectBaseResponse.getData().toString(), customerName + objectBaseResponse.getData().toString(), "");
                            } else {
                                CustomerHelper.showTakeCallDialog(mContext, objectBaseResponse.getData().toString());
                            }
                        } else if (objectBaseResponse.getData() != null) {
                            ToastUtil.shortShow(objectBaseResponse.getMsg());
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> objectBaseResponse) {
                        // Falls back to a fixed re-login message when the server message is empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(objectBaseResponse.getMsg()) ? "数据获取异常，请重新登录" : objectBaseResponse.getMsg());
                    }
                });
    }

    /**
     * Implemented by the host screen, which owns removal of the customer.
     */
    public interface OnDrivePersonListen {
        // 删除
        void onDeleteItem(SearchCustomerBean dataBean);
    }
}
