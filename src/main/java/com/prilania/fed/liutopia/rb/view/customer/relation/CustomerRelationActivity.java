/*
 * Screen for creating or editing a relation between a customer and another person. The
 * `parameter1` extra selects the mode: 0 creates a relation, where the person is picked through a
 * search route and comes back through `onNewIntent` as `parameter5`; any other value edits the
 * `RelationPersonRes` passed as `parameter4` and pre-fills the fields from it. The relation type
 * is chosen in a dialog that calls back into `onRelationSelected`. The submit button sends an add
 * or update request on an IO thread and handles the reply on the main thread; a zero response code
 * sets `RESULT_OK` and closes the screen. The lifecycle overrides only wrap the super calls with
 * NBS tracing hooks.
 */
package com.prilania.fed.liutopia.rb.view.customer.relation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.res.RelationTypeRes;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.dialog.SelectPersonRelationTypeDialog;
import com.prilania.fed.liutopia.rb.view.dialog.adapter.SelectRelationTypeAdapter;
import com.prilania.fed.react.bean.RelationPersonRes;
import com.prilania.fed.react.bean.SearchCustomerBean;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/rb/customer/relation/activity")
@NBSInstrumented
public class CustomerRelationActivity extends RbBaseActivity implements SelectRelationTypeAdapter.OnRelationSelectListener {

    public NBSTraceUnit _nbs_trace;
    private TextView mTvCustomerSelect;
    private SearchCustomerBean mSearchCustomerBean;
    private TextView mEtCustomerName;
    private TextView mEtCustomerPhone;
    private TextView mTvCustomerRelation;
    private SelectPersonRelationTypeDialog mSelectPersonRelationTypeDialog;
    /**
     * Holds the relation type value, not its label. It is set by `onRelationSelected` or, in edit
     * mode, copied from the existing record, and both submit paths refuse to send while it is
     * empty.
     */
    private String mRelationTypeRes;

    /**
     * 0 means create and any other value means edit. Both `initData` and the submit button branch
     * on it.
     */
    private int mCreateType;
    private String mCustomerId;
    private String mCustomerName;
    private RelationPersonRes mRelationPersonRes;

    @Override
    public int setLayoutId() {
        return R.layout.activity_customer_relation;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = (LiToolBar) findViewById(R.id.tool_bar);
        mTvCustomerSelect = (TextView) findViewById(R.id.tv_customer_activity_select);
        mEtCustomerName = (TextView) findViewById(R.id.et_customer_name);
        mEtCustomerPhone = (TextView) findViewById(R.id.et_customer_phone);
        mTvCustomerRelation = (TextView) findViewById(R.id.tv_customer_relation_select);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing `parameter1` extra reads as 0, so the screen falls back to create mode.
        mCreateType = getIntent().getIntExtra("parameter1", 0);
        mCustomerId = getIntent().getStringExtra("parameter2");
        mCustomerName = getIntent().getStringExtra("parameter3");
        // In edit mode this must be non-null, because `initData` reads from it right away.
        mRelationPersonRes = (RelationPersonRes) getIntent().getSerializableExtra("parameter4");
        mLiToolBar.setTitle("关系人");
        mSelectPersonRelationTypeDialog = SelectPersonRelationTypeDialog.newInstance();
        mSelectPersonRelationTypeDialog.setOnRelationSelectListener(this);

        if (mCreateType == 0) {
            findViewById(R.id.ll_customer_activity_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                    // Opens the person search route with `parameter2` set to 1. When this activity
                    // later receives a new intent, `onNewIntent` takes the chosen customer from
                    // `parameter5`.
                    ARouter.getInstance().build("/rb/drive/search/person").withInt("parameter2", 1).navigation();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        } else {
            // Pre-loads the existing relation type so that saving an edit without reopening the
            // dialog still passes the empty-type check in `modifyCustomerRelation`.
            mRelationTypeRes = mRelationPersonRes.getCustomerRelationType();
            mTvCustomerSelect.setText(mRelationPersonRes.getToCustomerName());
            mEtCustomerName.setText(mRelationPersonRes.getToCustomerName());
            mEtCustomerPhone.setText(mRelationPersonRes.getToCustomerPhone());
        }
        findViewById(R.id.ll_customer_relation_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // Reuses the single dialog instance created in `initData`. Its selection arrives
                // in `onRelationSelected`, which also dismisses it.
                mSelectPersonRelationTypeDialog.show(getSupportFragmentManager(), "");
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        findViewById(R.id.tv_drive_add_person).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                // The same mode flag chooses between the add request and the update request.
                if (mCreateType == 0) {
                    commitCustomerRelation();
                } else {
                    modifyCustomerRelation();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces any earlier pick. `setData` leaves the fields untouched if the extra is absent.
        mSearchCustomerBean = (SearchCustomerBean) intent.getSerializableExtra("parameter5");
        setData();
    }

    @Override
    public void onRelationSelected(RelationTypeRes res) {
        // Stores the type's value for submission and shows its label.
        mRelationTypeRes = res.getValue();
        mTvCustomerRelation.setText(res.getLabel());
        mSelectPersonRelationTypeDialog.dismiss();
    }

    /**
     * Returns silently, with no message, when no person has been selected, the customer id extra
     * was missing, or no relation type is set. Otherwise it builds a new record linking
     * `mCustomerId` to the selected person's account id.
     */
    private void commitCustomerRelation() {
        if (CheckUtils.isEmpty(mSearchCustomerBean))
            return;
        if (CheckUtils.isEmpty(mCustomerId))
            return;
        if (CheckUtils.isEmpty(mRelationTypeRes))
            return;
        RelationPersonRes relationPersonRes = new RelationPersonRes();
        relationPersonRes.setCustomerRelationType(mRelationTypeRes);
        relationPersonRes.setFromCustomerId(mCustomerId);
        relationPersonRes.setToCustomerId(mSearchCustomerBean.getCustomerAccountId());
        RBDataManager.getSingleton().getAppApi()
                .addCustomerRelation(relationPersonRes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // Even when the request itself succeeds, a non-zero business code shows
                        // the server message and keeps the screen open so the user can retry.
                        if (response.getCode() != 0) {
                            ToastUtil.shortShow(response.getMsg());
                        }else{
                            ToastUtil.shortShow("成功～");
                            // Reports success to the activity that started this screen for a
                            // result, then closes it.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        ToastUtil.shortShow(response.getMsg());
                    }
                });
    }

    /**
     * Changes the passed-in record itself, setting only its relation type, and sends the whole
     * object to the update endpoint.
     */
    private void modifyCustomerRelation() {
        if (CheckUtils.isEmpty(mRelationPersonRes))
            return;
        if (CheckUtils.isEmpty(mRelationTypeRes))
            return;
        mRelationPersonRes.setCustomerRelationType(mRelationTypeRes);

        RBDataManager.getSingleton().getAppApi()
                .updateCustomerRelation(mRelationPersonRes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // Same reply handling as the add request: code 0 closes the screen with
                        // `RESULT_OK`; anything else only shows the message.
                        if (response.getCode() != 0) {
                            ToastUtil.shortShow(response.getMsg());
                        }else{
                            ToastUtil.shortShow("成功～");
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        ToastUtil.shortShow(response.getMsg());
                    }
                });
    }

    /**
     * Copies the searched customer's name and phone into the display fields. The name appears both
     * in the selector and in the name field.
     */
    private void setData() {
        if (CheckUtils.isEmpty(mSearchCustomerBean))
            return;
        mTvCustomerSelect.setText(mSearchCustomerBean.getCustomerName());
        mEtCustomerName.setText(mSearchCustomerBean.getCustomerName());
        mEtCustomerPhone.setText(mSearchCustomerBean.getCustomerPhone());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before `super.onCreate` and the end marker follows it, so the base class
        // setup, including `initView` and `initData` if the base class calls them there, falls
        // inside the measured span.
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
        // Each start and stop is reported to the NBS state monitor before the super call,
        // alongside the begin/end hooks in `onRestart` and `onResume`.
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
