/*
 * Shows pages of TargetRecordRes rows fetched from the pageRbLockUp endpoint for a start and end
 * date given at creation, with pull-to-refresh and pull-up loading. initData reads the dates and
 * attaches both gesture listeners. Each gesture calls getRecordData, which runs the request on an
 * IO thread and hands the result back on the main thread to setDataList or onErrorDataList. Two
 * fields carry state between calls: refresh decides whether the next page replaces or extends the
 * list, and mPageNo holds the last page shown so pull-up can ask for the one after it.
 */
package com.prilania.fed.liutopia.rb.view.target.fragment.record;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.header.ClassicsHeader;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.base.view.utils.ToastUtil;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.TargetRecordReq;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.model.entity.res.TargetRecordRes;
import com.prilania.fed.liutopia.rb.view.target.adapter.record.LockingRecordAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class LockingRecordFragment extends BaseAppFragment implements View.OnClickListener {
    //下拉刷新的控件
    private SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Hidden, with mTvNoSearch shown instead, whenever a first page comes back empty or fails.
     */
    private RecyclerView mRvFollowUpRecord;
    private TextView mTvNoSearch;
    //锁单记录适配器
    private LockingRecordAdapter mLockingRecordAdapter;
    //页面Num
    private int mPageNo = 1;
    /**
     * Sent unchanged as the page size of every request.
     */
    private int mPageSize = 10;
    //开始时间
    private String mStartTime;
    //结束时间
    private String mEndTime;
    /**
     * True until a page is shown, and set back to true by each pull-to-refresh; while true, the
     * next result replaces the adapter's rows instead of being appended.
     */
    private boolean refresh = true;

    /**
     * The two strings are stored under "parameter1" and "parameter2" and read back in initData as
     * the start and end dates, so a fragment built another way queries with null dates.
     */
    public static LockingRecordFragment newInstance(String param1, String param2) {
        LockingRecordFragment fragment = new LockingRecordFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", param1);
        args.putString("parameter2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void setData(Object o) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_locking_record;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mRvFollowUpRecord = (RecyclerView) view.findViewById(R.id.rv_locking_record);
        mSmartRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.fragment_locking_refreshLayout);
        mTvNoSearch = (TextView) view.findViewById(R.id.tv_no_search);
        // The cast assumes the layout's refresh header is a ClassicsHeader; the next call hides
        // its last-updated time.
        ClassicsHeader classicsHeader = (ClassicsHeader) mSmartRefreshLayout.getRefreshHeader();
        classicsHeader.setEnableLastTime(false);
        mLockingRecordAdapter = new LockingRecordAdapter();
        mRvFollowUpRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvFollowUpRecord.setAdapter(mLockingRecordAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle mParam = getArguments();
        if (mParam != null) {
            mStartTime = mParam.getString("parameter1");
            mEndTime = mParam.getString("parameter2");
        }
        onRefreshDetails();
        onLoadDetails();
    }

    /**
     * 获取到列表数据
     *
     * @param currentPageRes
     */
    public void setDataList(CurrentPageRes<TargetRecordRes> currentPageRes) {
        // Ends the refresh animation on every result, since load-more results pass through here as
        // well.
        mSmartRefreshLayout.finishRefresh();
        List<TargetRecordRes> dataList = currentPageRes.getResults();
        // The branch follows the flag, not the page number in the response.
        if (refresh) {
            //数据为空
            if (CheckUtils.isEmpty(dataList)) {
                mTvNoSearch.setVisibility(View.VISIBLE);
                mRvFollowUpRecord.setVisibility(View.GONE);
                // Returns before mPageNo, the footer state and refresh are touched, so refresh
                // stays true and the next result still replaces the list.
                return;
            }
            mLockingRecordAdapter.setData(dataList);
        } else {
            // Appends after the rows already shown; on this path an empty list still leaves the
            // list visible below.
            mLockingRecordAdapter.addData(dataList);
        }
        mTvNoSearch.setVisibility(View.GONE);
        mRvFollowUpRecord.setVisibility(View.VISIBLE);
        // Takes the page number from the response rather than counting locally, so pull-up asks
        // for one past whatever page the server returned.
        mPageNo = currentPageRes.getPageNo();
        //最后一页
        if (mPageNo == currentPageRes.getPageCount()) {
            // With a page count of 3, receiving page 3 marks no more data and stops pull-up, while
            // receiving page 2 only ends the loading footer.
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        // From here on, results append until the next pull-to-refresh sets the flag back.
        refresh = false;
    }

    /**
     * 错误的提示
     */
    public void onErrorDataList(String msg) {
        // Both indicators are ended because this handler serves refresh and load-more failures
        // alike.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // Only a failed first page or refresh swaps in the empty view; a failed pull-up keeps the
        // rows shown and leaves mPageNo alone, so the next pull-up asks for the same page.
        if (refresh) {
            mTvNoSearch.setVisibility(View.VISIBLE);
            mRvFollowUpRecord.setVisibility(View.GONE);
        }
        // No toast when the message is null or empty.
        if (!CheckUtils.isEmpty(msg)) {
            ToastUtil.shortShow(msg);
        }
    }

    /**
     * 下拉UI刷新
     */
    private void onRefreshDetails() {
        // Starts the refresh animation as soon as the data setup runs, so the first page loads
        // without a gesture.
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting both fields first makes this request's result replace the list, and a
            // later pull-up continue from page 2.
            refresh = true;
            mPageNo = 1;
            getRecordData(mPageNo);
            // Re-enables pull-up after an earlier last page called finishLoadMoreWithNoMoreData.
            mSmartRefreshLayout.resetNoMoreData();
        });
    }

    /**
     * 上拉加载更多
     */
    private void onLoadDetails() {
        // mPageNo only moves when a page is shown: after page 2 has loaded, the next pull-up requests
        // page 3, and again page 3 if that request fails.
        mSmartRefreshLayout.setOnLoadMoreListener(refreshLayout -> getRecordData(mPageNo + 1));
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        int id = view.getId();
        NBSActionInstrumentation.onClickEventExit();
    }

    /***
     * 获取到数据
     */
    private void getRecordData(int pageNum) {
        // Builds a request for one page of the fragment's date range; pageNum is 1 on refresh and
        // mPageNo + 1 on pull-up.
        TargetRecordReq targetRecordReq = new TargetRecordReq();
        targetRecordReq.setIsSelf("10");
        targetRecordReq.setPageIndex(pageNum);
        targetRecordReq.setPageSize(mPageSize);
        targetRecordReq.setStartDate(mStartTime);
        targetRecordReq.setEndDate(mEndTime);
        // The request runs on the RxJava IO scheduler and its callbacks on the Android main
        // thread, so they may touch views directly.
        RBDataManager.getSingleton().getAppApi().pageRbLockUp(targetRecordReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<TargetRecordRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<TargetRecordRes>> response) {
                        // The reply can arrive after the fragment has left its activity; it is
                        // then dropped before any view or resource is used.
                        if (getActivity() == null){
                            return;
                        }
                        // A reply counts as success only with code 0 and non-null data; anything
                        // else is handled like a network failure, with the generic request_error
                        // text.
                        if (response.getCode() == 0 && response.getData() != null) {
                            CurrentPageRes<TargetRecordRes> resCurrentPageRes = response.getData();
                            setDataList(resCurrentPageRes);
                        } else {
                            onErrorDataList(getResources().getString(R.string.request_error));
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<TargetRecordRes>> baseResponse) {
                        if (getActivity() == null){
                            return;
                        }
                        // getResources needs an attached fragment, which the check above ensures.
                        String msg = getResources().getString(R.string.request_error);
                        onErrorDataList(msg);
                    }

                });
    }
}
