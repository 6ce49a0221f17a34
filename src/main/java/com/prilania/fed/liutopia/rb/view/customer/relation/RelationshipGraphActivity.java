/*
 * Shows one customer's relationship graph, persona labels and links to the lock-order page and the
 * relation picker. initData reads the customer id from the "parameter1" extra, shows loading and
 * starts requestCustomerInfo. The reply is handled on the main thread by setCustomerInfo, which
 * fills the persona row, builds a new SelectPersonRelationDialog and passes the relation list and
 * customer name to CirclePeopleView. setCustomerInfo then attaches the click listeners, so the
 * graph and menu items respond only after a successful load. onRefresh and onActivityResult reload
 * with the same id, and the lifecycle overrides wrap each super call with networkbench tracing
 * calls.
 */
package com.prilania.fed.liutopia.rb.view.customer.relation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.AccountManager;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
 *   人际关系图
 * */
@Route(path = "/customer/relation/activity")
@NBSInstrumented
public class RelationshipGraphActivity extends RbBaseActivity implements SelectPersonRelationDialog.OnSelectPersonRelationListener {

    public NBSTraceUnit _nbs_trace;
    private LiMenuItemWidget mExpectedLockOrderItem;
    private LinearLayout mLlPersonaWidget;
    private LiPersonaWidget mPersonaWidget;
    private CirclePeopleView mPeopleRelation;
    private LiMenuItemWidget mRelationItem;
    /**
     * Null until the first successful response; each click handler checks it before use.
     */
    private CustomerInfoRes mCustomerInfoRes;
    /**
     * Read once from the "parameter1" extra and reused for every reload.
     */
    private String mCustomerId;
    /**
     * Replaced on every successful load, so it always carries the latest name and account id; it
     * is null before the first load.
     */
    private SelectPersonRelationDialog mSelectPersonRelationDialog;

    @Override
    public int setLayoutId() {
        return R.layout.activity_relationship_graph;
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter: this screen calls the API itself in requestCustomerInfo.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar is an inherited field; initData sets its title, so this must run first.
        mLiToolBar = findViewById(R.id.tool_bar);
        mLlPersonaWidget = findViewById(R.id.ll_persona_widget);
        mPersonaWidget = findViewById(R.id.persona_widget);
        mPeopleRelation = findViewById(R.id.people_relation);
        mExpectedLockOrderItem = findViewById(R.id.expected_lock_order_item);
        mRelationItem = findViewById(R.id.expected_relation_item);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(getString(R.string.relation_title));
        mCustomerId = getIntent().getStringExtra("parameter1");
        // Loading is hidden by either request callback, or by requestCustomerInfo when the id is
        // empty.
        showLoading();
        requestCustomerInfo(mCustomerId);
    }

    /**
     * Called from setCustomerInfo after each successful load, so the listeners are set again on
     * each reload; they read the fields at click time, not at attach time.
     */
    private void setListener() {
        mPeopleRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Clicks that CheckUtils.isRealClick rejects end here without opening the dialog.
                if (!CheckUtils.isRealClick()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The dialog is built from the customer name, so no dialog is shown without one.
                if (CheckUtils.isEmpty(mCustomerInfoRes) || CheckUtils.isEmpty(mCustomerInfoRes.getCustomerName())) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Returning while the dialog is visible keeps it from being shown twice.
                if (mSelectPersonRelationDialog.isVisible()) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mSelectPersonRelationDialog.show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This has the same checks and opens the same dialog as a click on the graph.
        mRelationItem.setOnClickListener(new View.OnClickListener() {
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
        mExpectedLockOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Only loaded info is needed here: a missing name does not block this item, and
                // there is no isRealClick filter.
                if (CheckUtils.isEmpty(mCustomerInfoRes)) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The target screen gets the customer account id under the same "parameter1" key
                // this screen reads its own id from.
                ARouter.getInstance().build("/rb/preordain/lock/order")
                        .withString("parameter1", mCustomerInfoRes.getCustomerAccountId())
                        .navigation();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setCustomerInfo(CustomerInfoRes customerInfo) {
        mCustomerInfoRes = customerInfo;
        CustomerInfoRes.CustomerTagGroupModelBean customerTag = mCustomerInfoRes.getCustomerTag();
        if (customerTag != null) {
            // The row is hidden for a null or empty label list, but setValue still receives the
            // list either way.
            mLlPersonaWidget.setVisibility(CheckUtils.isEmpty(customerTag.getPointLabelList()) ? View.GONE : View.VISIBLE);
            mPersonaWidget.setValue(customerTag.getPointLabelList());
        } else {
            mLlPersonaWidget.setVisibility(View.GONE);
        }
        // The dialog reports selections back through onPersonClick on this activity.
        mSelectPersonRelationDialog = SelectPersonRelationDialog.newInstance(mCustomerInfoRes.getCustomerName(), mCustomerInfoRes.getCustomerAccountId());
        mSelectPersonRelationDialog.setOnSelectPersonRelationListener(this);
        // A missing or empty relation list clears the view's earlier relation data.
        if (!CheckUtils.isEmpty(mCustomerInfoRes.getCustomerRelation())) {
            mPeopleRelation.setFieldInfo(mCustomerInfoRes.getCustomerRelation());
        } else {
            mPeopleRelation.setFieldInfo(new ArrayList<>());
        }
        // The customer name is passed after the relation list; invalidate then redraws the view
        // with both.
        mPeopleRelation.setChildSub(mCustomerInfoRes.getCustomerName());
        mPeopleRelation.invalidate();
        setListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 66 reloads only with RESULT_OK and also refreshes the open dialog; code 77
        // reloads whatever the result code.
        if (resultCode == Activity.RESULT_OK && requestCode == 66) {
            requestCustomerInfo(mCustomerId);
            mSelectPersonRelationDialog.refreshDetails();
        } else if (requestCode == 77) {
            requestCustomerInfo(mCustomerId);
        }
    }

    @Override
    public void onRefresh() {
        // A reload without showLoading, so the current content stays on screen until the reply
        // arrives.
        requestCustomerInfo(mCustomerId);
    }

    @Override
    public void onPersonClick(String accountId) {
        // A selection with no account id is ignored instead of opening customer details.
        if (TextUtils.isEmpty(accountId)) return;
        AccountManager.getInstance().jumpCustomerDetails(accountId);
    }

    //获取客户信息
    private void requestCustomerInfo(String customerId) {
        // Without an id nothing can be loaded, so the screen closes itself.
        if (CheckUtils.isEmpty(customerId)) {
            hideLoading();
            finish();
            return;
        }
        // The request runs on the io scheduler and its callbacks run on the main thread, where
        // they update views.
        RBDataManager.getSingleton().getAppApi().getProductCustomerInfo(customerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CustomerInfoRes>() {

                    @Override
                    public void onAmSucceed(BaseResponse<CustomerInfoRes> response) {
                        // Success needs both code 0 and non-null data. Anything else goes through
                        // onAmFailed, so it gets the same toast as a failed request.
                        if (response.getCode() == 0 && response.getData() != null) {
                            hideLoading();
                            setCustomerInfo(response.getData());
                        } else {
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CustomerInfoRes> response) {
                        hideLoading();
                        // Shows the server's message as given; the screen keeps whatever it showed
                        // before.
                        ToastUtil.shortShow(response.getMsg());
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the trace;
        // the other lifecycle overrides below wrap super the same way.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
