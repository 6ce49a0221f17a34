/*
 * Shows a paged list of tasks for one customer and bill code, with pull-to-refresh, load-more and
 * a per-item action that finishes a task. Every request goes through getData, which asks for ten
 * items per page on an IO thread and handles the reply on the main thread through setDataList. The
 * shared fields refresh and currentPage decide whether a reply replaces or extends the list and
 * which page load-more asks for next. After a task is finished successfully, the list is reloaded
 * from page 1.
 */
package com.prilania.fed.liutopia.db.view.task;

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
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskModel;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.task.adapter.TaskAdapter;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.prilania.fed.sdk.ui.LiToolBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 任务记录
 */
@TrackerPageVariable(pageId = "p_workbench_nN5484c634")
@Route(path = "/db/task/record")
@NBSInstrumented
public class TaskRecordActivity extends DbBaseActivity implements TaskAdapter.OnTaskItemClick {

    public NBSTraceUnit _nbs_trace;
    private RecyclerView mRvTaskRecord;
    private TaskAdapter mTaskRecordAdapter;
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * True when the next successful page should replace the list rather than append; getData's
     * success path overwrites it from the requested page and setDataList clears it afterwards.
     */
    private boolean refresh = true;
    /**
     * Last page number the server reported, not the last one requested; load-more asks for
     * currentPage + 1.
     */
    private int currentPage;
    private String mCustomerId;
    private String mBillCode;

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_task_record;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mRvTaskRecord = findViewById(R.id.rv_task_record);
        mSmartRefreshLayout = findViewById(R.id.task_record_refreshLayout);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // parameter1 and parameter2 are passed as they are to every queryTaskById call as the
        // customer id and bill code.
        mCustomerId = getIntent().getStringExtra("parameter1");
        mBillCode = getIntent().getStringExtra("parameter2");
        mLiToolBar.setTitle(R.string.task_record);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        mTaskRecordAdapter = new TaskAdapter();
        mTaskRecordAdapter.setOnTaskItemClick(this);
        mRvTaskRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvTaskRecord.setAdapter(mTaskRecordAdapter);

        // Both listeners are attached here, and onRefreshDetails also starts an automatic refresh.
        onRefreshDetails();
        onLoadDetails();
    }

    /**
     * 刷新事件
     **/
    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);//开启自动加载功能（非必须）
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull starts again from page 1, and refresh is set so that page replaces
                // everything shown.
                refresh = true;
                currentPage = 1;
                getData(currentPage);
                // getData returns before the reply arrives, so the refresh spinner is closed as
                // soon as the request is sent.
                mSmartRefreshLayout.finishRefresh();
                // 当加载更多没有更多数据,执行下拉刷新操作时,把更多数据还原
                mSmartRefreshLayout.resetNoMoreData();
            }
        });
    }

    /**
     * 加载更多
     */
    private void onLoadDetails() {

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Asks for the page after the last one received; if a load fails, currentPage is
                // unchanged, so the next load-more asks for the same page again.
                getData(currentPage + 1);
            }
        });
    }

    /**
     * Takes the server's page number as the current page. Example with pageCount 3: a reply with
     * pageNo 2 appends and keeps load-more enabled, while pageNo 3 appends and marks that no more
     * data exists, because 3 >= 3.
     */
    private void setDataList(CurrentPageRes<DbTaskModel> data) {
        currentPage = data.getPageNo();
        if (refresh) {
            mTaskRecordAdapter.clearData(data.getResults());
        } else {
            mTaskRecordAdapter.addAllData(data.getResults());
        }
        /// 到底
        if (currentPage >= data.getPageCount()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // Reset so any later reply appends unless getData sets refresh again.
        refresh = false;
    }

    /**
     * Fetches one page of 10 tasks; the request runs on an IO thread and the reply is observed on
     * the main thread, so setDataList and the toasts run there.
     */
    private void getData(int page) {
        Observable<BaseResponse<CurrentPageRes<DbTaskModel>>> observable = DBDataManager
                .getSingleton()
                .getAppApi()
                .queryTaskById(page, 10, mCustomerId, mBillCode);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<DbTaskModel>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<DbTaskModel>> t) {
                        // A reply counts only when it has data and code 0; anything else is shown
                        // through onAmFailed.
                        if (t.getData() != null && t.getCode() == 0) {
                            // Replacement follows the requested page, not the earlier flag: a
                            // reply for page 1 replaces the list, while a reply for page 4 appends
                            // even if a refresh was pending.
                            refresh = page == 1;
                            setDataList(t.getData());
                        } else {
                            onAmFailed(t);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<DbTaskModel>> t) {
                        // Shows the server message, or the no_result text when that message is
                        // empty, and stops the load-more spinner so the user can try again.
                        ToastUtil.shortShow(CheckUtils.isEmpty(t.getMsg()) ? getResources().getString(R.string.no_result) : t.getMsg());
                        mSmartRefreshLayout.finishLoadMore();
                    }
                });
    }

    /**
     * Called by TaskAdapter when an item asks to finish its task; the list is reloaded only after
     * the server replies with data.
     */
    @Override
    public void onFinishTask(String taskId) {
        Observable<BaseResponse<Object>> observable = DBDataManager
                .getSingleton()
                .getAppApi()
                .finishTask(taskId);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<Object>() {
                    @Override
                    public void onAmSucceed(BaseResponse<Object> response) {
                        // A success reply with null data is handled as a failure and only its
                        // message is shown; otherwise page 1 is requested with refresh set, so the
                        // list is replaced.
                        if (response.getData() == null) {
                            onAmFailed(response);
                        } else {
                            refresh = true;
                            currentPage = 1;
                            getData(currentPage);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<Object> response) {
                        ToastUtil.shortShow(response.getMsg());
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base activity's setup falls inside the
        // trace.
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
