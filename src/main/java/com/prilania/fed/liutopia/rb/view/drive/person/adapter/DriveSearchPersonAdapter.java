/*
 * A RecyclerView adapter for customer search results that adds single selection to the call and
 * add-friend row actions. mIndex holds the selected position, and a tap moves it, rebinds the old
 * and new rows, and reports the bean through OnDriveSearchPersonListen.onSelectItem. Unless
 * isSelectLock is set, the selected row is drawn with a blue background. The call and add-friend
 * icons look up the customer by account id on an IO thread and handle the reply on the main
 * thread. Each bind also builds a popup whose cancel entry forwards onDeleteItem and closes the
 * popup.
 */
package com.prilania.fed.liutopia.rb.view.drive.person.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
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
import com.prilania.fed.liutopia.rb.config.FollowUpConfig;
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

/**
 * 搜索页面
 */
public class DriveSearchPersonAdapter extends RecyclerView.Adapter<DriveSearchPersonAdapter.MyViewHolder> {

    /**
     * Holds the shared FollowUpConfig.INTENT_LEVEL_CONFIG map reference, not a copy.
     */
    private HashMap<Integer, String> mOpinionLeveMap;                                // 意向等级
    /**
     * Owned by the adapter; setData and addData copy elements in rather than keeping the caller's
     * list.
     */
    private List<SearchCustomerBean> mDataList;
    private Context                   mContext;
    /**
     * Selected adapter position; -1 means nothing is selected. It is changed by setIndex or by a
     * row tap.
     */
    private int mIndex = -1;
    private int mType;

    private OnDriveSearchPersonListen mOnDriveSearchPersonListen;
    /**
     * When true, no row is ever highlighted, but taps still move mIndex and call onSelectItem.
     */
    private boolean isSelectLock;

    /**
     * 设置状态变化监听
     */
    public void setOnDriveSearchPersonListen(OnDriveSearchPersonListen onDriveSearchPersonListen) {
        mOnDriveSearchPersonListen = onDriveSearchPersonListen;
    }

    public DriveSearchPersonAdapter(Context context, int mType, boolean isSelectLock) {
        this.mContext = context;
        this.mType = mType;
        this.isSelectLock = isSelectLock;
        this.mOpinionLeveMap = FollowUpConfig.INTENT_LEVEL_CONFIG;
        mDataList = new ArrayList<>();
    }

    /**
     * Does not refresh any row; the caller must notify or call setData for the highlight to
     * change.
     */
    public void setIndex(int index) {
        this.mIndex = index;
    }

    /**
     * A null list empties the adapter. mIndex is left unchanged, so a stale selection can
     * highlight a new row at the same position.
     */
    public void setData(List<SearchCustomerBean> dataList) {
        mDataList.clear();
        if (dataList != null) {
            mDataList.addAll(dataList);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends; a null list adds nothing but still refreshes every row.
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
        View inflater = LayoutInflater.from(BaseApplication.getInstance()).inflate(R.layout.item_drive_search_person_result, parent, false);
        return new MyViewHolder(inflater);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        SearchCustomerBean dataBean = mDataList.get(position);
        // 如果被选中了，就显示状态
        holder.mLlDataView.setBackgroundResource(!isSelectLock && mIndex == position ? R.drawable.bg_blue_333855ee_corner_8 : R.drawable.bg_shape_white_16);

        // Head shows the first character of the trimmed name, upper-cased, e.g. " amy" gives "A".
        // An empty or blank name clears the head text.
        if (!TextUtils.isEmpty(dataBean.getCustomerName()) && dataBean.getCustomerName().trim().length() > 0) {
            holder.mTvHead.setText(dataBean.getCustomerName().trim().substring(0, 1).toUpperCase());
        } else {
            holder.mTvHead.setText("");
        }

        holder.mTvName.setText(dataBean.getCustomerName());
        holder.mTvPhone.setText(dataBean.getCustomerPhone());
        holder.mIvPhone.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            callPhoneOrAddFriend(dataBean.getCustomerAccountId(), dataBean.getCustomerName(), false);
        });
        holder.mIvWeChat.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            callPhoneOrAddFriend(dataBean.getCustomerAccountId(), dataBean.getCustomerName(), true);
        });
        // Example: with mIndex 1, a tap on row 4 sets mIndex to 4 and rebinds rows 1 and 4, so the
        // old highlight clears and the new one is drawn.
        holder.itemView.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (dataBean == null) return;
            // On the first selection there is no earlier row to redraw.
            if (mIndex < 0) {
                mIndex = position;
            } else {
                int mLastIndex = mIndex;
                mIndex = position;
                notifyItemChanged(mLastIndex);
            }
            // Uses the position captured at bind time, so this relies on rows being rebound after
            // inserts or moves.
            notifyItemChanged(mIndex);
            if (mOnDriveSearchPersonListen != null) {
                mOnDriveSearchPersonListen.onSelectItem(dataBean);
            }
        });

        // 删除气泡
        View popupContentView = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_layout, null, false);
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The fourth argument makes the popup focusable. Combined with the empty ColorDrawable
        // background, this lets a touch outside the popup dismiss it.
        PopupWindow popupWindow = new PopupWindow(popupContentView, width, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        View tvPopNoDrive = popupContentView.findViewById(R.id.tv_pop_cancel_drive);
        // Forwards the deletion to the host and then closes the popup; the adapter's list is not
        // changed here.
        tvPopNoDrive.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (mOnDriveSearchPersonListen != null) {
                mOnDriveSearchPersonListen.onDeleteItem(dataBean);
            }
            popupWindow.dismiss();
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
        private LinearLayout mLlDataView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvHead = itemView.findViewById(R.id.item_image_tv);
            mTvName = itemView.findViewById(R.id.tv_name);
            mTvPhone = itemView.findViewById(R.id.tv_phone);
            mIvWeChat = itemView.findViewById(R.id.iv_wechat);
            mIvPhone = itemView.findViewById(R.id.iv_call_telephone);
            mLlDataView = itemView.findViewById(R.id.ll_data_view);
        }
    }

    /**
     * Shows a re-login toast and sends no request when no user info is available. Otherwise it
     * queries with the employee account id, the customer account id, "RB" and 10.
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
        // The request runs on an IO thread, and the reply is handled on the main thread because it
        // shows toasts and dialogs.
        RBDataManager.getSingleton().getCustomerApi().searchCustomerByAccountId(queryCustomerReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {

                    @Override
                    public void onAmSucceed(BaseResponse<Object> objectBaseResponse) {
                        // Needs code 0 and non-null data. The data string goes to the call dialog,
                        // or becomes the friend id with customerName prefixed as the display text,
                        // e.g. "Amy" and "x1" give "Amyx1".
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
                        // An empty server message is replaced by a fixed re-login hint.
                        ToastUtil.shortShow(CheckUtils.isEmpty(objectBaseResponse.getMsg()) ? "数据获取异常，请重新登录" : objectBaseResponse.getMsg());
                    }
                });
    }

    /**
     * Implemented by the host; onSelectItem fires on every row tap, including a repeat tap on the
     * selected row.
     */
    public interface OnDriveSearchPersonListen {
        // 选中
        void onSelectItem(SearchCustomerBean dataBean);

        // 删除
        void onDeleteItem(SearchCustomerBean dataBean);
    }
}
