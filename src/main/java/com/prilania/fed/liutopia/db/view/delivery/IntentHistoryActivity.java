/*
 * Shows a paged list of intention history records for one bill, whose code arrives as the
 * "parameter1" intent extra. Pull-to-refresh requests page 1, and load-more requests the page
 * after the last one the server confirmed. Both go through getData, which queries the API with a
 * page size of 10 on an IO thread and delivers the result on the main thread. setDataList then
 * replaces or appends adapter rows according to the shared refresh flag, stores the returned page
 * number, and tells the refresh layout whether more pages remain. The lifecycle overrides wrap the
 * superclass calls in networkbench tracing hooks.
 */
package com.prilania.fed.liutopia.db.view.delivery;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.DBDataManager;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbBillIntentionHisVo;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.delivery.adapter.IntentHistoryAdapter;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Opened through this router path; the caller must pass the bill code as the "parameter1" extra.
 */
@Route(path = "/db/intent/history")
@TrackerPageVariable(pageId = "p_workbench_X3NI31cC3U")
@NBSInstrumented
public class IntentHistoryActivity extends DbBaseActivity {

    public NBSTraceUnit _nbs_trace;

    private SmartRefreshLayout mSmartRefreshLayout;

    private RecyclerView mRvIntentHistory;
    private IntentHistoryAdapter mIntentHistoryAdapter;

    /**
     * True while the next successful response should replace the rows rather than append to them;
     * it is set again for every page-1 response and cleared after each applied page.
     */
    private boolean refresh = true;

    /**
     * 当前页
     */
    private int currentPage;

    /**
     * Bill whose history is queried; null if the extra is missing, and passed to the API as is.
     */
    private String mBillCode;

    @Override
    public void onClick(View v) {
        // Only reports the click to instrumentation; no view reacts to clicks here.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_intent_history;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mSmartRefreshLayout = findViewById(R.id.intent_history_refreshLayout);
        mRvIntentHistory = findViewById(R.id.rv_intent_history);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mBillCode = getIntent().getStringExtra("parameter1");
        mLiToolBar.setTitle(R.string.intention_history);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);

        mIntentHistoryAdapter = new IntentHistoryAdapter();

        mRvIntentHistory.setLayoutManager(
                new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRvIntentHistory.setAdapter(mIntentHistoryAdapter);

        // The refresh listener is registered inside onRefreshDetails, right after autoRefresh is
        // requested, and load-more is wired separately.
        onRefreshDetails();
        onLoadDetails();
    }

    /**
     * 刷新
     */
    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh = true;
                // Reset to 1 so that a load-more after a failed refresh still asks for page 2.
                currentPage = 1;
                getData(currentPage);
                // Runs as soon as the asynchronous request is issued, not when it returns;
                // resetNoMoreData re-enables load-more after an earlier last page had disabled it.
                mSmartRefreshLayout.finishRefresh();
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    /**
     * 加载
     */
    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // currentPage only advances in setDataList, so a failed load asks for the same
                // page again next time.
                getData(currentPage + 1);
            }
        });
    }

    /**
     * 数据
     *
     * @param mCurrentPageRes
     */
    private void setDataList(CurrentPageRes<DbBillIntentionHisVo> mCurrentPageRes) {
        // The server's page number overrides the one that was requested.
        currentPage = mCurrentPageRes.getPageNo();
        if (refresh) {
            mIntentHistoryAdapter.clearData(mCurrentPageRes.getResults());
        } else {
            mIntentHistoryAdapter.addAllData(mCurrentPageRes.getResults());
        }

        //没有更多数据了
        if (currentPage >= mCurrentPageRes.getPageCount()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // Cleared so that later pages append unless a page-1 response sets it again.
        refresh = false;
    }

    /**
     * 数据接口
     *
     * @param currentPage
     */
    private void getData(int currentPage) {
        // The parameter shadows the currentPage field, and each page holds 10 records.
        DBDataManager.getSingleton().getAppApi().queryBillIntention(mBillCode, currentPage, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<DbBillIntentionHisVo>>() {

                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<DbBillIntentionHisVo>> response) {
                        if (response.getData() != null && response.getCode() == 0) {
                            // Decided by the requested page, so any response for page 1 replaces
                            // the list.
                            refresh = currentPage == 1;
                            setDataList(response.getData());
                        } else {
                            // A null payload or a non-zero code is treated like a request failure
                            // and shown as a toast.
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<DbBillIntentionHisVo>> response) {
                        // Falls back to the no_result string when the server message is empty.
                        ToastUtil.shortShow(CheckUtils.isEmpty(response.getMsg())
                                ? getResources().getString(R.string.no_result)
                                : response.getMsg());
                        // Only load-more is finished here, because the refresh indicator was
                        // already closed when the request started.
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected IPresenter createPresenter() {
        // This screen has no presenter; it calls the API directly.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before the superclass creates the view and ends after it; the other
        // lifecycle overrides follow the same begin/end pattern around super.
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
