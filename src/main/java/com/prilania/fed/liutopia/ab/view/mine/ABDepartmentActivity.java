/*
 * Shows the stores the user can belong to and lets them pick one. During setup it builds a list
 * with ABDepartmentAdapter and registers itself as the adapter's selection callback. It then
 * fetches the store list on an IO thread and hands the result to the adapter on the main thread. A
 * tapped store is posted back through the same API: on success the screen shows a toast and
 * closes, and on failure it shows the server message or fallback text. The remaining overrides
 * wrap lifecycle and key callbacks with tracing calls around the superclass behaviour.
 */
package com.prilania.fed.liutopia.ab.view.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.ab.AbBaseActivity;
import com.prilania.fed.liutopia.ab.R;
import com.prilania.fed.liutopia.ab.model.ABDataManager;
import com.prilania.fed.liutopia.ab.model.res.DepartmentRes;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 所属门店
 */
@Route(path = "/ab/department/activity")
@NBSInstrumented
public class ABDepartmentActivity extends AbBaseActivity implements ABDepartmentAdapter.OnSelectDept {
    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvDepartMent;
    private ABDepartmentAdapter mAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ab_department;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // initData dereferences these views, so they must be found first; mLiToolBar is declared
        // in a superclass, not here.
        mLiToolBar = findViewById(R.id.tool_bar);
        mRvDepartMent = findViewById(R.id.rv_department);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.department);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);

        mAdapter = new ABDepartmentAdapter();
        // Row taps arrive in onSelect below, so the callback is registered before the adapter can
        // bind any rows.
        mAdapter.setOnSelectDept(this);
        // With false, the first store is drawn at the top.
        mRvDepartMent.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvDepartMent.setAdapter(mAdapter);

        // Loading starts only after the adapter is attached, so the response always has a list to
        // fill.
        getData();
    }

    /**
     * Requests the store list off the main thread and delivers the result on the main thread,
     * where the adapter may be touched.
     */
    private void getData() {
        ABDataManager.getSingleton().getABApi()
                .getStoreList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<DepartmentRes>() {
                    @Override
                    public void onAmSucceed(BaseResponse<DepartmentRes> baseResponse) {
                        // Success needs both a code of 0 and a non-null payload. A code-0 reply
                        // without data takes the failure path and ends as a toast.
                        if (baseResponse.getData() != null && baseResponse.getCode() == 0) {
                            DepartmentRes data = baseResponse.getData();
                            // Replaces the adapter's rows; if the returned list is empty, the
                            // adapter keeps whatever it showed before.
                            mAdapter.clearData(data.getDeptStoreDTOList());
                        } else {
                            onAmFailed(baseResponse);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<DepartmentRes> baseResponse) {
                        // Falls back to the no_result string when the server message is empty, so
                        // a failure without a message still shows text.
                        ToastUtil.shortShow(CheckUtils.isEmpty(baseResponse.getMsg()) ? getResources().getString(R.string.no_result) : baseResponse.getMsg());
                    }
                });
    }

    /**
     * Only records the click for tracing; no view on this screen is dispatched here.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected IPresenter createPresenter() {
        // No presenter is used: both requests are made directly from this activity.
        return null;
    }

    /**
     * Called by the adapter when a row is tapped; the chosen item is sent to the server as the
     * request argument.
     */
    @Override
    public void onSelect(DepartmentRes.DepartmentItemRes departmentItemRes) {
        ABDataManager.getSingleton().getABApi()
                .getChooseStore(departmentItemRes)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> baseResponse) {
                        // Any non-zero code goes to the failure toast. Only code 0 confirms the
                        // choice, shows a success toast and finishes the screen.
                        if (baseResponse.getCode() != 0) {
                            onAmFailed(baseResponse);
                        } else {
                            ToastUtil.shortShow(getResources().getString(R.string.success_text));
                            finish();
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> baseResponse) {
                        ToastUtil.shortShow(CheckUtils.isEmpty(baseResponse.getMsg()) ? getResources().getString(R.string.no_result) : baseResponse.getMsg());
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the measured span covers the base class setup;
        // the end mark follows it.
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
        // Restart, resume and start all follow the same pattern: a begin mark before the
        // superclass call and an end mark after it.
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
        // The stop is reported before the superclass handles it.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
