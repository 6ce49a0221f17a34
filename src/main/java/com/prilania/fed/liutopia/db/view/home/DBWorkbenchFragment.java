/*
 * Home workbench screen that asks DBWorkbenchPresenter for one index payload and spreads it over
 * three lists. Key tasks and delivery-note summaries go into horizontally paged grids, and
 * recently viewed bills go into a vertical list. initView finds the views and registers the
 * shortcut clicks, and initData creates the three adapters and the refresh listener. loadData or a
 * pull-to-refresh calls getData, whose result comes back through showData or showError. Each paged
 * grid moves a small indicator view across a parent track as pages scroll, and each showData
 * rebuilds the grids' layout managers and re-attaches their adapters.
 */
package com.prilania.fed.liutopia.db.view.home;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.DateUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.db.R;
import com.prilania.fed.liutopia.db.model.entity.res.DeliverPipelineDetail;
import com.prilania.fed.liutopia.db.model.entity.res.IndexRes;
import com.prilania.fed.liutopia.db.model.entity.res.KeyTasksRes;
import com.prilania.fed.liutopia.db.view.home.contract.DBWorkbenchContract;
import com.prilania.fed.liutopia.db.view.home.presenter.DBWorkbenchPresenter;
import com.prilania.fed.liutopia.db.view.home.workbench.adapter.CriticalMissionAdapter;
import com.prilania.fed.liutopia.db.view.home.workbench.adapter.DataDeliveryNoteAdapter;
import com.prilania.fed.liutopia.db.view.home.workbench.adapter.RecentDeliveryNoteAdapter;
import com.prilania.fed.liutopia.db.view.widget.line.PagerGridLayoutManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * <p>类名：DBWorkbenchFragment</p>
 * <p>类描述：db工作类</p>
 */
@NBSInstrumented
public class DBWorkbenchFragment extends BaseAppFragment<DBWorkbenchPresenter> implements View.OnClickListener, DBWorkbenchContract.View {

    private RecyclerView mRvCriticalMission;
    private RecyclerView mRvDataDeliveryNote;
    private RecyclerView mRvDeliveryNote;

    private CriticalMissionAdapter mCriticalMissionAdapter;
    private DataDeliveryNoteAdapter mDataDeliveryNoteAdapter;
    private RecentDeliveryNoteAdapter mRecentDeliveryNoteAdapter;
    private PagerGridLayoutManager mLayoutManager;
    private PagerGridLayoutManager mDataLayoutManager;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvDataOverViewTime;
    private TextView mTvDataDeliveryTime;
    /**
     * Track and indicator for the key-task grid; the child is shifted by setTranslationX within
     * the parent's width.
     */
    private RelativeLayout mCriticalMissionParent;
    private View mCriticalMissionChild;
    private RelativeLayout mDataDeliveryNoteParent;
    private View mDataDeliveryNoteChild;

    @Override
    protected DBWorkbenchPresenter createPresenter() {
        return new DBWorkbenchPresenter();
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_db_workbench;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        // Views are found through the inherited mView field rather than the rootView argument.
        mRefreshLayout = mView.findViewById(R.id.refresh_layout);
        mRvCriticalMission = mView.findViewById(R.id.rv_critical_mission);
        mRvDataDeliveryNote = mView.findViewById(R.id.rv_data_delivery_note);
        mRvDeliveryNote = mView.findViewById(R.id.rv_delivery_note);

        mTvDataOverViewTime = mView.findViewById(R.id.tv_data_overview_time);
        mTvDataDeliveryTime = mView.findViewById(R.id.tv_data_delivery_time);

        mCriticalMissionParent = mView.findViewById(R.id.rl_critical_mission);
        mCriticalMissionChild = mView.findViewById(R.id.view_critical_mission_child);

        mDataDeliveryNoteParent = mView.findViewById(R.id.rl_data_delivery_note);
        mDataDeliveryNoteChild = mView.findViewById(R.id.view_data_delivery_note_child);
        mView.findViewById(R.id.ll_search).setOnClickListener(this);
        mView.findViewById(R.id.ll_workbench_task).setOnClickListener(this);
        mView.findViewById(R.id.ll_workbench_material).setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCriticalMissionAdapter = new CriticalMissionAdapter();
        mDataDeliveryNoteAdapter = new DataDeliveryNoteAdapter();
        // Only the recent list is set up here, because its layout does not depend on the data. The
        // two grids get their layout managers in showData, once their item counts are known.
        mRecentDeliveryNoteAdapter = new RecentDeliveryNoteAdapter(getActivity().getSupportFragmentManager());
        mRvDeliveryNote.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvDeliveryNote.setNestedScrollingEnabled(false);
        mRvDeliveryNote.setAdapter(mRecentDeliveryNoteAdapter);
        // Registers the pull-to-refresh handler, which requests data and then ends the refresh
        // indicator and resets the no-more-data state within the same call.
        onRefreshDetails();
    }

    private void onRefreshDetails() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getData();
                mRefreshLayout.finishRefresh();
                mRefreshLayout.resetNoMoreData();
            }
        });
    }

    /**
     * Entry point for callers outside the fragment to request the index data; the result arrives
     * through showData or showError.
     */
    public void loadData() {
        mPresenter.getData();
    }

    /**
     * A list that CheckUtils reports empty returns early and leaves the grid as the previous load
     * left it. The layout manager is built anew on each load because its first argument depends on
     * the count: 7 tasks give 2, and 5 tasks give 1.
     */
    private void setCriticalMissionData(List<KeyTasksRes> dataList) {
        if (CheckUtils.isEmpty(dataList)) {
            return;
        }
        // 超过5项时显示两行
        mLayoutManager = new PagerGridLayoutManager(
                dataList.size() > 5 ? 2 : 1,
                3,
                PagerGridLayoutManager.HORIZONTAL);
        mLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex, int size) {
            }

            @Override
            public void onPageScroll(int pageIndex, int size) {
                // Moves the indicator in proportion to the page. With a 300 px track, a 100 px
                // indicator, size 2 and pageIndex 1, the shift is 1 × 200 / 2 = 100 px, the
                // track's free end.
                float percent = (float) pageIndex * (mCriticalMissionParent.getWidth() - mCriticalMissionChild.getWidth()) / size;
                mCriticalMissionChild.setTranslationX(percent);
            }
        });

        mRvCriticalMission.setLayoutManager(mLayoutManager);
        mRvCriticalMission.setNestedScrollingEnabled(false);
        mRvDeliveryNote.setNestedScrollingEnabled(false);
        mCriticalMissionAdapter.clearData(dataList);
        mRvCriticalMission.setAdapter(mCriticalMissionAdapter);
    }

    /**
     * Follows the same pattern as setCriticalMissionData, but always passes 1 as the first
     * argument whatever the count, and uses its own indicator pair.
     */
    private void setDataDeliveryNoteData(List<DeliverPipelineDetail> dataList) {
        if (CheckUtils.isEmpty(dataList)) {
            return;
        }
        mDataLayoutManager = new PagerGridLayoutManager(
                1,
                3,
                PagerGridLayoutManager.HORIZONTAL);
        mDataLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {

            }

            @Override
            public void onPageSelect(int pageIndex, int size) {
            }

            @Override
            public void onPageScroll(int pageIndex, int size) {
                float percent = (float) pageIndex * (mDataDeliveryNoteParent.getWidth() - mDataDeliveryNoteChild.getWidth()) / size;
                mDataDeliveryNoteChild.setTranslationX(percent);
            }
        });

        mRvDataDeliveryNote.setLayoutManager(mDataLayoutManager);
        mRvDataDeliveryNote.setNestedScrollingEnabled(false);
        mDataDeliveryNoteAdapter.clearData(dataList);
        mRvDataDeliveryNote.setAdapter(mDataDeliveryNoteAdapter);
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        int id = view.getId();
        // Each shortcut opens an ARouter path; any other id runs only the tracking calls.
        if (id == R.id.ll_search) {
            ARouter.getInstance().build("/db/search/activity")
                    .navigation();

        } else if (id == R.id.ll_workbench_task) {
            ARouter.getInstance().build("/db/task/activity")
                    .navigation();

        } else if (id == R.id.ll_workbench_material) {
            ARouter.getInstance().build("/rb/material/library")
                    .navigation();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void showData(IndexRes data) {
        hideLoading();

        // Both date labels show the same payload timestamp, formatted as year-month-day.
        mTvDataOverViewTime.setText(DateUtils.timeStampToDateForMat("yyyy-MM-dd", data.getTime()));
        mTvDataDeliveryTime.setText(DateUtils.timeStampToDateForMat("yyyy-MM-dd", data.getTime()));

        setCriticalMissionData(data.getKeyTasks());
        setDataDeliveryNoteData(data.getBillSummaryVoList());
        // Recent bills go to the adapter without the empty check the grids use, so the adapter's
        // clearData decides what an empty list does.
        mRecentDeliveryNoteAdapter.clearData(data.getRecentViewedBills());
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        // An empty message is replaced by the request_error string, so the toast is never blank.
        msg = CheckUtils.isEmpty(msg) ? getContext().getResources().getString(R.string.request_error) : msg;
        ToastUtil.shortShow(msg);
    }

    @Override
    public void setData(Object data) {

    }
}
