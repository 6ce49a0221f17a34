/*
 * Header card that shows a customer's name, masked phone, bound consultant, owner and status line,
 * real-name status and a registered marker. setData fills the views from a CustomerInfoRes and
 * chooses the ticket branch when type is 0 and the opportunity branch for any other value. The eye
 * and edit icons call back through OnCustomerInfoClickListener. A full number handed back through
 * setFullPhone is shown and stored, and later eye clicks reuse it until the next setData clears
 * it. CustomerInfoDataBean is a plain holder that the widget itself never reads.
 */
package com.prilania.fed.liutopia.rb.view.customer.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.react.bean.CustomerInfoRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;

/*
 * 客户信息头
 * */
public class CustomerInfoWidget extends FrameLayout {

    private TextView mTvName;
    private TextView mTvPhone;
    private ImageView mIvEye;
    private ImageView mIvEdit;
    private TextView mTvProductName;
    private TextView mTvDriveName;
    private TextView mTvNameType;
    /**
     * Any value other than 0 takes the opportunity branch in setData.
     */
    private int mType;//0 留资，，1 商机
    private OnCustomerInfoClickListener mOnCustomerInfoClickListener;
    private TextView mTvRealName;
    private TextView mTvRegistered;
    /**
     * Set through setFullPhone and cleared by setData. While it is empty, the eye icon asks the listener for the
     * number instead of showing it.
     */
    private String mFullPhone;

    public CustomerInfoWidget(Context context) {
        this(context, null);
    }

    public CustomerInfoWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflating with this widget as root makes the layout's views its children, so the
        // findViewById calls below find them.
        inflate(getContext(), R.layout.layout_customer_info, this);
        mTvName = findViewById(R.id.tv_name);
        mTvPhone = findViewById(R.id.tv_phone);
        mIvEye = findViewById(R.id.iv_eye);
        mIvEdit = findViewById(R.id.iv_edit);
        mTvProductName = findViewById(R.id.tv_product_name);
        mTvDriveName = findViewById(R.id.tv_drive_name);
        mTvNameType = findViewById(R.id.tv_name_type);
        mTvRealName = findViewById(R.id.tv_real_name);
        mTvRegistered = findViewById(R.id.tv_registered);
        mIvEye.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // With no stored number the click goes to the listener, if one is set; once
                // setFullPhone has stored a number, clicks just show it again.
                if (TextUtils.isEmpty(mFullPhone)) {
                    if (mOnCustomerInfoClickListener != null) {
                        mOnCustomerInfoClickListener.onShowFullPhone();
                    }
                } else {
                    mTvPhone.setText(mFullPhone);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mIvEdit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mOnCustomerInfoClickListener != null) {
                    mOnCustomerInfoClickListener.jumpToModifyCustomerInfo();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * A null customerInfo returns early and leaves the previous contents. The consultant, owner
     * and status rows are only ever made visible here, never hidden, so a row shown by an earlier
     * call keeps its text when later data lacks it.
     */
    public void setData(CustomerInfoRes customerInfo, int type) {
        if (customerInfo == null) return;
        this.mType = type;
        // Cleared so the next eye click asks the listener again for this customer's number.
        mFullPhone = null;
        mTvName.setText(customerInfo.getCustomerName());
        mTvPhone.setText(customerInfo.getPhone());
        // The eye is hidden when there is no phone text to reveal.
        mIvEye.setVisibility(TextUtils.isEmpty(customerInfo.getPhone()) ? View.GONE : View.VISIBLE);
        CustomerInfoRes.VehicleOwnersBindEmp vehicleOwnersBindEmp = customerInfo.getVehicleOwnersBindEmp();
        if (!CheckUtils.isEmpty(vehicleOwnersBindEmp) && !CheckUtils.isEmpty(vehicleOwnersBindEmp.getBindEmployeeName())) {
            mTvDriveName.setVisibility(View.VISIBLE);
            mTvDriveName.setText(getResources().getString(R.string.drive_consultant_text) + ": " + vehicleOwnersBindEmp.getBindEmployeeName());
        }
        if (this.mType == 0) {
            setTicketDetails(customerInfo.getTicketDetail());
        } else {
            setTelemarketingDetails(customerInfo.getOpportunityDetail());
        }
        mTvRealName.setText(customerInfo.getRealNameStatusStr());
        // Only the visibility changes here; any text in that view comes from the layout.
        mTvRegistered.setVisibility(CheckUtils.isEmpty(customerInfo.getRegisterTime()) ? View.GONE : View.VISIBLE);
    }

    //留资详情
    private void setTicketDetails(CustomerInfoRes.TicketDetail ticketDetail) {
        // A null ticket detail leaves the owner and status rows as they were.
        if (CheckUtils.isEmpty(ticketDetail)) return;
        if (!CheckUtils.isEmpty(ticketDetail.getOwnerName())) {
            mTvProductName.setVisibility(View.VISIBLE);
            mTvProductName.setText(getResources().getString(R.string.product_expert) + ": " + ticketDetail.getOwnerName());
        }
        if (!CheckUtils.isEmpty(ticketDetail.getTicketStatusStr())) {
            mTvNameType.setVisibility(View.VISIBLE);
            mTvNameType.setText(ticketDetail.getTicketStatusStr());
        }
    }

    //电销详情
    private void setTelemarketingDetails(CustomerInfoRes.OpportunityDetail opportunityDetail) {
        // A null opportunity detail leaves the rows as they were, the same as the ticket branch.
        if (CheckUtils.isEmpty(opportunityDetail)) return;
        if (!CheckUtils.isEmpty(opportunityDetail.getOwnerName())) {
            mTvProductName.setVisibility(View.VISIBLE);
            mTvProductName.setText(getResources().getString(R.string.telemarketing_expert) + ": " + opportunityDetail.getOwnerName());
        }
        if (!CheckUtils.isEmpty(opportunityDetail.getOpptyStatusStr())) {
            mTvNameType.setVisibility(View.VISIBLE);
            mTvNameType.setText(opportunityDetail.getOpptyStatusStr());
        }
    }

    public void setOnCustomerInfoClickListener(OnCustomerInfoClickListener onCustomerInfoClickListener) {
        mOnCustomerInfoClickListener = onCustomerInfoClickListener;
    }

    /**
     * The number is shown at once and stored for later eye clicks.
     */
    public void setFullPhone(String fullPhone) {
        mFullPhone = fullPhone;
        mTvPhone.setText(mFullPhone);
    }

    /**
     * Both callbacks run only from icon clicks, and only when a listener has been set.
     */
    public interface OnCustomerInfoClickListener {
        void onShowFullPhone();

        void jumpToModifyCustomerInfo();
    }

    /**
     * isRealName defaults to false, including when the two-argument constructor is used.
     */
    public static class CustomerInfoDataBean {
        private String name;
        private String phone;
        private boolean isRealName;

        public CustomerInfoDataBean() {
        }

        public CustomerInfoDataBean(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public boolean isRealName() {
            return isRealName;
        }

        public void setRealName(boolean realName) {
            isRealName = realName;
        }
    }

}
