/*
 * Lists valid follow-up records from pageRbValidFollowUp for the date range passed in the
 * arguments, with pull-to-refresh and paged load-more. initData stores the dates and registers two
 * listeners. The refresh listener restarts at page 1, and the load-more listener asks for the page
 * after mPageNo. getRecordData's main-thread callback then calls setDataList, which replaces or
 * appends rows depending on refresh, or calls onErrorDataList. Server failures and non-zero codes
 * both end in onErrorDataList carrying the server's own message.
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
import com.prilania.fed.liutopia.rb.view.target.adapter.record.EffectiveRecordAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：有效跟进
 */
@NBSInstrumented
public class EffectiveRecordFragment extends BaseAppFragment implements View.OnClickListener {

    private RecyclerView mRvFollowUpRecord;
    private EffectiveRecordAdapter mEffectiveRecordAdapter;

    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView mTvNoSearch;

    /**
     * Page number from the last displayed reply. The load-more listener requests mPageNo + 1, and
     * a refresh resets it to 1.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * Decides whether setDataList replaces or appends rows and whether an error hides the list. It
     * is cleared only after a non-empty page is shown.
     */
    private boolean refresh = true;

    /**
     * Start and end dates copied from parameter1 and parameter2 and sent with every request; both
     * stay null without arguments.
     */
    private String mStartTime;
    private String mEndTime;

    public EffectiveRecordFragment() {

    }

    /**
     * The two strings travel as fragment arguments, so they survive recreation and are read back
     * in initData.
     */
    public static EffectiveRecordFragment newInstance(String param1, String param2) {
        EffectiveRecordFragment fragment = new EffectiveRecordFragment();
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
    public int setLayoutId() {
        return R.layout.fragment_effective_record;
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mRvFollowUpRecord = view.findViewById(R.id.rv_effective_record);
        mSmartRefreshLayout = view.findViewById(R.id.fragment_effective_refreshLayout);
        mTvNoSearch = view.findViewById(R.id.tv_no_search);
        // Assumes the layout's refresh header is a ClassicsHeader, and turns off its last-updated
        // time line.
        ClassicsHeader header = (ClassicsHeader) mSmartRefreshLayout.getRefreshHeader();
        header.setEnableLastTime(false);

        mEffectiveRecordAdapter = new EffectiveRecordAdapter();
        mRvFollowUpRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvFollowUpRecord.setAdapter(mEffectiveRecordAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStartTime = bundle.getString("parameter1");
            mEndTime = bundle.getString("parameter2");
        }
        // Data loading starts from the refresh listener set up here, not from a direct request, so
        // both listener setups must run.
        onRefreshDetails();
        onLoadDetails();
    }


    /**
     * Example of a first refresh returning an empty list: the empty-state text shows and the
     * method returns, leaving refresh true and mPageNo at 1 and not finishing load-more.
     */
    public void setDataList(CurrentPageRes<TargetRecordRes> tCurrentPageRes) {
        mSmartRefreshLayout.finishRefresh();
        List<TargetRecordRes> list = tCurrentPageRes.getResults();
        if (refresh) {
            if (CheckUtils.isEmpty(list)) {
                mTvNoSearch.setVisibility(View.VISIBLE);
                mRvFollowUpRecord.setVisibility(View.GONE);
                return;
            }
            mEffectiveRecordAdapter.setData(list);
        } else {
            mEffectiveRecordAdapter.addData(list);
        }

        mTvNoSearch.setVisibility(View.GONE);
        mRvFollowUpRecord.setVisibility(View.VISIBLE);

        // With a page count of 4, a reply for page 4 marks no more data. A reply for page 2 only
        // ends the load-more, so the next one asks for page 3.
        mPageNo = tCurrentPageRes.getPageNo();
        if (mPageNo == tCurrentPageRes.getPageCount()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        refresh = false;
    }

    /**
     * Stops both the refresh and the load-more animation, since either request may have failed.
     */
    public void onErrorDataList(String msg) {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // After a failed load-more the rows already shown stay visible; only a failed refresh
        // hides them.
        if (refresh) {
            mTvNoSearch.setVisibility(View.VISIBLE);
            mRvFollowUpRecord.setVisibility(View.GONE);
        }
        // Null or empty messages show no toast.
        if (!CheckUtils.isEmpty(msg)) {
            ToastUtil.shortShow(msg);
        }
    }


    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh = true;
            mPageNo = 1;
            getRecordData(mPageNo);
            // Resets the footer after a no-more-data state from the previous list, so paging can
            // resume once the new page 1 arrives.
            mSmartRefreshLayout.resetNoMoreData();
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The next page is requested without advancing the counter; a successful reply sets it.
            // With page size 10, the second load-more after a refresh asks for page 3.
            getRecordData(mPageNo + 1);
        });
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        switch (v.getId()) {

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * One page of mPageSize rows for the stored date range. The request runs on the io scheduler,
     * and the result comes back on the main thread for view updates.
     */
    private void getRecordData(int pageNo) {
        TargetRecordReq targetRecordReq = new TargetRecordReq();
        targetRecordReq.setIsSelf("10");
        targetRecordReq.setPageIndex(pageNo);
        targetRecordReq.setPageSize(mPageSize);
        targetRecordReq.setStartDate(mStartTime);
        targetRecordReq.setEndDate(mEndTime);
        RBDataManager.getSingleton().getAppApi().pageRbValidFollowUp(targetRecordReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<TargetRecordRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<TargetRecordRes>> response) {
                        if (getActivity() == null) {
                            return;
                        }
                        // A response with a non-zero code or no data is passed to onAmFailed. The
                        // user then sees the server's message, not a generic text.
                        if (response.getCode() == 0 && response.getData() != null) {
                            setDataList(response.getData());
                        } else {
                            onAmFailed(response);
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<TargetRecordRes>> response) {
                        // Returns when the fragment no longer has an activity, so no view or toast
                        // is touched after detaching.
                        if (getActivity() == null) {
                            return;
                        }
                        onErrorDataList(response.getMsg());
                    }
                });
    }


}
