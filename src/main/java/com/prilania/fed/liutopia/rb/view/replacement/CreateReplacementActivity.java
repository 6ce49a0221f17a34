/*
 * Screen that creates a replacement record for one customer. initData reads the customer account
 * id from the launch intent, and a tap on the owned-store row opens SelectOwnedStoreDialog, whose
 * callback stores the pick in mOwnedStoreRes and shows its name. The save button builds a
 * CreateReplacementReq from both values and posts it through RBDataManager on the IO scheduler,
 * handling the reply on the main thread. On response code 0 the screen returns RESULT_OK and
 * closes; otherwise it stays open and shows a toast. The NBS calls wrap lifecycle, key and click
 * events around each super call for tracing.
 */
package com.prilania.fed.liutopia.rb.view.replacement;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.CreateReplacementReq;
import com.prilania.fed.liutopia.rb.model.entity.res.OwnedStoreRes;
import com.prilania.fed.liutopia.rb.view.RbBaseActivity;
import com.prilania.fed.liutopia.rb.view.dialog.SelectOwnedStoreDialog;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Route(path = "/rb/create/replacement")
@NBSInstrumented
public class CreateReplacementActivity extends RbBaseActivity implements SelectOwnedStoreDialog.OnSelectOwnedStoreListener {

    public NBSTraceUnit _nbs_trace;
    /**
     * Customer account id from the "parameter1" extra; getStringExtra yields null when the
     * launcher did not supply it, and that value is sent as-is.
     */
    private String mCustomerId;
    private TextView mTvOwnedStore;
    /**
     * Last store picked in the dialog; it is optional for saving and keeps its value when the
     * dialog reports an empty pick.
     */
    private OwnedStoreRes mOwnedStoreRes;


    @Override
    public int setLayoutId() {
        return R.layout.activity_create_replacement;
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is created; the request is issued directly from this activity.
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // mLiToolBar is declared in RbBaseActivity and must be bound here because initData sets
        // its title.
        mLiToolBar = findViewById(R.id.tool_bar);
        mTvOwnedStore = findViewById(R.id.tv_owned_store);
        // Both rows route to this activity's onClick, which tells them apart by view id.
        findViewById(R.id.tv_save).setOnClickListener(this);
        findViewById(R.id.ll_owned_store).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.create_replacement);
        mCustomerId = getIntent().getStringExtra("parameter1");
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        super.onClick(view);
        // 键盘隐藏
        keyboardHide();
        int viewId = view.getId();

        if (viewId == R.id.ll_owned_store) {
            // The dialog is posted 100 ms later on a Handler for the current (main) thread, after
            // the keyboard hide above was requested; this activity is the listener, so the choice
            // comes back through onSelectOwnedStore.
            new Handler().postDelayed(() ->
                    SelectOwnedStoreDialog.newInstance()
                            .setOnSelectOwnedStoreListener(this)
                            .show(getSupportFragmentManager(), ""), 100L);
        } else if (viewId == R.id.tv_save) {
            // Saving proceeds only when CheckUtils.isRealClick() returns true; otherwise the tap
            // is ignored.
            if (CheckUtils.isRealClick()) {
                commitReplacement();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 提交
     */
    private void commitReplacement() {
        CreateReplacementReq createReplacementReq = new CreateReplacementReq();
        createReplacementReq.setCustomerAccountId(mCustomerId);
        createReplacementReq.setSourceType(20);
        // Act code and name are copied only when a store has been chosen; otherwise the request
        // goes out with just the customer id and source type.
        if (!CheckUtils.isEmpty(mOwnedStoreRes)) {
            createReplacementReq.setActCode(mOwnedStoreRes.getActCode());
            createReplacementReq.setActName(mOwnedStoreRes.getActName());
        }
        // The loading indicator opened here is closed on both outcomes: directly on success, and
        // inside onAmFailed otherwise.
        showLoading();
        RBDataManager.getSingleton()
                .getAppApi()
                .createReplacement(createReplacementReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        // Only code 0 counts as success; any other code is handed to onAmFailed,
                        // so a non-zero reply is treated exactly like a failed request.
                        if (baseResponse.getCode() == 0) {
                            CreateReplacementActivity.this.hideLoading();
                            ToastUtil.shortShow(getResources().getString(R.string.success_back_text));
                            // The result is set before finish so the launching screen receives
                            // RESULT_OK; no data intent is attached.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            onAmFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> baseResponse) {
                        CreateReplacementActivity.this.hideLoading();
                        // Falls back to the request_error string when the server sends no message.
                        ToastUtil.shortShow(CheckUtils.isEmpty(baseResponse.getMsg()) ?
                                getResources().getString(R.string.request_error) :
                                baseResponse.getMsg());
                    }
                });
    }

    /**
     * 键盘隐藏
     */
    private void keyboardHide() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // With no focused view, no window token or an inactive input method, nothing is hidden;
        // the nested checks avoid calling on a null focus or token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    public void onSelectOwnedStore(OwnedStoreRes ownedStoreRes) {
        // An empty pick is ignored, keeping the earlier selection and its label.
        if (CheckUtils.isEmpty(ownedStoreRes)) {
            return;
        }
        mOwnedStoreRes = ownedStoreRes;
        mTvOwnedStore.setText(mOwnedStoreRes.getActName());
    }

    /**
     * Tracing starts before super.onCreate and creation end is marked after it, so the base
     * class's setup falls inside the traced span.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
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
