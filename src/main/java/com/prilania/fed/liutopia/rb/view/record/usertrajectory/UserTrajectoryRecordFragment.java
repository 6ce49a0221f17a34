/*
 * Shows one customer's trajectory records in a pull-to-refresh list that pages through the
 * customer API. initData reads the customer id and wires the refresh and load-more listeners, and
 * each pull builds a request. The response, handled on the main thread, either replaces the rows
 * for page 1 or appends them, then takes the server's page number. mPageNo, isRefresh and
 * mDateList are shared across these callbacks: after the first page, load-more also sends the last
 * loaded record's time and id as a cursor. Failures roll the page counter back and stop the
 * indicators.
 */
package com.prilania.fed.liutopia.rb.view.record.usertrajectory;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aaron.refreshlayout.SmartRefreshLayout;
import com.aaron.refreshlayout.api.RefreshLayout;
import com.aaron.refreshlayout.listener.OnLoadMoreListener;
import com.aaron.refreshlayout.listener.OnRefreshListener;
import com.jalsania.base.BaseResponse;
import com.prilania.fed.base.model.LiUtopiaRequestListener;
import com.prilania.fed.base.view.base.BaseAppFragment;
import com.prilania.fed.base.view.base.IPresenter;
import com.prilania.fed.base.view.utils.CheckUtils;
import com.prilania.fed.liutopia.rb.R;
import com.prilania.fed.liutopia.rb.model.RBDataManager;
import com.prilania.fed.liutopia.rb.model.entity.req.UserTrajectoryReq;
import com.prilania.fed.liutopia.rb.model.entity.res.CurrentPageRes;
import com.prilania.fed.liutopia.rb.model.entity.res.UserTrajectoryRes;
import com.prilania.fed.liutopia.rb.view.dialog.PlayMusicDialog;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserTrajectoryRecordFragment extends BaseAppFragment implements UserTrajectoryRecordAdapter.OnUserPlayMusic {

    RecyclerView mRvIntentionRecord;
    SmartRefreshLayout mSmartRefreshLayout;
    TextView mTvNoSearch;
    /**
     * The page last requested or reported back by the server; load-more pre-increments it and
     * refresh resets it to 1.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    private String mCustomerId;
    private static final String EX_CUSTOMER_ID = "EX_CUSTOMER_ID";
    private UserTrajectoryRecordAdapter mUserTrajectoryRecordAdapter;
    /**
     * Every record received so far; only its last element is read, as the cursor for the next
     * page.
     */
    private List<UserTrajectoryRes> mDateList = new ArrayList<>();
    /**
     * True while a page-1 refresh is pending, so that request goes out without a cursor; setList
     * clears it after any successful response.
     */
    private boolean isRefresh = true;


    public static UserTrajectoryRecordFragment newInstance(String customerId) {
        UserTrajectoryRecordFragment userTrajectoryRecordFragment = new UserTrajectoryRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EX_CUSTOMER_ID, customerId);
        userTrajectoryRecordFragment.setArguments(bundle);
        return userTrajectoryRecordFragment;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_user_trajectory_record;
    }

    @Override
    public void initView(View rootView, Bundle savedInstanceState) {
        findView(rootView);
        mUserTrajectoryRecordAdapter = new UserTrajectoryRecordAdapter(getContext(), this);
        mRvIntentionRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRvIntentionRecord.setAdapter(mUserTrajectoryRecordAdapter);
    }

    private void findView(View rootView) {
        mRvIntentionRecord = rootView.findViewById(R.id.rv_user_trajectory_record);
        mSmartRefreshLayout = rootView.findViewById(R.id.fragment_user_trajectory_refreshLayout);
        mTvNoSearch = rootView.findViewById(R.id.tv_no_search);
    }

    private void onRefreshDetails() {
        mSmartRefreshLayout.autoRefresh();
        mSmartRefreshLayout.setEnableAutoLoadMore(true);
        mSmartRefreshLayout.setEnableOverScrollDrag(true);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPageNo = 1;
                isRefresh = true;
                requestIntentionRecordData(mPageNo, mPageSize, mCustomerId);
                // Lifts an earlier no-more-data state so load-more works again once the list is
                // reloaded.
                mSmartRefreshLayout.resetNoMoreData();

            }
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The pre-increment asks for the next page straight away; e.g. after page 2 has
                // loaded this requests 3, and rollbackPageNo returns the counter to 2 if the call
                // fails.
                requestIntentionRecordData(++mPageNo, mPageSize, mCustomerId);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCustomerId = bundle.getString(EX_CUSTOMER_ID);
        }
        onRefreshDetails();
        onLoadDetails();
    }

    /**
     * 设置列表
     */
    private void setList(CurrentPageRes<UserTrajectoryRes> data) {
        // mPageNo still holds the requested page here, so page 1 replaces the rows and any later
        // page appends.
        if (mPageNo == 1) {
            // An empty or missing result list counts as no success, which ends load-more with no
            // more data.
            setFollowUpRecordData(data.getResults(), !CheckUtils.isEmpty(data.getResults()));
        } else {
            addFollowUpRecordData(data.getResults(), !CheckUtils.isEmpty(data.getResults()));
        }
        // The next load-more requests this value plus one, whatever page number was sent.
        mPageNo = data.getPageNo();
        isRefresh = false;
    }

    /**
     * 设置跟进记录数据
     */
    public void setFollowUpRecordData(List<UserTrajectoryRes> data, boolean success) {
        mSmartRefreshLayout.finishRefresh();
        // The hint and the list are shown in turn: the hint appears only when the first page is
        // empty.
        mTvNoSearch.setVisibility(CheckUtils.isEmpty(data) ? View.VISIBLE : View.GONE);
        mRvIntentionRecord.setVisibility(CheckUtils.isEmpty(data) ? View.GONE : View.VISIBLE);
        mUserTrajectoryRecordAdapter.setData(data);
        if (success) {
            // mDateList is appended, not cleared, so after a refresh its last element is the last
            // record of the new first page.
            mDateList.addAll(data);
            mSmartRefreshLayout.finishLoadMore();
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 添加跟进记录数据
     */
    public void addFollowUpRecordData(List<UserTrajectoryRes> data, boolean success) {
        mUserTrajectoryRecordAdapter.addData(data);
        if (success) {
            mSmartRefreshLayout.finishLoadMore();
            mDateList.addAll(data);
        } else {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * 接口异常
     */
    public void showErrorView() {
        // Only the indicators stop here. The rows stay as they were; a failed load-more has
        // already given back its page number.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
    }

    private void requestIntentionRecordData(int pageNo, int pageSize, String customerId) {
        UserTrajectoryReq req = new UserTrajectoryReq();
        req.setAccountId(customerId);
        req.setPageNo(pageNo);
        req.setPageSize(pageSize);
        // The cursor goes only with load-more once records exist; a refresh or an empty history
        // sends the page number alone.
        if (!isRefresh && !CheckUtils.isEmpty(mDateList)) {
            // 以最后一条记录的时间和记录ID作为分页游标
            List<String> lastSortValue = new ArrayList<>();
            lastSortValue.add(mDateList.get(mDateList.size() - 1).getOccurredAt());
            lastSortValue.add(mDateList.get(mDateList.size() - 1).getRecordId());
            req.setLastSortValue(lastSortValue);
        }
        // The call runs on an IO thread and its callbacks run on the main thread, since they touch
        // views and the shared paging fields.
        RBDataManager.getSingleton().getCustomerApi().getUserFeedList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<UserTrajectoryRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<UserTrajectoryRes>> response) {
                        // A non-zero code or missing data is handled the same way as a transport
                        // failure.
                        if (response.getCode() != 0 || response.getData() == null) {
                            rollbackPageNo(pageNo);
                            showErrorView();
                            return;
                        }
                        setList(response.getData());

                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<UserTrajectoryRes>> response) {
                        rollbackPageNo(pageNo);
                        showErrorView();
                    }
                });
    }

    /**
     * Restores the cursor after a failed load-more so the same page is requested again.
     */
    private void rollbackPageNo(int pageNo) {
        // Only a failed load-more is undone, and only while no newer response has moved mPageNo;
        // e.g. a failed request for page 3 with mPageNo at 3 sets it back to 2, while a failed
        // page 1 is left alone.
        if (pageNo > 1 && mPageNo == pageNo) {
            mPageNo = pageNo - 1;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mDateList = null;
    }

    @Override
    protected IPresenter createPresenter() {
        return null;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onPlay(String businessId) {
        // The dialog receives the business id passed in by the adapter and is shown through the
        // host activity's fragment manager.
        PlayMusicDialog.newInstance(businessId, 1).show(getActivity().getSupportFragmentManager(), "");
    }
}
