/*
 * Paged task list with three filters. initData asks the presenter for filter options, and that
 * reply builds the three pop-up windows in showFilterData. initData also starts a refresh that
 * requests page 1. Pull-to-refresh and every filter change go through refresh(), which restarts
 * from page 1, while load-more asks for the page after the one last received. Each reply arrives
 * in showData, which replaces the list for page 1 and appends to it otherwise. The chosen type
 * map, state code and level code are fields sent with every page request, so all pages of one list
 * share the same filters.
 */
package com.prilania.fed.liutopia.db.view.task;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.db.model.entity.res.DbTaskModel;
import com.prilania.fed.liutopia.db.model.entity.res.TaskParamRes;
import com.prilania.fed.liutopia.db.view.DbBaseActivity;
import com.prilania.fed.liutopia.db.view.task.adapter.TaskAdapter;
import com.prilania.fed.liutopia.db.view.task.contract.TaskListContract;
import com.prilania.fed.liutopia.db.view.task.presenter.TaskListPresenter;
import com.prilania.fed.liutopia.db.view.widget.FilterAutoMorePopWindow;
import com.prilania.fed.liutopia.db.view.widget.FilterPopWindow;
import com.prilania.fed.liutopia.track.bean.TrackerPageVariable;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务列表
 */
@TrackerPageVariable(pageId = "p_delivery_7286KJ8Qgz")
@Route(path = "/db/task/activity")
@NBSInstrumented
public class TaskActivity extends DbBaseActivity<TaskListPresenter> implements TaskAdapter.OnTaskItemClick, TaskListContract.View {

    public NBSTraceUnit _nbs_trace;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRvTask;
    private TaskAdapter mTaskAdapter;
    /**
     * Set true by refresh(), then recomputed from the returned page number and cleared again in
     * showData.
     */
    private boolean refresh = true;
    /**
     * Holds the page number of the last successful reply, not of the last request, so load-more
     * fired twice before an answer asks for the same page both times.
     */
    private int currentPage;
    private LinearLayout mLlTaskType;
    private LinearLayout mLlTaskLevel, mLlTaskState;
    private TextView mTvTaskType, mTvTaskState, mTvTaskLevel;
    /**
     * The three pop-ups are created only in showFilterData, and only for option lists that
     * CheckUtils does not report empty; onClick returns early for a filter whose pop-up is
     * reported empty.
     */
    private FilterAutoMorePopWindow mTaskTypePop;
    private FilterPopWindow mTaskStatePop, mTaskLevelPop;
    /**
     * Filter codes from the state and level pop-ups; they are null until picked and are sent as
     * they are with every page request.
     */
    private String taskState, taskLevel;
    /**
     * Task-type selection from the type pop-up; the same map instance is passed to every
     * getDataList call and is edited in place.
     */
    private Map<String, List<String>> selected = new HashMap<>();
    private LinearLayout mLlEmpty;

    @Override
    protected TaskListPresenter createPresenter() {
        return new TaskListPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLiToolBar = findViewById(R.id.tool_bar);
        mSmartRefreshLayout = findViewById(R.id.task_refreshLayout);
        mRvTask = findViewById(R.id.rv_task);
        mLlEmpty = findViewById(R.id.ll_empty);
        mLlTaskType = findViewById(R.id.ll_task_type);
        mLlTaskState = findViewById(R.id.ll_task_state);
        mLlTaskLevel = findViewById(R.id.ll_task_level);
        mTvTaskType = findViewById(R.id.tv_task_type);
        mTvTaskState = findViewById(R.id.tv_task_state);
        mTvTaskLevel = findViewById(R.id.tv_task_level);
        mLlTaskType.setOnClickListener(this);
        mLlTaskState.setOnClickListener(this);
        mLlTaskLevel.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mLiToolBar.setTitle(R.string.task_text);
        mLiToolBar.setLeftImage(R.drawable.ic_top_back);
        mTaskAdapter = new TaskAdapter();
        mTaskAdapter.setOnTaskItemClick(this);
        mRvTask.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvTask.setAdapter(mTaskAdapter);
        // The filter request and the first page request run independently, so the list can load
        // before the pop-ups exist.
        mPresenter.getFilterList();
        onRefreshDetails();
        onLoadDetails();
    }

    private void onRefreshDetails() {
        // Starts a refresh; the listener set below routes refreshes to refresh(), and the next two
        // calls turn on automatic load-more at the list end and over-scroll dragging.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }

        });
    }

    /**
     * Uses the same page size of 10 as refresh(); the next page number comes from currentPage, so
     * after page 2 has arrived this asks for page 3.
     */
    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mPresenter.getDataList(currentPage + 1, 10, selected, taskState, taskLevel);
            }
        });
    }

    /**
     * Resets to page 1 with the current filters and shows loading, which showData or showError
     * hides again.
     */
    private void refresh() {
        refresh = true;
        currentPage = 1;
        mPresenter.getDataList(currentPage, 10, selected, taskState, taskLevel);
        showLoading();
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int i = v.getId();
        if (i == R.id.ll_task_type) {
            // The exit is reported before each early return so every onClickEventEnter stays
            // paired with one onClickEventExit.
            if (CheckUtils.isEmpty(mTaskTypePop)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            // The pop-up gets the current map before showing, so it opens with the existing type
            // selection.
            mTaskTypePop.setSelectMap(selected);
            mTaskTypePop.showAsDropDown(mLlTaskType);
        } else if (i == R.id.ll_task_state) {
            if (CheckUtils.isEmpty(mTaskStatePop)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mTaskStatePop.showAsDropDown(mLlTaskState);
        } else if (i == R.id.ll_task_level) {
            if (CheckUtils.isEmpty(mTaskLevelPop)) {
                NBSActionInstrumentation.onClickEventExit();
                return;
            }
            mTaskLevelPop.showAsDropDown(mLlTaskLevel);
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The page number comes from the reply, so page 1 is treated as a fresh list. The refresh and
     * no-more states are reset, the empty view replaces the list when there are no results, and
     * the adapter's data is replaced. Later pages are appended.
     */
    @Override
    public void showData(CurrentPageRes<DbTaskModel> currentPageRes) {
        hideLoading();
        currentPage = currentPageRes.getPageNo();
        refresh = currentPage == 1;
        if (refresh) {
            mSmartRefreshLayout.finishRefresh();
            mSmartRefreshLayout.resetNoMoreData();
            if (CheckUtils.isEmpty(currentPageRes.getResults())) {
                mLlEmpty.setVisibility(View.VISIBLE);
                mRvTask.setVisibility(View.GONE);
            } else {
                mLlEmpty.setVisibility(View.GONE);
                mRvTask.setVisibility(View.VISIBLE);
            }
            mTaskAdapter.clearData(currentPageRes.getResults());
        } else {
            mTaskAdapter.addAllData(currentPageRes.getResults());
        }
        // Load-more stops once the returned page reaches the page count, for example page 3 of 3;
        // a reply with a page count of 0 also ends it, since 1 >= 0.
        if (currentPage >= currentPageRes.getPageCount()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        refresh = false;
    }

    @Override
    public void showFilterData(TaskParamRes taskParamRes) {
        hideLoading();
        // When CheckUtils.isEmpty holds for the reply, all three pop-ups stay as they were.
        if (CheckUtils.isEmpty(taskParamRes)) {
            return;
        }
        if (!CheckUtils.isEmpty(taskParamRes.getTaskType())) {
            // Type pop-up: on confirm, selected is cleared and refilled so keys dropped from the
            // selection do not linger, and the list then reloads from page 1.
            mTaskTypePop = new FilterAutoMorePopWindow(this).setDataSource(taskParamRes.getTaskType()).setOnFilterClick(new FilterAutoMorePopWindow.OnFilterSelect() {
                @Override
                public void onFilterSelect(Map<String, List<String>> selectMap) {
                    selected.clear();
                    selected.putAll(selectMap);
                    mTaskTypePop.dismiss();
                    refresh();
                }
            });
        }
        if (!CheckUtils.isEmpty(taskParamRes.getTaskState())) {
            // State and level pop-ups use three columns. Picking an option stores its code, shows
            // its label on the filter bar, dismisses the pop-up and reloads from page 1.
            mTaskStatePop = new FilterPopWindow.Builder(this).setColumnCount(3).setDataSource(taskParamRes.getTaskState()).setColorBg(R.color.white).setOnFilterItemClickListener((filterCode, filterLabel) -> {
                taskState = filterCode;
                mTvTaskState.setText(filterLabel);
                mTaskStatePop.dismiss();
                refresh();
            }).build().createPop();
        }
        if (!CheckUtils.isEmpty(taskParamRes.getTaskLevel())) {
            mTaskLevelPop = new FilterPopWindow.Builder(this).setColumnCount(3).setDataSource(taskParamRes.getTaskLevel()).setColorBg(R.color.white).setOnFilterItemClickListener((filterCode, filterLabel) -> {
                taskLevel = filterCode;
                mTvTaskLevel.setText(filterLabel);
                mTaskLevelPop.dismiss();
                refresh();
            }).build().createPop();
        }
    }


    /**
     * Both refresh and load-more are finished because either one may have started the failed
     * request; when CheckUtils.isEmpty holds for the message, the no_result string is shown.
     */
    @Override
    public void showError(String errMsg) {
        hideLoading();
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        ToastUtil.shortShow(CheckUtils.isEmpty(errMsg) ? getResources().getString(R.string.no_result) : errMsg);
    }

    /**
     * Contract callback that hides the current loading state and then reloads from page 1, which
     * shows loading again.
     */
    @Override
    public void onRefresh() {
        hideLoading();
        refresh();
    }

    /**
     * Adapter callback for an item's finish action; it shows loading and passes the bill code to
     * getFinishTask.
     */
    @Override
    public void onFinishTask(String billCode) {
        showLoading();
        mPresenter.getFinishTask(billCode);
    }

    /**
     * Lifecycle overrides from here on forward to super, wrapped in the tracing library's start
     * and end calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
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
