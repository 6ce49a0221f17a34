/*
 * Shows one customer's detail page in the telemarketing flow and lets the user act on that
 * customer. The customer id comes from the launching intent, the presenter is asked for the
 * customer record, and it answers through setCustomerInfo, which fills the widgets and builds the
 * relation and label dialogs. The phone number is not part of that record: the first call, WeChat
 * or show-full-phone action asks the presenter for it, and the answer is cached in mCustomerPhone
 * so later taps skip the request. Most click handlers do nothing until the record has loaded, then
 * open other pages through ARouter or presenter.jumpRecord.
 */
package com.prilania.fed.liutopia.rb.view.customer.detail.telemarketing;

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
 * @Description: 电销客户详情
 */
@Route(path = "/telemarketing/customer/detail")
@NBSInstrumented
public class TelemarketingCustomerDetailActivity extends RbBaseActivity<TelemarketingCustomerDetailContract.Presenter>
    implements RbBaseActivity.OnToolClickListener,
    TelemarketingCustomerDetailContract.View,
    SelectPersonRelationDialog.OnSelectPersonRelationListener
{

    public NBSTraceUnit _nbs_trace;
    private LiMenuItemWidget mFollowUpRecordItem;
    private LiMenuItemWidget mDriveRecordItem;
    private LiMenuItemWidget mTaskRecordItem;
    private CustomerInfoWidget mCustomerInfoWidget;
    private LabelWidget mCompanyLabelWidget;
    private LiMenuItemWidget mExpectedLockOrderItem;
    private ImageView mIvWechat;
    private ImageView mIvPhone;
    private TextView mTvCreateFollowUp;
    private TextView mTvCreateDrive;
    private FrameLayout mFlBehavior;
    private LinearLayout mLlCustomizeLabel;
    private LiPersonaWidget mPersonaWidget;
    private CirclePeopleView mPeopleRelation;
    private LiMenuItemWidget mRelationItem;
    private SelectPersonRelationDialog mSelectPersonRelationDialog;
    private ModifyCustomerNameDialog mModifyCustomerNameDialog;
    private LiMenuItemWidget mIntentionItem;
    private LiMenuItemWidget mSalesOrderItem;
    private LiMenuItemWidget mUserTrajectoryItem;
    private LinearLayout mLlPersonaWidget;
    /**
     * Customer id used for every presenter request and route. It is read once in initData and
     * never changed here, so onRefresh and onActivityResult reload the same customer.
     */
    private String mCustomerId;
    private String mEmployeeId;
    /**
     * Phone number cached from the last takeCall, showFullPhone or addWxFriend callback. While it
     * is empty, the phone, WeChat and full-phone actions request it from the presenter instead of
     * using it.
     */
    private String mCustomerPhone;
    /**
     * Null until the first setCustomerInfo, so the click handlers test it before reading the
     * customer name or account id.
     */
    private CustomerInfoRes mCustomerInfoRes;
    private LabelWidgetDialog mLabelWidgetDialog;
    private ScrollView mSvContent;

    /**
     * 来源渠道，随跟进页一起传递
     */
    private int mFrom = 0;
    /**
     * Set once in initView and forwarded to the follow-up page as taskStartTime, so that page
     * receives the moment this screen was built rather than the moment of the click.
     */
    private long mTaskStartTime;

    @Override
    protected TelemarketingCustomerDetailContract.Presenter createPresenter()
    {
        return new TelemarketingCustomerDetailPresenter();
    }

    @Override
    public int setLayoutId()
    {
        return R.layout.activity_telemarketing_customer_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState)
    {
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

        // Clearing the right icon with resource 0 leaves the tool bar with no right-hand image, so
        // onRightActionBarClick has nothing visible to respond to.
        mLiToolBar.setBackgroundColor(ContextCompat.getColor(this, R.color.blue_1436B8));
        // The create-drive button is shown only when the account is a product-export account; the
        // same flag later picks the follow-up route name.
        mTvCreateDrive.setVisibility(AccountManager.getInstance().isProductExport() ? View.VISIBLE : View.GONE);
        mLiToolBar.getIvRight().setImageResource(0);
        // Listeners are wired before any data arrives, so every handler below must cope with a
        // record that is still null.
        setToolBarListener(this);
        initListener();

        mTaskStartTime = System.currentTimeMillis();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // An id passed as customer_id wins; in that case mFrom keeps its default of 0.
        mCustomerId = getIntent().getStringExtra("customer_id");
        // 兼容以 parameter1/parameter2 传参的跳转
        if (TextUtils.isEmpty(this.mCustomerId)) {
            mCustomerId = getIntent().getStringExtra("parameter1");
            // On the fallback path the channel defaults to 1 when parameter2 is absent. For
            // example, a launch carrying only parameter1 gives mFrom = 1, while a launch carrying
            // customer_id gives mFrom = 0.
            mFrom = getIntent().getIntExtra("parameter2", 1);
        }
        // With no id at all, nothing is requested and mCustomerInfoRes stays null, so the guarded
        // click handlers do nothing.
        if (TextUtils.isEmpty(mCustomerId)){
            return;
        }

        // Without user info, mEmployeeId stays null, and the phone-request and create-follow-up
        // actions then return early.
        UserInfoRes userInfo = AccountManager.getInstance().getUserInfo();
        if (userInfo != null){
            mEmployeeId = userInfo.getEmployeeAccountId();
        }

        // When offline, the user gets a toast and the load is skipped. Only onRefresh or a
        // matching activity result asks for the record again.
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtil.show("网络异常");
            return;
        }
        // The presenter answers through setCustomerInfo; this activity does not show a loading
        // state for this first request.
        mPresenter.requestCustomerInfo(mCustomerId);
    }

    @Override
    public void setCustomerInfo(CustomerInfoRes bean)
    {
        // Stored first so that the dialogs built below and every click handler see the new record.
        // Each reload replaces the record and rebuilds both dialogs.
        mCustomerInfoRes = bean;
        mCustomerInfoWidget.setData(bean,1);
        CustomerInfoRes.CustomerTagGroupModelBean customerTagGroupModel = bean.getCustomerTag();
        if (customerTagGroupModel != null) {
            // Company labels come only from the tag group; without a tag group, setCompanyLabels
            // is not called, so the previous labels stay in place.
            setCompanyLabels(customerTagGroupModel.getEnterpriseLabelList());
            mLlPersonaWidget.setVisibility(CheckUtils.isEmpty(customerTagGroupModel.getPointLabelList()) ?
                    View.GONE : View.VISIBLE);
            mPersonaWidget.setValue(customerTagGroupModel.getPointLabelList());
        } else {
            mLlPersonaWidget.setVisibility(View.GONE);
        }
        // An empty relation list clears whatever field info the view already had.
        if (!CheckUtils.isEmpty(bean.getCustomerRelation())) {
            mPeopleRelation.setFieldInfo(bean.getCustomerRelation());
        } else {
            mPeopleRelation.setFieldInfo(new ArrayList<>());
        }
        // The current customer's name is handed to the relation view alongside the relation list,
        // and invalidate asks for a redraw with both.
        mPeopleRelation.setChildSub(bean.getCustomerName());
        mPeopleRelation.invalidate();

        // A new relation dialog is built on every load with the current name and account id. This
        // is why the relation clicks can call isAdded on it once the record exists.
        mSelectPersonRelationDialog = SelectPersonRelationDialog.newInstance(mCustomerInfoRes.getCustomerName(), mCustomerInfoRes.getCustomerAccountId());
        mSelectPersonRelationDialog.setOnSelectPersonRelationListener(this);

        // The label dialog is built from the whole record, so a reload gives the next tap fresh
        // labels.
        mLabelWidgetDialog = new LabelWidgetDialog(this, bean);

        // Posted so the height is read after the scroll view has been laid out; read synchronously
        // here it could still be zero. The behavior frame is then made exactly as tall as the
        // scroll view.
        mSvContent.post(new Runnable() {
            @Override
            public void run() {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mFlBehavior.getLayoutParams();
                layoutParams.height = mSvContent.getHeight();
                mFlBehavior.setLayoutParams(layoutParams);
            }
        });

        mPeopleRelation.post(new Runnable() {
            @Override
            public void run() {
                // ScrollView clamps scrollTo to its largest valid offset, so this large value
                // scrolls to the very bottom once the relation view has been laid out.
                mSvContent.scrollTo(0, 100000);
            }
        });
    }

    @Override
    public void setCompanyLabels(List<String> list)
    {
        // Lists of five or fewer labels go to the widget as they are.
        if (CheckUtils.isEmpty(list) || list.size() <= 5) {
            mCompanyLabelWidget.setData(list);
        } else {
            // Longer lists are cut to their first six items. For example, 8 labels show items 0 to
            // 5; a list of exactly 6 also takes this branch and shows all 6.
            mCompanyLabelWidget.setData(list.subList(0, 6));
        }
    }

    @Override
    public void takeCall(String phoneText)
    {
        // The number is cached even when empty, which makes the next phone tap request it again.
        this.mCustomerPhone = phoneText;
        if (TextUtils.isEmpty(mCustomerPhone)) {
            return;
        }
        // Only a non-empty number opens the call dialog.
        CustomerHelper.showTakeCallDialog(this,mCustomerPhone);
    }

    @Override
    public void showFullPhone(String phoneText)
    {
        this.mCustomerPhone = phoneText;
        if (TextUtils.isEmpty(mCustomerPhone))
        {
            return;
        }
        // Replaces the masked number in the info widget with the full one returned for request
        // type 3.
        mCustomerInfoWidget.setFullPhone(mCustomerPhone);
    }

    @Override
    public void addWxFriend(String phoneText)
    {
        this.mCustomerPhone = phoneText;
        if (TextUtils.isEmpty(mCustomerPhone))
        {
            return;
        }
        if (mCustomerInfoRes == null)
        {
            return;
        }
        // Needs both the number and a loaded record. The second argument joins the name and the
        // number with no separator, for example "Ann" and "555" give "Ann555".
        WPSdk.getInstance().addFriend(mCustomerPhone, mCustomerInfoRes.getCustomerName() + mCustomerPhone, "");
    }

    private void initListener()
    {
        // Each instrumented handler pairs onClickEventEnter with onClickEventExit on every path,
        // early returns included, so any new return added here must call the exit hook too.
        mFollowUpRecordItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (mCustomerInfoRes == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The four record-style entries differ only in the last argument passed to
                // jumpRecord; the cached phone may still be null at this point.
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
        mIvWechat.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // A cached number goes straight to addWxFriend; otherwise a loading state is shown
                // and the number is requested with type 2.
                if (!TextUtils.isEmpty(mCustomerPhone))
                {
                    addWxFriend(mCustomerPhone);
                } else
                {
                    // The request needs both the employee id and the customer id; if either is
                    // missing, the tap is ignored with no feedback.
                    if (TextUtils.isEmpty(mEmployeeId)|| TextUtils.isEmpty(mCustomerId)){
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    showLoading();
                    mPresenter.requestCustomerPhone(mEmployeeId,mCustomerId,2);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mIvPhone.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (!TextUtils.isEmpty(mCustomerPhone))
                {
                    takeCall(mCustomerPhone);
                } else
                {
                    if (TextUtils.isEmpty(mEmployeeId)|| TextUtils.isEmpty(mCustomerId)){
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    showLoading();
                    // Type 1 is the call request; types 2 and 3 are used by the WeChat and
                    // full-phone actions.
                    mPresenter.requestCustomerPhone(mEmployeeId,mCustomerId,1);
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mTvCreateDrive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Passes parameter1 as 0 and the loaded record as a serializable extra; the tap is
                // not checked against an unloaded record.
                ARouter.getInstance().build("/rb/drive/create/activity").withInt("parameter1", 0).withSerializable("parameter3", mCustomerInfoRes).navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mTvCreateFollowUp.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (TextUtils.isEmpty(mEmployeeId)|| TextUtils.isEmpty(mCustomerId)){
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Product-export accounts open the product follow-up route and all others the
                // sales one, both inside the same CustomerDetail component.
                String routerName = AccountManager.getInstance().isProductExport()
                        ? "ProductCreateFollowUp" : "SalesCreateFollowUp";
                // The channel sent is mFrom, so a detail page opened by id reports 0 and one
                // opened through parameter1 reports parameter2 or 1.
                Postcard postcard = ARouter.getInstance().build("/rn/common_react_activity")
                        .withString("extra_rn_component_name", "CustomerDetail")
                        .withString("customerId", mCustomerId)
                        .withString("empId", mEmployeeId)
                        .withString("routerName", routerName)
                        .withInt("channel", mFrom);
                // The start time is attached only when it is positive; with the value set in
                // initView, that is the normal case.
                if (mTaskStartTime > 0) {
                    postcard.withLong("taskStartTime", mTaskStartTime);
                }
                postcard.navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        mCustomerInfoWidget.setOnCustomerInfoClickListener(new CustomerInfoWidget.OnCustomerInfoClickListener()
        {
            @Override
            public void onShowFullPhone()
            {
                // Same cache-or-request pattern as the phone and WeChat icons, using type 3.
                // Unlike those handlers, this callback has no click instrumentation hooks to pair.
                if (!TextUtils.isEmpty(mCustomerPhone))
                {
                    showFullPhone(mCustomerPhone);
                } else
                {
                    if (TextUtils.isEmpty(mEmployeeId)|| TextUtils.isEmpty(mCustomerId)){
                        return;
                    }
                    showLoading();
                    mPresenter.requestCustomerPhone(mEmployeeId,mCustomerId,3);
                }
            }

            @Override
            public void jumpToModifyCustomerInfo() {
                if (TextUtils.isEmpty(mCustomerId)){
                    return;
                }
                // The rename dialog is built once and reused, and each open sets the current id
                // and name again so that it reflects the latest load.
                if (mModifyCustomerNameDialog == null) {
                    mModifyCustomerNameDialog = new ModifyCustomerNameDialog(TelemarketingCustomerDetailActivity.this);
                }
                // This activity is the dialog's relation listener, so the rename dialog reports
                // back through the same callbacks as the relation dialog.
                mModifyCustomerNameDialog.setCustomerAccountId(mCustomerId).setCustomerName(mCustomerInfoRes.getCustomerName()).setOnSelectPersonRelationListener(TelemarketingCustomerDetailActivity.this).show();
            }
        });
        mExpectedLockOrderItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The lock-order page is keyed by the customer account id from the record, not by
                // mCustomerId.
                if (CheckUtils.isEmpty(mCustomerInfoRes))
                {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                ARouter.getInstance().build("/rb/preordain/lock/order").withString("parameter1",mCustomerInfoRes.getCustomerAccountId()).navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        mRelationItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Both relation entry points need a loaded record with a name, since the dialog is
                // built from that name in setCustomerInfo.
                if (CheckUtils.isEmpty(mCustomerInfoRes) || CheckUtils.isEmpty(mCustomerInfoRes.getCustomerName())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // showNow on a fragment that is already added would throw, so a second quick tap
                // is ignored while the dialog is showing.
                if (mSelectPersonRelationDialog.isAdded()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mSelectPersonRelationDialog.showNow(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Tapping the relation graph opens the same dialog, under the same checks, as the relation
        // menu item.
        mPeopleRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (CheckUtils.isEmpty(mCustomerInfoRes) || CheckUtils.isEmpty(mCustomerInfoRes.getCustomerName())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (mSelectPersonRelationDialog.isAdded()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mSelectPersonRelationDialog.showNow(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        findViewById(R.id.rl_company_label).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // the dialog only exists once customer info has been loaded
                if (mLabelWidgetDialog == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mLabelWidgetDialog.show();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // The lambda handlers call only the tracking helper, not the NBS enter and exit hooks, and
        // share the null-record guard with the other jumpRecord entries.
        mIntentionItem.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (mCustomerInfoRes == null) {
                return;
            }
            mPresenter.jumpRecord(mCustomerId, mCustomerInfoRes.getCustomerName(), mCustomerPhone, "IntentionList");
        });
        mSalesOrderItem.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (mCustomerInfoRes == null) {
                return;
            }
            mPresenter.jumpRecord(mCustomerId, mCustomerInfoRes.getCustomerName(), mCustomerPhone, "SalesOrder");
        });
        mUserTrajectoryItem.setOnClickListener(v -> {
            FedDataAutoTrackHelper.fedTrackViewOnClick(v);
            if (mCustomerInfoRes == null) {
                return;
            }
            mPresenter.jumpRecord(mCustomerId, mCustomerInfoRes.getCustomerName(), mCustomerPhone, "UserTrajectory");
        });
    }

    private void initBehavior() {
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) mFlBehavior.getLayoutParams();
        // Height is the screen height minus the status bar, the bottom edge of the custom label
        // row and 116dp. For example, at 2 px per dp, a 2400 px screen, an 80 px status bar and a
        // label bottom at 300 px give 2400 - 80 - 300 - 232 = 1788 px.
        layoutParams.height = ScreenUtils.getScreenHeight(this) - ScreenUtils.getStatusBarHeight(this) - mLlCustomizeLabel.getBottom() - ScreenUtils.dpToPx(116);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(mFlBehavior);
        behavior.setHideable(false);
        // Peek height is that height minus 385dp; in the example, 1788 - 770 = 1018 px.
        behavior.setPeekHeight(layoutParams.height - ScreenUtils.dpToPx(385));
        // The sheet starts expanded and, with hideable off, cannot be dragged below its peek
        // height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 66 reloads the record and asks the relation
        // dialog to refresh its own details.
        if (resultCode == RESULT_OK) {
            if (requestCode == 66) {
                mPresenter.requestCustomerInfo(mCustomerId);
                mSelectPersonRelationDialog.refreshDetails();
            }
        }
    }


    @Override
    public void onRefresh()
    {
        // Pull-to-refresh reloads the same customer; setCustomerInfo then rebuilds the dialogs and
        // scrolls to the bottom again.
        mPresenter.requestCustomerInfo(mCustomerId);
    }

    @Override
    public void onRightActionBarClick(View v){

    }

    @Override
    public void onPersonClick(String customerId) {
        // Called from the relation dialog. An empty id is ignored; any other id opens that person
        // through the general customer detail route, with customer_id as its key.
        if (TextUtils.isEmpty(customerId)) {
            return;
        }
        ARouter.getInstance().build("/customer/detail").withString("customer_id", customerId).navigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's view and data setup falls
        // inside the measured creation time.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // The resume, restart and start overrides wrap the super call in begin and end hooks so
        // each lifecycle step is timed.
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
        // The stop hook fires before super.onStop, mirroring the start hook in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    public void showErrorView() {

    }
}
