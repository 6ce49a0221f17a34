/*
 * Shows a paged list of records from pageRbOfflineCustomer, limited to a start and end date taken
 * from the fragment arguments, inside a pull-to-refresh layout. initView builds the list and
 * adapter. initData then reads the dates and registers the refresh and load-more listeners. Each
 * gesture calls getRecordData, whose main-thread callback passes the page to setDataList or an
 * error text to onErrorDataList. A pull-to-refresh resets mPageNo and refresh; a displayed page
 * sets mPageNo to the server's page number and clears refresh, so later replies are appended
 * instead of replacing the list.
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
import com.prilania.fed.liutopia.rb.view.target.adapter.record.CluesRecordAdapter;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@NBSInstrumented
public class CluesRecordFragment extends BaseAppFragment implements View.OnClickListener {

    private RecyclerView mRvFollowUpRecord;
    private CluesRecordAdapter mCluesRecordAdapter;

    private SmartRefreshLayout mSmartRefreshLayout;
    private TextView mTvNoSearch;

    /**
     * Last page number the server reported for a displayed page. It starts at 1, and load-more
     * requests one past it.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * True while the next reply should replace the list instead of being appended. Each
     * pull-to-refresh sets it, and only a non-empty displayed page clears it, so after a failed or
     * empty refresh it stays true.
     */
    private boolean refresh = true;

    /**
     * Date bounds read from the arguments in initData and sent unchanged with every page request.
     * Both stay null when no arguments were set.
     */
    private String mStartTime;
    private String mEndTime;

    public CluesRecordFragment() {

    }

    /**
     * Stores the two strings under parameter1 and parameter2 as fragment arguments, so initData
     * can read them as start and end dates even after the system recreates the fragment.
     */
    public static CluesRecordFragment newInstance(String param1, String param2) {
        CluesRecordFragment fragment = new CluesRecordFragment();
        Bundle args = new Bundle();
        args.putString("parameter1", param1);
        args.putString("parameter2", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IPresenter createPresenter() {
        // There is no presenter; getRecordData issues requests directly from the fragment.
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_clues_record;
    }

    @Override
    public void setData(Object data) {

    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        mRvFollowUpRecord = view.findViewById(R.id.rv_clues_record);
        mSmartRefreshLayout = view.findViewById(R.id.fragment_clues_refreshLayout);
        mTvNoSearch = view.findViewById(R.id.tv_no_search);
        // The cast assumes the layout's refresh header is a ClassicsHeader. Disabling last-time
        // hides the header's last-updated line.
        ClassicsHeader header = (ClassicsHeader) mSmartRefreshLayout.getRefreshHeader();
        header.setEnableLastTime(false);

        mCluesRecordAdapter = new CluesRecordAdapter();
        mRvFollowUpRecord.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        mRvFollowUpRecord.setAdapter(mCluesRecordAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mStartTime = bundle.getString("parameter1");
            mEndTime = bundle.getString("parameter2");
        }
        // initData never calls getRecordData itself. The first page arrives through the refresh
        // listener registered in onRefreshDetails, so that listener must be set for anything to
        // load.
        onRefreshDetails();
        onLoadDetails();
    }


    /**
     * Runs on the main thread with a successful page. When refresh is true, an empty result shows
     * the empty-state text and returns before mPageNo, the footer or refresh change; a non-empty
     * result replaces the adapter contents.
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
            mCluesRecordAdapter.setData(list);
        } else {
            mCluesRecordAdapter.addData(list);
        }

        mTvNoSearch.setVisibility(View.GONE);
        mRvFollowUpRecord.setVisibility(View.VISIBLE);

        // The reply's page number becomes the counter. With a page count of 3, a reply for page 3
        // switches the footer to no-more-data; any other page just ends the load-more.
        mPageNo = tCurrentPageRes.getPageNo();
        if (mPageNo == tCurrentPageRes.getPageCount()) {
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            mSmartRefreshLayout.finishLoadMore();
        }
        refresh = false;
    }

    public void onErrorDataList(String msg) {
        // Both animations are finished because this method cannot tell which one is running.
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadMore();
        // The empty-state view replaces the list only during a refresh, so a failed load-more
        // keeps the rows already shown.
        if (refresh) {
            mTvNoSearch.setVisibility(View.VISIBLE);
            mRvFollowUpRecord.setVisibility(View.GONE);
        }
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
            // Clears any no-more-data footer left from the previous list, so load-more works again
            // for the new one.
            mSmartRefreshLayout.resetNoMoreData();
        });
    }

    private void onLoadDetails() {
        mSmartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The next page is requested, and mPageNo only moves when a page is shown. With page
            // size 10, the third load-more after a refresh asks for page 4.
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
     * Builds a request for one page of mPageSize rows between the stored dates. It runs on the io
     * scheduler and delivers on the main thread, because setDataList and onErrorDataList change
     * views.
     */
    private void getRecordData(int pageNo) {
        TargetRecordReq targetRecordReq = new TargetRecordReq();
        targetRecordReq.setIsSelf("10");
        targetRecordReq.setPageIndex(pageNo);
        targetRecordReq.setPageSize(mPageSize);
        targetRecordReq.setStartDate(mStartTime);
        targetRecordReq.setEndDate(mEndTime);
        RBDataManager.getSingleton().getAppApi().pageRbOfflineCustomer(targetRecordReq)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LiUtopiaRequestListener<CurrentPageRes<TargetRecordRes>>() {
                    @Override
                    public void onAmSucceed(BaseResponse<CurrentPageRes<TargetRecordRes>> response) {
                        // The reply can arrive after the fragment has left its activity. Returning
                        // here skips getResources, which needs an attached fragment, and skips the
                        // view updates.
                        if (getActivity() == null) {
                            return;
                        }
                        // A reply counts only if its code is 0 and it carries data. In every other
                        // case the generic request_error text is shown instead of any server
                        // message.
                        if (response.getCode() == 0 && response.getData() != null) {
                            setDataList(response.getData());
                        } else {
                            onErrorDataList(getResources().getString(R.string.request_error));
                        }
                    }

                    @Override
                    public void onAmFailed(BaseResponse<CurrentPageRes<TargetRecordRes>> response) {
                        if (getActivity() == null) {
                            return;
                        }
                        onErrorDataList(getResources().getString(R.string.request_error));
                    }
                });
    }


}
