/*
 * Shows one customer's detail page: reads the customer id from the launching intent, asks the
 * presenter for the customer record, and fills the info widget, company labels, persona tags,
 * relation circle and recycle-time prompt when the presenter calls setCustomerInfo back. The phone
 * number is fetched only on demand: the phone, friend-request and show-full-number actions reuse
 * mCustomerPhone when it is set, and otherwise call requestCustomerPhone with a mode code (1, 2 or
 * 3). takeCall, addWxFriend and showFullPhone store whatever number they receive in
 * mCustomerPhone. mCustomerInfoRes stays null until the first response, so most click handlers
 * check it before doing anything. Record items go through presenter.jumpRecord with a type string,
 * create actions navigate through ARouter, and the lifecycle overrides wrap their super calls with
 * NBS instrumentation.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.seldato.wpsdk.WPSdk;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilania.fed.base.model.res.UserInfoRes;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.NetworkUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.CustomerHelper;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.RbConst;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.util.ScreenUtils;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.customer.dialog.LabelWidgetDialog;
import com.prilania.fed.liutopia.rb.view.customer.dialog.ModifyCustomerNameDialog;
import com.prilania.fed.liutopia.rb.view.customer.relation.CirclePeopleView;
import com.prilania.fed.liutopia.rb.view.customer.widget.CustomerInfoWidget;
import com.prilania.fed.liutopia.rb.view.customer.widget.LabelWidget;
import com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationDialog;
import com.prilania.fed.liutopia.rb.view.widget.LiPersonaWidget;
import com.prilania.fed.react.bean.CustomerInfoRes;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiMenuItemWidget;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName CustomerDetailActivity
 * @Description 客户详情
 */
@Route(path = "/customer/detail")
@NBSInstrumented
public class CustomerDetailActivity extends RbBaseActivity<CustomerDetailContract.Presenter>
        implements RbBaseActivity.OnToolClickListener, CustomerDetailContract.View, SelectPersonRelationDialog.OnSelectPersonRelationListener {

    public NBSTraceUnit _nbs_trace;

    // 跟进记录
    private LiMenuItemWidget mFollowUpRecordItem;

    // 试驾记录
    private LiMenuItemWidget mDriveRecordItem;

    // 任务记录
    private LiMenuItemWidget mTaskRecordItem;

    // 意向列表
    private LiMenuItemWidget mIntentionItem;

    // 预约锁单
    private LiMenuItemWidget mExpectedLockOrderItem;

    // 销售订单
    private LiMenuItemWidget mSalesOrderItem;

    // 用户轨迹
    private LiMenuItemWidget mUserTrajectoryItem;

    // 公司标签
    private LabelWidget mCompanyLabelWidget;

    // 基础信息
    private CustomerInfoWidget mCustomerInfoWidget;

    // 人脉关系
    private CirclePeopleView mPeopleRelation;

    // 人脉关系
    private LiMenuItemWidget mRelationItem;

    // 客户画像
    private LiPersonaWidget mPersonaWidget;

    // 企微
    private ImageView mIvWechat;

    // 电话
    private ImageView mIvPhone;

    // 销售跟进
    private TextView mTvCreateFollowUp;

    // 销售试驾
    private TextView mTvCreateDrive;

    // 替换单跟进
    private TextView mTvCreateReplacement;

    // 入场行为
    private FrameLayout mFlBehavior;

    // 自定义标签
    private LinearLayout mLlCustomizeLabel;

    // 客流画像
    private LinearLayout mLlPersonaWidget;

    // 整体滚动布局
    private ScrollView mSvContent;

    // 客户详情信息提示
    private LinearLayout mLlCustomerDetailsPrompt;

    // 流转开始时间
    private long mTaskStartTime;

    // 标签弹窗
    private LabelWidgetDialog mLabelWidgetDialog;

    // 修改名字弹窗
    private ModifyCustomerNameDialog mModifyCustomerNameDialog;

    /**
     * Read from the intent in initData; when it is empty no customer request is ever made.
     */
    private String mCustomerId;

    /**
     * Taken from the logged-in user's account; the phone requests and the follow-up action are
     * skipped while it is empty.
     */
    private String mEmployeeId;

    /**
     * Null until the first setCustomerInfo call and replaced by each later response; click
     * handlers return early while it is missing.
     */
    private CustomerInfoRes mCustomerInfoRes;

    /**
     * Rebuilt on every setCustomerInfo call, so it is null until the first response arrives.
     */
    private SelectPersonRelationDialog mSelectPersonRelationDialog;

    /**
     * Cached by takeCall, showFullPhone and addWxFriend. Each of them stores its argument before
     * checking it, so an empty result is cached too and the next click asks the presenter again.
     * It is also passed to jumpRecord, possibly null if no number was ever fetched.
     */
    private String mCustomerPhone;

    private TextView mTvCustomerDetailsPrompt;

    /**
     * Stays 0 unless the id came through "parameter1", in which case "parameter2" is read with a
     * default of 1; it is forwarded as "channel" to the follow-up screen.
     */
    private int mFrom = 0;

    @Override
    protected CustomerDetailContract.Presenter createPresenter() {
        return new CustomerDetailPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar is inherited from the base activity and assigned here so the later toolbar
        // calls in this method can use it.
        mLiToolBar = findViewById(R.id.tool_bar);
        mFollowUpRecordItem = findViewById(R.id.follow_up_record_item);
        mDriveRecordItem = findViewById(R.id.drive_record_item);
        mTaskRecordItem = findViewById(R.id.task_record_item);
        mCustomerInfoWidget = findViewById(R.id.customer_info_widget);
        mCompanyLabelWidget = findViewById(R.id.company_label_widget);
        mExpectedLockOrderItem = findViewById(R.id.expected_lock_order_item);
        mIvWechat = findViewById(R.id.iv_wechat);
        mIvPhone = findViewById(R.id.iv_phone);
        mTvCreateFollowUp = findViewById(R.id.tv_create_follow_up);
        mTvCreateDrive = findViewById(R.id.tv_create_drive);
        mTvCreateReplacement = findViewById(R.id.tv_create_replacement);
        mFlBehavior = findViewById(R.id.fl_behavior);
        mLlCustomizeLabel = findViewById(R.id.ll_customize_label);
        mPersonaWidget = findViewById(R.id.persona_widget);
        mPeopleRelation = findViewById(R.id.people_relation);
        mRelationItem = findViewById(R.id.expected_relation_item);
        mIntentionItem = findViewById(R.id.intention_list_item);
        mSalesOrderItem = findViewById(R.id.sales_order_item);
        mUserTrajectoryItem = findViewById(R.id.user_trajectory_item);
        mLlPersonaWidget = findViewById(R.id.ll_persona_widget);
        mSvContent = findViewById(R.id.sv_content);
        mLlCustomerDetailsPrompt = findViewById(R.id.ll_customer_details_prompt);
        mTvCustomerDetailsPrompt = findViewById(R.id.tv_customer_details_prompt);
        mLiToolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_1436B8));
        // The create-drive button is shown only for product-export accounts; the same flag picks
        // the follow-up router name in initListener.
        mTvCreateDrive.setVisibility(AccountManager.getInstance().isProductExport() ? View.VISIBLE : View.GONE);
        // Resource id 0 sets no drawable, so the toolbar's right icon is left empty.
        mLiToolBar.getIvRight().setImageResource(0);
        setToolBarListener(this);
        // Listeners are attached only after every findViewById above, because initListener
        // dereferences these fields and would fail on any view still unassigned.
        initListener();
        // Taken once when the views are set up and sent to the follow-up screen as
        // "taskStartTime".
        mTaskStartTime = System.currentTimeMillis();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Two launch shapes are accepted. onPersonClick in this class uses "customer_id". Other
        // callers pass "parameter1" for the id and "parameter2" for the channel. For example, an
        // intent with parameter1 set to an id and no parameter2 leaves mFrom at 1.
        mCustomerId = getIntent().getStringExtra("customer_id");
        if (TextUtils.isEmpty(mCustomerId)){
            mCustomerId = getIntent().getStringExtra("parameter1");
            mFrom = getIntent().getIntExtra("parameter2", 1);
        }
        // With no id from either key the page makes no request and stays blank.
        if (TextUtils.isEmpty(mCustomerId)) {
            return;
        }
        // A missing user info leaves mEmployeeId null, which silently disables the on-demand phone
        // requests and the create follow-up button.
        UserInfoRes userInfoRes = AccountManager.getInstance().getUserInfo();
        if (userInfoRes != null) {
            mEmployeeId = userInfoRes.getEmployeeAccountId();
        }
        // Only one attempt is made here. When offline a toast is shown, and a later onRefresh or
        // activity result is what triggers another request.
        if (NetworkUtils.isNetworkConnected(this)) {
            mPresenter.requestCustomerInfo(mCustomerId);
        } else {
            ToastUtil.show(getResources().getString(R.string.network_error));
        }
    }

    @Override
    public void showErrorView() {

    }

    @Override
    public void setCustomerInfo(CustomerInfoRes customerInfoRes) {
        // Stored first because the dialogs, click guards and addWxFriend all read this field
        // rather than the argument.
        mCustomerInfoRes = customerInfoRes;
        mCustomerInfoWidget.setData(mCustomerInfoRes, 0);
        // The replacement follow-up button is hidden when the response has no replacement ticket,
        // or when that ticket already has a follow-up ticket; it is shown only when a ticket
        // exists without one.
        mTvCreateReplacement.setVisibility(CheckUtils.isEmpty(customerInfoRes.getReplacementTicketVO())
                || customerInfoRes.getReplacementTicketVO().isHasFollowUpTicket() ? View.GONE : View.VISIBLE);

        setTicketRecycle(customerInfoRes.getTicketRecycleTime());
        // A null tag group hides the persona section but leaves the company label widget as the
        // previous response set it.
        CustomerInfoRes.CustomerTagGroupModelBean tagGroup = mCustomerInfoRes.getCustomerTag();
        if (tagGroup != null) {
            setCompanyLabels(tagGroup.getEnterpriseLabelList());
            // The persona section is visible only when the point label list is non-empty, yet
            // setValue is still called with the list either way.
            mLlPersonaWidget.setVisibility(CheckUtils.isEmpty(tagGroup.getPointLabelList()) ? View.GONE : View.VISIBLE);
            mPersonaWidget.setValue(tagGroup.getPointLabelList());
        } else {
            mLlPersonaWidget.setVisibility(View.GONE);
        }
        // An empty relation list clears the previously drawn relations, so a refresh shows none.
        if (!CheckUtils.isEmpty(customerInfoRes.getCustomerRelation())) {
            mPeopleRelation.setFieldInfo(customerInfoRes.getCustomerRelation());
        } else {
            mPeopleRelation.setFieldInfo(new ArrayList<>());
        }
        // The centre label and the relation list are set before invalidate so the redraw uses
        // both.
        mPeopleRelation.setChildSub(customerInfoRes.getCustomerName());
        mPeopleRelation.invalidate();
        // A fresh dialog is built for every response so it carries the current name and account
        // id; its selections come back through onPersonClick on this activity.
        mSelectPersonRelationDialog = SelectPersonRelationDialog.newInstance(mCustomerInfoRes.getCustomerName(), mCustomerInfoRes.getCustomerAccountId());
        mSelectPersonRelationDialog.setOnSelectPersonRelationListener(this);

        // Rebuilt from the latest response so the company label click always shows current data.
        mLabelWidgetDialog = new LabelWidgetDialog(this, customerInfoRes);

        // Posted so it runs after layout, when mSvContent has a measured height; the cast requires
        // mFlBehavior's parent to be a LinearLayout.
        mSvContent.post(new Runnable() {
            @Override
            public void run() {
                // The behaviour frame is made exactly one scroll view tall, so when scrolled to
                // the end it fills the visible area.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mFlBehavior.getLayoutParams();
                params.height = mSvContent.getHeight();
                mFlBehavior.setLayoutParams(params);
            }
        });

        // 滚动到底部
        mPeopleRelation.post(new Runnable() {
            @Override
            public void run() {
                mSvContent.scrollTo(0, 100000);
            }
        });
    }

    private void setTicketRecycle(CustomerInfoRes.TicketRecycleTime ticketRecycle){
        // Nothing changes when there is no recycle-time data. The prompt is only ever made visible
        // here and never hidden, so once shown it stays visible across refreshes.
        if(CheckUtils.isEmpty(ticketRecycle)){
            return;
        }
        if(!CheckUtils.isEmpty(ticketRecycle.getRecycleTimeTip())){
            mLlCustomerDetailsPrompt.setVisibility(View.VISIBLE);
            mTvCustomerDetailsPrompt.setText(ticketRecycle.getRecycleTimeTip());
        }

    }

    @Override
    public void setCompanyLabels(List<String> labels) {
        // The list is cut only when it has more than five entries, and subList(0, 6) then keeps
        // the first six. For example, 8 labels become 6, while exactly 5 or 6 labels pass through
        // unchanged. A null or empty list is passed through as is.
        if (!CheckUtils.isEmpty(labels) && labels.size() > 5) {
            mCompanyLabelWidget.setData(labels.subList(0, 6));
        } else {
            mCompanyLabelWidget.setData(labels);
        }
    }

    /**
     * 拨打电话
     */
    @Override
    public void takeCall(String customerPhone) {
        // Called with the fetched number for mode 1, and directly from the phone icon when the
        // number is already cached.
        mCustomerPhone = customerPhone;
        if (TextUtils.isEmpty(customerPhone)) {
            return;
        }
        CustomerHelper.showTakeCallDialog(this, customerPhone);
    }

    /**
     * 显示完整手机号
     */
    @Override
    public void showFullPhone(String phone) {
        // Used for mode 3 and for the info widget's show-full-phone request; the widget receives
        // the number only when it is non-empty.
        mCustomerPhone = phone;
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        mCustomerInfoWidget.setFullPhone(phone);
    }

    /**
     * 加企微好友
     *
     * @param wxFriendPhone 手机号
     */
    @Override
    public void addWxFriend(String wxFriendPhone) {
        mCustomerPhone = wxFriendPhone;
        // Needs both a number and the loaded customer, because the request label is built from the
        // customer name followed directly by the number, with no separator.
        if (TextUtils.isEmpty(wxFriendPhone) || CheckUtils.isEmpty(mCustomerInfoRes)) {
            return;
        }
        WPSdk.getInstance().addFriend(mCustomerPhone, mCustomerInfoRes.getCustomerName() + mCustomerPhone, "");
    }

    private void initListener() {
        mFollowUpRecordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exit path, including each early return, calls onClickEventExit so the
                // instrumentation enter and exit calls stay paired.
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mCustomerInfoRes == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The record type string picks the destination inside the presenter; the same call
                // with other strings serves the drive, task, intention, sales order and trajectory
                // items.
                mPresenter.jumpRecord(mCustomerId, mCustomerInfoRes.getCustomerName(), mCustomerPhone, "FollowUp");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mDriveRecordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mCustomerInfoRes == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mPresenter.jumpRecord(mCustomerId, mCustomerInfoRes.getCustomerName(), mCustomerPhone, "Drive");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTaskRecordItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mCustomerInfoRes == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mPresenter.jumpRecord(mCustomerId, mCustomerInfoRes.getCustomerName(), mCustomerPhone, "Task");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mIvWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The cached number is used directly. Otherwise the number is requested in mode 2
                // with a loading indicator, but only when both ids are known; with neither the
                // click does nothing.
                if (!TextUtils.isEmpty(mCustomerPhone)) {
                    addWxFriend(mCustomerPhone);
                } else if (!TextUtils.isEmpty(mEmployeeId) && !TextUtils.isEmpty(mCustomerId)) {
                    showLoading();
                    // 2：加企微好友
                    mPresenter.requestCustomerPhone(mEmployeeId, mCustomerId, 2);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mIvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Same pattern as the friend request, but it requests mode 1 so the result reaches
                // takeCall.
                if (!TextUtils.isEmpty(mCustomerPhone)) {
                    takeCall(mCustomerPhone);
                } else if (!TextUtils.isEmpty(mEmployeeId) && !TextUtils.isEmpty(mCustomerId)) {
                    showLoading();
                    // 1：拨打电话
                    mPresenter.requestCustomerPhone(mEmployeeId, mCustomerId, 1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvCreateDrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The drive creation screen receives the customer object as it currently stands,
                // plus 0 as "parameter1".
                ARouter.getInstance()
                        .build("/rb/drive/create/activity")
                        .withInt("parameter1", 0)
                        .withSerializable("parameter3", mCustomerInfoRes)
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvCreateFollowUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Both ids are required because the follow-up screen is keyed by customer and
                // employee.
                if (TextUtils.isEmpty(mEmployeeId) || TextUtils.isEmpty(mCustomerId)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                String routerName = AccountManager.getInstance().isProductExport()
                        ? "ProductCreateFollowUp"
                        : "SalesCreateFollowUp";
                // Opens the React Native container screen with the "CustomerDetail" component,
                // passing the ids, the router name chosen above and the launch channel.
                Postcard postcard = ARouter.getInstance()
                        .build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "CustomerDetail")
                        .withString("customerId", mCustomerId)
                        .withString("empId", mEmployeeId)
                        .withString("routerName", routerName)
                        .withInt("channel", mFrom);
                if (mTaskStartTime > 0) {
                    postcard.withLong("taskStartTime", mTaskStartTime);
                }
                postcard.navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvCreateReplacement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (CheckUtils.isEmpty(mCustomerInfoRes)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Started for a result with RbConst.REPLACEMENT, so onActivityResult reloads the
                // customer when that screen returns, whatever its result code.
                ARouter.getInstance()
                        .build("/rb/create/replacement")
                        .withString("parameter1", mCustomerId)
                        .navigation(CustomerDetailActivity.this, RbConst.REPLACEMENT);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // These callbacks carry no click instrumentation because they come from the info widget,
        // not from a view click listener.
        mCustomerInfoWidget.setOnCustomerInfoClickListener(new CustomerInfoWidget.OnCustomerInfoClickListener() {
            @Override
            public void onShowFullPhone() {
                // Reuses the cached number, or requests it in mode 3 so showFullPhone receives it.
                if (!TextUtils.isEmpty(mCustomerPhone)) {
                    showFullPhone(mCustomerPhone);
                } else if (!TextUtils.isEmpty(mEmployeeId) && !TextUtils.isEmpty(mCustomerId)) {
                    showLoading();
                    // 3：显示完整手机号
                    mPresenter.requestCustomerPhone(mEmployeeId, mCustomerId, 3);
                }
            }

            @Override
            public void jumpToModifyCustomerInfo() {
                if (TextUtils.isEmpty(mCustomerId) || CheckUtils.isEmpty(mCustomerInfoRes)) {
                    return;
                }
                // Created once and reused; the chained setters run on every open so the dialog
                // always shows the current id and name, and its result goes to this activity's
                // listener.
                if (mModifyCustomerNameDialog == null) {
                    mModifyCustomerNameDialog = new ModifyCustomerNameDialog(CustomerDetailActivity.this);
                }
                mModifyCustomerNameDialog.setCustomerAccountId(mCustomerId)
                        .setCustomerName(mCustomerInfoRes.getCustomerName())
                        .setOnSelectPersonRelationListener(CustomerDetailActivity.this)
                        .show();
            }
        });
        // The lock order screen is keyed by the customer account id from the response, not by the
        // intent's customer id.
        mExpectedLockOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (CheckUtils.isEmpty(mCustomerInfoRes)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                ARouter.getInstance()
                        .build("/rb/preordain/lock/order")
                        .withString("parameter1", mCustomerInfoRes.getCustomerAccountId())
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mRelationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Clicks rejected by CheckUtils.isRealClick are dropped before any dialog work.
                if (!CheckUtils.isRealClick()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The dialog is built in setCustomerInfo, so this check on the response also
                // ensures mSelectPersonRelationDialog exists before it is used below.
                if (CheckUtils.isEmpty(mCustomerInfoRes) || CheckUtils.isEmpty(mCustomerInfoRes.getCustomerName())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Showing a DialogFragment that is already shown would add the same fragment
                // twice, so a repeated tap while it is visible is ignored.
                if (mSelectPersonRelationDialog.isVisible()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mSelectPersonRelationDialog.show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Tapping the relation circle itself opens the same selection dialog as the relation menu
        // item, with the same guards.
        mPeopleRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (!CheckUtils.isRealClick()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (CheckUtils.isEmpty(mCustomerInfoRes) || CheckUtils.isEmpty(mCustomerInfoRes.getCustomerName())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (mSelectPersonRelationDialog.isVisible()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mSelectPersonRelationDialog.show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.rl_company_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The label dialog exists only after the first customer response, so taps before
                // that do nothing.
                if (CheckUtils.isEmpty(mLabelWidgetDialog)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mLabelWidgetDialog.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The lambda listeners record the click for tracking but skip the NBS enter and exit
        // calls.
        mIntentionItem.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            if (mCustomerInfoRes == null) {
                return;
            }
            mPresenter.jumpRecord(mCustomerId, mCustomerInfoRes.getCustomerName(), mCustomerPhone, "IntentionList");
        });
        mSalesOrderItem.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            if (mCustomerInfoRes == null) {
                return;
            }
            mPresenter.jumpRecord(mCustomerId, mCustomerInfoRes.getCustomerName(), mCustomerPhone, "SalesOrder");
        });
        mUserTrajectoryItem.setOnClickListener(view -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(view);
            if (mCustomerInfoRes == null) {
                return;
            }
            mPresenter.jumpRecord(mCustomerId, mCustomerInfoRes.getCustomerName(), mCustomerPhone, "UserTrajectory");
        });
    }

    private void initBehavior() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mFlBehavior.getLayoutParams();
        int topHeight = ScreenUtils.getScreenHeight(this) - ScreenUtils.getStatusBarHeight(this) - mLlCustomizeLabel.getBottom() - ScreenUtils.dpToPx(116);
        layoutParams.height = topHeight;
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(mFlBehavior);
        mBehavior.setHideable(false);
        mBehavior.setPeekHeight(topHeight - ScreenUtils.dpToPx(385));
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result for request 66 reloads the customer and refreshes the relation
        // dialog, which assumes that dialog was already built by an earlier response.
        if (resultCode == RESULT_OK && requestCode == 66) {
            mPresenter.requestCustomerInfo(mCustomerId);
            mSelectPersonRelationDialog.refreshDetails();
        } else if (requestCode == RbConst.REPLACEMENT) {
            mPresenter.requestCustomerInfo(mCustomerId);
        }
    }

    @Override
    public void onRefresh() {
        // Re-requests the same customer; unlike initData it does not check connectivity first.
        mPresenter.requestCustomerInfo(mCustomerId);
    }

    @Override
    public void onRightActionBarClick(View view) {

    }

    @Override
    public void onPersonClick(String customerId) {
        // An empty id from the relation dialog opens nothing.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        // Opens another instance of this same route with "customer_id", the first key initData
        // reads, so mFrom stays 0 on that page.
        ARouter.getInstance()
                .build("/customer/detail")
                .withString("customer_id", customerId)
                .navigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span, and the end marker is recorded after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for instrumentation, then leaves handling entirely to the
        // superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start are each bracketed with begin and end instrumentation calls
        // around their super call.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported to the application state monitor before the superclass runs, and no
        // end marker follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
